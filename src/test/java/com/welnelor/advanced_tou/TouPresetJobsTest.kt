package com.welnelor.advanced_tou

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.welnelor.common_feature.advanced_tou.component.rectList
import com.welnelor.products.energy_management.toolbarBack
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.allowLifecycleOffMainThread
import com.welnelor.qonnect.restoreLifecycleMainThreadCheck
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h891dp")
class TouPresetJobsTest : AppTestBase() {

    private val presets = "/v1/sites/200100002/tou/presets"

    @Before fun relax() = allowLifecycleOffMainThread()
    @After fun restore() = restoreLifecycleMainThreadCheck()

    /** Advanced energy management (acowner) → Time of use → Preset settings, the seed presets listed. */
    private fun openPresetSettings() {
        openTouSchedules()
        clickExact("Preset settings")
        waitForText("Weekday peak")
        waitForText("Overnight charge")
    }

    /** Opens the preset [name] from the list: its time table. */
    private fun openPreset(name: String) {
        clickExact(name)
        waitForText("Add operation")
        Thread.sleep(500); compose.waitForIdle()
    }

    /**
     * Types [name] into the screen's name field and rests, as a user does, until the screen has
     * checked it with the stand-in. The check waits for half a second without typing on the main
     * looper's clock, which Robolectric only moves when told.
     */
    private fun enterName(name: String) {
        val checks = server.requests("POST", "$presets/name/validate").size
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(name)
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        compose.waitUntil(10_000) { server.requests("POST", "$presets/name/validate").size > checks }
        Thread.sleep(300); compose.waitForIdle()
        assertEquals(name, server.requests("POST", "$presets/name/validate").last().json()!!.asJsonObject["name"].asString)
    }

    /** Whether the last button labelled [text] (a sheet's, if one is open) can be pressed. */
    private fun enabled(text: String): Boolean =
        compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().last().config.let { SemanticsProperties.Disabled !in it }

    private fun waitGone(text: String) = compose.waitUntil(15_000) { text !in texts() }

    private fun clickIcon(description: String) {
        compose.onAllNodesWithContentDescription(description, useUnmergedTree = true)[0].performClick()
        compose.waitForIdle()
    }

    /** Taps the time table's bar on Monday at 18:00 (the seed operation of "Weekday peak", 17:00-20:00 Mon-Fri). */
    private fun tapMondayAt18() {
        // A tap made while the table is still settling (scrolling to the last saved operation) may
        // miss; as a user would, tap again until the operation opens.
        for (attempt in 1..3) {
            compose.onAllNodesWithText("18:00")[0].performScrollTo()
            compose.waitForIdle()
            val day = compose.onAllNodesWithText("M").fetchSemanticsNodes().first().boundsInRoot
            val hour = compose.onAllNodesWithText("18:00").fetchSemanticsNodes().first().boundsInRoot
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(day.center.x, hour.center.y)) }
            compose.waitForIdle()
            if (runCatching { compose.waitUntil(5_000) { "Edit operation" in texts() } }.isSuccess) break
        }
        waitForText("Edit operation")
        Thread.sleep(500); compose.waitForIdle()
    }

    /** The operation ids the time table draws (drawn afresh for the look). */
    private fun drawnOperations(): Set<String> {
        screenshot("preset_time_table")
        return rectList.map { it.second.operationId }.toSet()
    }

    @Test
    fun j50_addPreset() {
        openPresetSettings()
        clickExact("Add new preset")
        waitForText("Preset name")
        // A taken name is refused by the stand-in's check: the field says so and Save stays off.
        enterName("Weekday peak")
        waitForText("A preset with this name already exists.")
        assertFalse(enabled("Save"))
        // A free name is accepted and saved; the new preset's time table opens.
        enterName("Solar noon")
        compose.waitUntil(5_000) { "A preset with this name already exists." !in texts() && enabled("Save") }
        clickExact("Save")
        waitForText("Add operation")
        val post = server.requests("POST", presets).single { it.path.endsWith("/tou/presets") }.json()!!.asJsonObject
        assertEquals("Solar noon", post["name"].asString)
        waitForText("Solar noon")
        // Back in the list, the new preset stands beside the seed ones.
        Thread.sleep(500); compose.waitForIdle()
        toolbarBack()
        waitForText("Preset settings")
        compose.waitUntil(5_000) { texts().containsAll(listOf("Weekday peak", "Overnight charge", "Solar noon")) }
    }

    @Test
    fun j51_presetOperations() {
        openPresetSettings()
        openPreset("Weekday peak")
        // Add: an operation on the weekend (its times as the sheet proposes them), charged from solar.
        clickExact("Add operation", last = true)
        waitForText("Start time")
        clickExact("Start time")
        clickExact("End time")
        clickExact("Repeat")
        clickExact("Sun")
        clickExact("Sat")
        clickExact("Operation")
        clickExact("Charge From Solar", last = true)
        compose.waitUntil(5_000) { enabled("Save") }
        val sheet = texts()
        val shown = sheet[sheet.indexOf("Start time") + 1] to sheet[sheet.indexOf("End time") + 1]
        clickExact("Save", last = true)
        compose.waitUntil(10_000) { server.requests("POST", "$presets/preset-weekday-peak/operations").isNotEmpty() }
        val added = server.requests("POST", "$presets/preset-weekday-peak/operations").single().json()!!.asJsonObject
        assertEquals(listOf("sunday", "saturday"), added["daysOfWeek"].asJsonArray.map { it.asString })
        assertEquals("charge_from_solar", added["operation"].asString)
        assertEquals(shown, added["startTime"].asString to added["endTime"].asString)
        compose.waitUntil(10_000) { drawnOperations().containsAll(listOf("op-peak-1", added["operationId"].asString)) }
        Thread.sleep(2500); compose.waitForIdle()   // the "saved" mark stays for 2 s
        waitGone("The operation has been added.")   // the snack bar lies over the sheet's buttons
        // Edit: the weekday peak operation becomes "limit export".
        tapMondayAt18()
        clickExact("Operation")
        clickExact("Limit Export", last = true)
        compose.waitUntil(5_000) { enabled("Save") }
        clickExact("Save", last = true)
        compose.waitUntil(10_000) { server.requests("PUT", "$presets/preset-weekday-peak/operations/op-peak-1").isNotEmpty() }
        val put = server.requests("PUT", "$presets/preset-weekday-peak/operations/op-peak-1").single().json()!!.asJsonObject
        assertEquals("limit_export", put["operation"].asString)
        assertEquals("17:00" to "20:00", put["startTime"].asString to put["endTime"].asString)
        Thread.sleep(2500); compose.waitForIdle()
        waitGone("The operation has been changed.")
        // Delete: opened again it shows the new operation; deleted, the table no longer draws it.
        tapMondayAt18()
        waitForText("Limit Export")
        clickExact("Delete", last = true)
        waitForText("Delete this operation?")
        clickExact("Delete", last = true)
        compose.waitUntil(10_000) { server.requests("POST", "$presets/preset-weekday-peak/operations/delete").isNotEmpty() }
        val deleted = server.requests("POST", "$presets/preset-weekday-peak/operations/delete").single().json()!!.asJsonObject
        assertEquals(listOf("op-peak-1"), deleted["ids"].asJsonArray.map { it.asString })
        compose.waitUntil(10_000) { drawnOperations() == setOf(added["operationId"].asString) }
    }

    @Test
    fun j52_renameAndDeletePreset() {
        openPresetSettings()
        // Rename "Weekday peak" (its time table's edit icon → Edit information).
        openPreset("Weekday peak")
        clickIcon("trailing icon")
        waitForText("Edit information")
        enterName("Evening peak")
        compose.waitUntil(5_000) { enabled("Save") }
        clickExact("Save")
        compose.waitUntil(10_000) { server.requests("PATCH", "$presets/preset-weekday-peak").isNotEmpty() }
        compose.waitUntil(5_000) { !enabled("Save") }   // saved: the name is no longer a change
        val patch = server.requests("PATCH", "$presets/preset-weekday-peak").single().json()!!.asJsonObject
        assertEquals("Evening peak", patch["name"].asString)
        clickIcon("go back")
        waitForText("Add operation")
        Thread.sleep(500); compose.waitForIdle()
        toolbarBack()
        waitForText("Preset settings")
        compose.waitUntil(5_000) { texts().contains("Evening peak") && !texts().contains("Weekday peak") }
        // Delete "Overnight charge"; the list comes back without it.
        openPreset("Overnight charge")
        clickIcon("trailing icon")
        clickExact("Delete this preset")
        waitForText("Delete this preset?")
        clickExact("Delete", last = true)
        compose.waitUntil(10_000) { server.requests("DELETE", "$presets/preset-overnight-charge").size == 1 }
        waitForText("Preset settings")
        compose.waitUntil(5_000) { !texts().contains("Overnight charge") }
        assertTrue(texts().contains("Evening peak"))
    }

    @Test
    fun presetRenameToTakenNameIsRefused() {
        openPresetSettings()
        openPreset("Weekday peak")
        clickIcon("trailing icon")
        waitForText("Edit information")
        enterName("overnight charge")
        waitForText("A preset with this name already exists.")
        assertFalse(enabled("Save"))
        assertTrue(server.requests("PATCH", presets).isEmpty())
    }
}
