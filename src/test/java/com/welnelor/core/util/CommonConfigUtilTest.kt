/*
 * Tests how HomeManager.updateCommonConfig copies app-side state into the shared CommonConfig: the
 * token chosen by region, plus site id, time zone, demo flag, region and system configuration. A
 * fake CloudRepository answers by method name and reads the mutable region field at call time.
 * Changing region between two updates therefore changes what the next update sees. Every assertion
 * reads CommonConfig straight after an update call.
 */
package com.welnelor.core.util

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.fake
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.usecase.LocalUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CommonConfigUtilTest {

    private var region = Region.US
    /**
     * Any other repository method answers null, and the calls are recorded into a list that this
     * test never reads.
     */
    private val local = LocalUseCase(fake<CloudRepository> { name, _ ->
        when (name) {
            "getLocation" -> region
            "getAccessToken" -> "microsoft-token"
            "getToken" -> Token("cloud-token")
            else -> null
        }
    })
    /**
     * The other two HomeManager dependencies are bare fakes; updateCommonConfig is handed local
     * explicitly on each call.
     */
    private val home = HomeManager(fake(), fake(), local).apply { siteId = "200100001"; timezoneId = "Europe/Berlin" }

    /** The shared features call the cloud with the Microsoft token in the US and the sign-in token elsewhere. */
    @Test
    fun usUsesTheMicrosoftTokenOtherRegionsTheSignInToken() {
        home.updateCommonConfig(local)
        assertEquals("microsoft-token", CommonConfig.cloudToken)
        // With Europe answered, the next update takes the Token from getToken instead of the
        // string from getAccessToken.
        region = Region.Europe
        home.updateCommonConfig(local)
        assertEquals("cloud-token", CommonConfig.cloudToken)
        assertEquals("200100001", CommonConfig.siteId)
        assertEquals("Europe/Berlin", CommonConfig.siteTimeZoneId)
        assertFalse(CommonConfig.isDemo)
    }

    /** Region and system configuration cross to the shared features as the same entry, in demo mode too. */
    @Test
    fun everyRegionAndSystemConfigCrossesByName() {
        for (r in Region.entries) {
            region = r
            for (demo in listOf(false, true)) {
                // Demo is set on the manager itself, and each of the region × demo combinations is
                // checked right after its own update.
                home.isDemo = demo
                home.updateCommonConfig(local)
                assertEquals(r.name, CommonConfig.region.name)
                assertEquals(demo, CommonConfig.isDemo)
            }
        }
        // Demo is turned back off before the system-config loop. The comparisons go by name
        // because the app and the shared layer have separate enum types.
        home.isDemo = false
        for (c in SystemConfig.entries) {
            home.systemConfig = c
            home.updateCommonConfig(local)
            assertEquals(c.name, CommonConfig.systemConfig.name)
        }
    }
}
