package com.welnelor.products.energy_management

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.espresso.Espresso
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Clicks the first clickable node that stands on the same row as [text], right of it. */
internal fun AppTestBase.clickRightOf(text: String, nth: Int = 0) {
    waitForText(text)
    runCatching { compose.onAllNodesWithText(text, substring = true)[0].performScrollTo() }
    val t = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
    val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val hits = nodes.indices.filter { i -> nodes[i].boundsInRoot.let { it.left >= t.right && it.top < t.bottom && it.bottom > t.top } }
    compose.onAllNodes(hasClickAction())[hits[nth]].performClick()
    compose.waitForIdle()
}

/** Clicks the clickable node nearest below [text] (e.g. the field under its label). */
internal fun AppTestBase.clickBelow(text: String) {
    waitForText(text)
    val t = compose.onAllNodesWithText(text, useUnmergedTree = true).onLast().fetchSemanticsNode().boundsInRoot
    val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val hit = nodes.indices.filter { nodes[it].boundsInRoot.top >= t.bottom }.minBy { nodes[it].boundsInRoot.top }
    compose.onAllNodes(hasClickAction())[hit].performClick()
    compose.waitForIdle()
}

/** Presses the toolbar's back button (the clickable nearest the top left corner). */
internal fun AppTestBase.toolbarBack() {
    val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val hit = nodes.indices.filter { nodes[it].boundsInRoot.width > 0 }.minBy { nodes[it].boundsInRoot.top + nodes[it].boundsInRoot.left }
    compose.onAllNodes(hasClickAction())[hit].performClick()
    compose.waitForIdle()
}

/** Dismisses the dialog showing [text] with the back key. */
internal fun AppTestBase.dismissDialog(text: String) {
    waitForText(text)
    Espresso.pressBack()
    compose.waitUntil(5_000) { texts().none { it == text } }
}

/** Signs in as gen3owner and opens Products → Energy management, switched to the time-based mode. */
internal fun AppTestBase.openTimeBasedEnergyManagement() {
    signInAs("gen3owner", "Gen3pass!")
    click("Products")
    click("Energy management")
    waitForText("Self-consumption")
    click("Self-consumption")
    click("Time-based")
    click("Select")
    waitForText("Weekday")
}

@Config(qualifiers = "w411dp-h891dp")
class TouJobsTest : AppTestBase() {

    private fun configurationPosts() = server.requests("POST", "configurations/sync").mapNotNull { it.json()?.asJsonObject }

    /** Leaves Energy management for Products and opens it again, so the screen reads the saved configuration. */
    private fun reopenEnergyManagement() {
        toolbarBack()
        waitForText("Home appliances")
        click("Energy management")
    }

    @Test
    fun j42_energyManagementModeAndTou() {
        openTimeBasedEnergyManagement()
        // The stored TOU periods are read from the site configuration.
        waitForText("17:00")
        assertTrue(texts().containsAll(listOf("01 Jan, 2025", "Permanent", "3/30", "1/30")))
        click("Save")
        waitForText("Saved!")
        val body = configurationPosts().single()
        assertEquals("BS_TOU", body["msgType"].asString)
        assertEquals("3", body["energyPolicy"].asString)
        assertEquals("99990101", body["touEndDate"].asString)
        assertEquals(listOf("00:00", "10:00", "17:00"), body["touWeekdaySection"].asJsonArray.map { it.asJsonObject["time"].asString })
        dismissDialog("Saved!")
        reopenEnergyManagement()
        waitForText("Time-based")
        waitForText("17:00")
        // Back to self-consumption: a basic policy, no TOU periods.
        click("Time-based")
        waitForText("Select")
        // The sheet's item (the slots behind it name the same mode).
        compose.onAllNodesWithText("Self-consumption", useUnmergedTree = true).onLast().performClick()
        click("Select")
        click("Save")
        waitForText("Saved!")
        val basic = configurationPosts().also { assertEquals(2, it.size) }.last()
        assertEquals("BS", basic["msgType"].asString)
        assertEquals("1", basic["energyPolicy"].asString)
        assertFalse(basic.has("touWeekdaySection"))
    }

    @Test
    fun j43_editTouSlots() {
        openTimeBasedEnergyManagement()
        clickRightOf("3/30")
        waitForText("Select all")
        // Tick slot 02 (10:00, charge from solar) and delete it.
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() }
        clickRightOf("Permanent", 0)
        compose.waitUntil(5_000) { "Charge from solar" !in texts() }
        // Add a slot, give it a start time off the hour and an action.
        clickRightOf("Permanent", 1)
        waitForText("Select a mode")
        clickBelow("Start time")
        waitForText("AM")
        val wheels = compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes()
        val minuteWheel = wheels.indices.sortedBy { wheels[it].boundsInRoot.width }.take(3).sortedBy { wheels[it].boundsInRoot.left }[1]
        compose.onAllNodes(hasScrollAction())[minuteWheel].performTouchInput { swipeUp() }
        compose.waitForIdle()
        compose.onAllNodesWithText("Select").onLast().performClick()
        compose.waitForIdle()
        val start = texts().first { Regex("^\\d\\d:(?!00)\\d\\d$").matches(it) }
        clickBelow("Action")
        waitForText("Stop discharging")
        click("Stop discharging")
        compose.onAllNodesWithText("Select").onLast().performClick()
        compose.waitUntil(5_000) { "Select a mode" !in texts() }
        click("Save")
        dismissDialog("Saved")
        // Back on Energy management the edited weekday slots stand, and are saved there.
        toolbarBack()
        waitForText("Energy management")
        waitForText("Stop discharging")
        click("Save")
        waitForText("Saved!")
        val body = configurationPosts().single()
        assertEquals(listOf("00:00" to "1", start to "4", "17:00" to "1").sortedBy { it.first },
            body["touWeekdaySection"].asJsonArray.map { it.asJsonObject.let { s -> s["time"].asString to s["action"].asString } }.sortedBy { it.first })
        assertEquals(3, body["touWeekdayCount"].asInt)
    }
}
