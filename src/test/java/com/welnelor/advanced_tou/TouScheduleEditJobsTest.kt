/*
 * Robolectric UI tests for editing a seasonal time-of-use schedule: renaming it and saving it as a
 * preset, refusing a preset name that is already taken, and deleting a schedule. Each test starts
 * from openTouSchedules, drives the Compose screens through the private helpers, and then asserts
 * on the JSON bodies the test server recorded. The @Before and @After hooks bracket every test
 * with the lifecycle main-thread relaxation.
 */
package com.welnelor.advanced_tou

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.allowLifecycleOffMainThread
import com.welnelor.qonnect.restoreLifecycleMainThreadCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Clicks the first clickable node with content description [description]. */
private fun AppTestBase.clickDescription(description: String) {
    // Waits up to 20 s for the description to appear, then always clicks the first match, even
    // when several nodes carry it.
    compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodesWithContentDescription(description)[0].performClick()
    compose.waitForIdle()
}

/** Waits until the last button reading exactly [text] is enabled. */
private fun AppTestBase.waitEnabled(text: String) = compose.waitUntil(20_000) {
    // No matching button gives null, and null == false is false, so the wait continues until a
    // button exists and lacks Disabled.
    compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().lastOrNull()?.config?.contains(SemanticsProperties.Disabled) == false
}

/** Opens the schedule's time table and from its edit icon the EditSchedule screen. */
private fun AppTestBase.openEditSchedule(name: String) {
    clickExact(name)
    clickDescription("trailing icon")
    waitForText("Edit information")
    // The pause lets the edit screen finish loading before fields are read or typed into.
    Thread.sleep(500); compose.waitForIdle()
}

/** Opens the "Save as preset type" dialog and types [name]; waits for the server's answer on the name. */
private fun AppTestBase.typePresetName(name: String) {
    click("Save as preset type")
    waitForText("Preset name")
    // The validation count is taken before typing, so the wait below reacts only to a check caused
    // by this name, not to one from an earlier call.
    val validations = server.requests("POST", "/tou/presets/name/validate").size
    // Types into the last text field on screen, which is the dialog's field opened by the click
    // above.
    compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput(name)
    // The name is checked 500 ms after the last keystroke (debounce on the main looper, whose clock
    // Robolectric only moves on request).
    compose.waitForIdle()
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    compose.waitUntil(20_000) { server.requests("POST", "/tou/presets/name/validate").size > validations }
    Thread.sleep(500); compose.waitForIdle()
}

/**
 * Fixes the screen at 411×891 dp, so the node bounds compared in j48 are stable between runs.
 */
@Config(qualifiers = "w411dp-h891dp")
class TouScheduleEditJobsTest : AppTestBase() {

    private val site = "200100002"

    @Before fun relax() = allowLifecycleOffMainThread()
    @After fun restore() = restoreLifecycleMainThreadCheck()

    @Test
    fun j47_editScheduleAndSaveAsPreset() {
        openTouSchedules()
        openEditSchedule("Summer peak")
        // On the EditSchedule screen the first editable field is the schedule name.
        val field = compose.onAllNodes(hasSetTextAction())[0]
        field.performTextClearance()
        field.performTextInput("Summer tariff")
        waitEnabled("Save")
        clickExact("Save", last = true)
        waitForText("The schedule has been changed.")
        // Save as preset: the name is checked with the server, then the preset is posted with the schedule's operations.
        typePresetName("Summer tariff")
        waitEnabled("Save")
        clickExact("Save", last = true)
        // Only posts whose path ends in /tou/presets are counted, which leaves out the name checks
        // posted to …/presets/name/validate.
        compose.waitUntil(20_000) { server.requests("POST", "/v1/sites/$site/tou/presets").any { it.path.endsWith("/tou/presets") } }
        val preset = server.requests("POST", "/v1/sites/$site/tou/presets").single { it.path.endsWith("/tou/presets") }.json()!!.asJsonObject
        assertEquals("Summer tariff", preset["name"].asString)
        // Order matters: the preset must carry the operations in the sequence 16:00, then 10:00.
        assertEquals(listOf("16:00", "10:00"), preset["operations"].asJsonArray.map { it.asJsonObject["startTime"].asString })
        waitForText("Summer tariff Saved as a preset type.")
        // Back on the energy management screen the renamed schedule is saved to the site.
        clickDescription("go back")
        clickDescription("go back")
        waitForText("Summer tariff")
        waitEnabled("Save")
        clickExact("Save")
        waitForText("Saved")
        // single() also asserts that the site TOU was posted exactly once.
        val tou = server.requests("POST", "/v1/sites/$site/tou").single { it.path.endsWith("/tou") }.json()!!.asJsonObject
        assertEquals(listOf("Summer tariff"), tou["schedules"].asJsonArray.map { it.asJsonObject["name"].asString })
    }

    @Test
    fun j47_presetNameTakenIsRefused() {
        openTouSchedules()
        openEditSchedule("Summer peak")
        typePresetName("Weekday peak")
        waitForText("A preset with this name already exists.")
        // Save is pressed despite the error, and the test then checks that no preset was posted.
        clickExact("Save", last = true)
        Thread.sleep(500); compose.waitForIdle()
        assertTrue(server.requests("POST", "/v1/sites/$site/tou/presets").none { it.path.endsWith("/tou/presets") })
    }

    @Test
    fun j48_deleteSchedules() {
        openTouSchedules()
        // The edit icon beside "Seasonal schedules" opens the delete list.
        val title = compose.onAllNodesWithText("Seasonal schedules")[0].fetchSemanticsNode().boundsInRoot
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Picks the first clickable node starting right of the title and overlapping it
        // vertically. For example, with the title at top 100, bottom 140, right 200, a node at
        // left 350, top 105, bottom 135 matches.
        val icon = nodes.indices.first { nodes[it].boundsInRoot.let { b -> b.left > title.right && b.top < title.bottom && b.bottom > title.top } }
        compose.onAllNodes(hasClickAction())[icon].performClick()
        waitForText("Delete schedules")
        Thread.sleep(500); compose.waitForIdle()
        // Toggles the second toggleable row; the test then expects "Summer peak" gone and zero
        // schedules posted.
        compose.onAllNodes(isToggleable())[1].performClick()
        waitEnabled("Delete")
        clickExact("Delete")
        waitForText("Delete this schedule?")
        clickExact("Delete", last = true)
        waitForText("Seasonal schedules")
        compose.waitUntil(10_000) { texts().none { it == "Summer peak" } }
        waitEnabled("Save")
        clickExact("Save")
        waitForText("Saved")
        val tou = server.requests("POST", "/v1/sites/$site/tou").single { it.path.endsWith("/tou") }.json()!!.asJsonObject
        assertEquals(0, tou["schedules"].asJsonArray.size())
        assertFalse(texts().contains("Summer peak"))
    }
}
