package com.welnelor.advanced_tou

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.welnelor.products.energy_management.dismissDialog
import com.welnelor.products.energy_management.toolbarBack
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.signInAs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Clicks the node whose whole text is [text] (the last one drawn, so a sheet's item wins). */
internal fun AppTestBase.clickExact(text: String, last: Boolean = false) {
    waitForText(text)
    val nodes = compose.onAllNodesWithText(text, useUnmergedTree = true)
    val node = if (last) nodes[nodes.fetchSemanticsNodes().size - 1] else nodes[0]
    // The screen's own scroll first (the node may sit in a list inside it), then the list's.
    if (nodes.fetchSemanticsNodes().last().boundsInRoot.height == 0f)
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(text)))[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1500f) }
    runCatching { node.performScrollTo() }
    node.performClick()
    compose.waitForIdle()
}

/** Signs in as acowner (AC system, Australia) and opens Home → Operation mode (advanced energy management). */
internal fun AppTestBase.openAdvancedEnergyManagement() {
    signInAs("acowner", "AcOwner#2024", "Australia")
    if (texts().contains("Storm cover")) click("OK")
    val configurations = server.requests("GET", "/configurations").size
    click("Operation mode")
    waitForText("Energy management")
    // The site's saved mode is read first; a pick made before it lands would be overwritten.
    compose.waitUntil(20_000) { server.requests("GET", "/configurations").size > configurations }
    Thread.sleep(500); compose.waitForIdle()
}

/** Opens the time-of-use part of the advanced energy management screen, its schedules and presets loaded. */
internal fun AppTestBase.openTouSchedules() {
    openAdvancedEnergyManagement()
    clickExact("Time of use")
    waitForText("Summer peak")
    compose.waitUntil(20_000) { server.requests("GET", "/operations").size == 2 }
    Thread.sleep(500); compose.waitForIdle()
}

@Config(qualifiers = "w411dp-h891dp")
class AdvancedTouJobsTest : AppTestBase() {

    private val site = "200100002"

    @Test
    fun j44_advancedEnergyManagementModeAndDefault() {
        openAdvancedEnergyManagement()
        clickExact("Time of use")
        waitForText("Summer peak")
        waitForText("Default operation")
        // The site TOU and the presets (with their operations) are loaded before the user picks.
        compose.waitUntil(20_000) { server.requests("GET", "/operations").size == 2 }
        Thread.sleep(500); compose.waitForIdle()
        clickExact("Charge from solar")
        click("Save")
        waitForText("Saved")
        val policy = server.requests("POST", "devices/site/$site/configurations/sync").single().json()!!.asJsonObject
        assertEquals("3", policy["energyPolicy"].asString)
        val tou = server.requests("POST", "/v1/sites/$site/tou").single().json()!!.asJsonObject
        assertEquals("charge_from_solar", tou["defaultOperation"].asString)
        assertEquals(listOf("Summer peak"), tou["schedules"].asJsonArray.map { it.asJsonObject["name"].asString })
        dismissDialog("Saved")
        // Opened again, the screen reads the saved mode (time of use) back from the site.
        toolbarBack()
        click("Home")
        click("Operation mode")
        waitForText("Seasonal schedules")
    }

    @Test
    fun j49_browsePresets() {
        openTouSchedules()
        clickExact("Preset settings")
        waitForText("Weekday peak")
        waitForText("Overnight charge")
        assertEquals(1, server.requests("GET", "/v1/sites/$site/tou/presets").count { it.path.endsWith("/tou/presets") })
    }
}
