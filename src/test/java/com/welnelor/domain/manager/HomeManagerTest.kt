/*
 * Checks that HomeManager.logout brings a used instance back to the state of a freshly built one.
 * The used manager gets many fields set and logs out. Each declared field is then read by
 * reflection and compared with the fresh manager's, skipping the three injected dependencies.
 * Because the fields are listed at run time, any field HomeManager declares is compared without
 * the test naming it.
 */
package com.welnelor.domain.manager

import com.welnelor.domain.Call
import com.welnelor.domain.constants.ConsumptionCTInstallType
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.fake
import com.welnelor.domain.model.thirdparty.SmartThingsFilter
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.usecase.LocalUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeManagerTest {

    /** After logout (and the demo sign-in's clear + clearGateway) nothing of the last site, device or user is left, and demo is off in memory and store. */
    @Test
    fun logoutResetsEveryFieldAndStoresDemoOff() = runBlocking {
        // Both managers share one repository fake and its call log, so the last recorded call is
        // whatever ran last, which here is logout.
        val calls = mutableListOf<Call>()
        val repository = fake<CloudRepository>(calls)
        val fresh = HomeManager(repository, fake(), LocalUseCase(repository))
        val used = HomeManager(repository, fake(), LocalUseCase(repository)).apply {
            isDemo = true; siteId = "200100001"; connectableDeviceId = "124001230510000001"; foxBoxId = "fox"
            productModelName = "QHOME-G3-10K"; genType = GenType.GEN3; timezoneId = "Europe/Berlin"
            consumptionCTInstallType = ConsumptionCTInstallType.entries.first(); emsVersion = "V3512"
            systemConfig = SystemConfig.GEN3; homeApplianceName = "TV"; homeApplianceDeviceId = "st-tv"
            homeApplianceAuthToken = "st-token"; homeApplianceRoomName = "Living room"; homeApplianceFilterList = listOf(SmartThingsFilter("loc-berlin-home", "Berlin home", emptyList()))
            userName = "Jonas"; userGivenName = "Jonas"; userFamilyName = "Weber"; userEmail = "jonas@example.com"
            userRegion = "EU"; userTelephone = "15123456789"
        }
        used.logout()
        // The dependencies are skipped because each manager has its own LocalUseCase and demo
        // fake, and those never compare equal.
        HomeManager::class.java.declaredFields.filter { it.name !in setOf("cldRepository", "demoRepository", "localUseCase") }
            .forEach { field ->
                field.isAccessible = true
                // The field name is the assertion message, so a failure names the field that
                // logout left set.
                assertEquals(field.name, field.get(fresh), field.get(used))
            }
        // The final repository call must be setDemo(false), so demo off is written to the store,
        // not only cleared in memory.
        assertEquals("setDemo" to listOf(false), calls.last())
    }
}
