package com.welnelor.advanced_tou

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.welnelor.products.energy_management.toolbarBack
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

/**
 * Turns the open sheet's wheels (the last two lists on screen: month and day, or hour and minute)
 * to the given [rows], the first wheel first (the second wheel's rows follow the first); one row
 * turns the first wheel only. Each wheel is moved to the row, then dragged a little, as a finger
 * would, so that it settles there and reports the snapped value.
 */
internal fun AppTestBase.turnWheels(vararg rows: Int) {
    compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().size >= 2 }
    rows.forEachIndexed { wheel, index ->
        val n = compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().size
        compose.onAllNodes(hasScrollToIndexAction())[n - 2 + wheel].performScrollToIndex(index)
        compose.onAllNodes(hasScrollToIndexAction())[n - 2 + wheel].performTouchInput {
            swipeUp(centerY, centerY - 30f, durationMillis = 500)
        }
        compose.waitForIdle()
    }
}

/** Picks [month]/[day] in the open date sheet and presses its "Select". */
internal fun AppTestBase.pickWheelDate(month: Int, day: Int) {
    turnWheels(month - 1, day - 1)
    compose.waitUntil(10_000) { lastButtonEnabled("Select") }
    clickExact("Select", last = true)
}

/** Clicks the arrow beside the section label [label] (the last one drawn, so a sheet's wins). */
/** Whether the last button labelled [text] (a sheet's, if one is open) can be pressed. */
internal fun AppTestBase.lastButtonEnabled(text: String): Boolean {
    val nodes = compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes()
    return nodes.isNotEmpty() && SemanticsProperties.Disabled !in nodes.last().config
}

internal fun AppTestBase.clickArrowBeside(label: String) {
    waitForText(label)
    val text = compose.onAllNodesWithText(label).fetchSemanticsNodes().last().boundsInRoot
    val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val arrow = nodes.indices.last { nodes[it].boundsInRoot.top < text.bottom && nodes[it].boundsInRoot.bottom > text.top && nodes[it].boundsInRoot.left >= text.right }
    compose.onAllNodes(hasClickAction())[arrow].performClick()
    compose.waitForIdle()
}

/** From the energy management screen (time of use), adds a schedule [name] from [startMonth]/1 to [endMonth]/30 with [preset]. */
internal fun AppTestBase.addSchedule(name: String, startMonth: Int, endMonth: Int, preset: String) {
    clickExact("Add new schedule")
    waitForText("Add schedule")
    compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
    compose.waitForIdle()
    clickExact("Select")             // start date
    pickWheelDate(startMonth, 1)
    clickExact("Select")             // end date (the start date now shows its date)
    pickWheelDate(endMonth, 30)
    clickExact("Select")             // preset type
    if (preset != "None") clickArrowBeside("My presets")
    clickExact(preset, last = true)
    clickExact("Select", last = true)
    compose.waitUntil(10_000) { lastButtonEnabled("Save") }
    clickExact("Save")
}

@Config(qualifiers = "w411dp-h891dp")
class TouScheduleJobsTest : AppTestBase() {

    private val site = "200100002"

    @Before fun relax() = allowLifecycleOffMainThread()
    @After fun restore() = restoreLifecycleMainThreadCheck()

    /**
     * Opens Summer peak's time table and starts adding an operation: the start wheel on [startHour]
     * (hours 00..23), the end wheel [hours] later (hours counted from the start).
     */
    private fun startAddingOperation(startHour: Int, hours: Int) {
        clickExact("Summer peak")
        waitForText("Add operation")
        Thread.sleep(500); compose.waitForIdle()
        clickExact("Add operation")
        clickExact("Start time")
        turnWheels(startHour, 0)
        clickExact("End time")
        turnWheels(hours, 0)
    }

    @Test
    fun j45_addSchedule() {
        openTouSchedules()
        addSchedule("Winter", 6, 9, "Weekday peak")
        // The new schedule's time table opens; back on the energy management screen it is listed.
        compose.waitUntil(20_000) { "Add operation" in texts() && "Schedule name" !in texts() }
        Thread.sleep(500); compose.waitForIdle()
        toolbarBackTo("Seasonal schedules")
        waitForText("Winter")
        compose.waitUntil(10_000) { lastButtonEnabled("Save") }
        clickExact("Save")
        waitForText("Saved")
        val tou = server.requests("POST", "/v1/sites/$site/tou").single().json()!!.asJsonObject
        val winter = tou["schedules"].asJsonArray.map { it.asJsonObject }.single { it["name"].asString == "Winter" }
        assertEquals("06-01", winter["startDate"].asString)
        assertEquals("09-30", winter["endDate"].asString)
        val op = winter["operations"].asJsonArray.single().asJsonObject
        assertEquals("17:00", op["startTime"].asString)
        assertEquals("maximize_export", op["operation"].asString)
        assertEquals(listOf("Summer peak", "Winter"), tou["schedules"].asJsonArray.map { it.asJsonObject["name"].asString }.sorted())
    }

    @Test
    fun j46_scheduleTimeTable() {
        openTouSchedules()
        startAddingOperation(6, 3)      // 06:00-09:00
        clickExact("Repeat")
        clickExact("Mon")
        clickExact("Wed")
        clickExact("Operation")
        clickExact("Charge From Solar And Grid", last = true)
        compose.waitUntil(10_000) { lastButtonEnabled("Apply") }
        clickExact("Apply")
        // Applied, the sheet closes; the new period stands in the table: tapped there (Monday, 07:00)
        // its edit form opens with its days and operation, and its operation is changed.
        compose.waitUntil(10_000) { "Apply" !in texts() }
        Thread.sleep(2500); compose.waitForIdle()   // the "saved" mark stays for 2 s
        val day = compose.onAllNodesWithText("M").fetchSemanticsNodes().first().boundsInRoot
        val hour = compose.onAllNodesWithText("07:00").fetchSemanticsNodes().first().boundsInRoot
        // The table learns where its periods stand while drawing it, and Robolectric draws no frames
        // by itself: the window is drawn (screenshot) before each tap.
        compose.waitUntil(15_000) {
            screenshot("j46_table")
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(day.center.x, hour.center.y)) }
            compose.waitForIdle()
            "Edit operation" in texts() || run { Thread.sleep(1000); false }
        }
        waitForText("Mon, Wed")
        waitForText("Charge From Solar And Grid")
        Thread.sleep(500); compose.waitForIdle()
        clickExact("Operation")
        clickExact("Limit Export", last = true)
        compose.waitUntil(10_000) { lastButtonEnabled("Apply") }
        clickExact("Apply")
        compose.waitUntil(10_000) { "Apply" !in texts() }
        Thread.sleep(500); compose.waitForIdle()
        toolbarBackTo("Seasonal schedules")
        compose.waitUntil(10_000) { lastButtonEnabled("Save") }
        clickExact("Save")
        waitForText("Saved")
        val tou = server.requests("POST", "/v1/sites/$site/tou").single().json()!!.asJsonObject
        val ops = tou["schedules"].asJsonArray.single().asJsonObject["operations"].asJsonArray.map { it.asJsonObject }
        assertEquals(3, ops.size)
        val added = ops.single { it["startTime"].asString == "06:00" }
        assertEquals("09:00", added["endTime"].asString)
        assertEquals(listOf("monday", "wednesday"), added["daysOfWeek"].asJsonArray.map { it.asString })
        assertEquals("limit_export", added["operation"].asString)
    }

    @Test
    fun addSchedule_takenNameAndTakenDatesRefused() {
        openTouSchedules()
        clickExact("Add new schedule")
        waitForText("Add schedule")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Summer peak")
        waitForText("A preset with this name already exists.")
        clickExact("Select")             // start date
        turnWheels(0, 14)                // 15 Jan lies in "Summer peak" (1 Dec - 28 Feb)
        Thread.sleep(500); compose.waitForIdle()
        assertFalse(lastButtonEnabled("Select"))
        turnWheels(4, 9)                 // 10 May is free
        compose.waitUntil(10_000) { lastButtonEnabled("Select") }
        turnWheels(0)                    // the month alone (May and January both have 31 days): 10 Jan is taken
        Thread.sleep(500); compose.waitForIdle()
        assertFalse(lastButtonEnabled("Select"))
        turnWheels(2, 0)                 // 1 Mar is free
        compose.waitUntil(10_000) { lastButtonEnabled("Select") }
        clickExact("Select", last = true)
        waitForText("01 Mar")
        assertFalse(lastButtonEnabled("Save"))
    }

    @Test
    fun timeTable_overlappingOperationRefused() {
        openTouSchedules()
        startAddingOperation(17, 1)     // 17:00-18:00: inside the weekday 16:00-21:00 period
        clickExact("Repeat")
        clickExact("Mon")
        clickExact("Operation")
        clickExact("Limit Export", last = true)
        compose.waitUntil(10_000) { lastButtonEnabled("Apply") }
        clickExact("Apply")
        // Not applied: the sheet stays open and nothing is handed on; left and saved, the schedule is as it was.
        waitForText("~")                 // the sheet drops to its summary, the times marked
        Thread.sleep(500); compose.waitForIdle()
        assertTrue("Apply" in texts())
        clickExact("Cancel", last = true)
        clickExact("Leave", last = true)
        compose.waitUntil(10_000) { "Apply" !in texts() }
        Thread.sleep(500); compose.waitForIdle()
        toolbarBackTo("Seasonal schedules")
        compose.waitUntil(10_000) { lastButtonEnabled("Save") }   // the mode change (time of use) is unsaved
        clickExact("Save")
        waitForText("Saved")
        val tou = server.requests("POST", "/v1/sites/$site/tou").single().json()!!.asJsonObject
        val ops = tou["schedules"].asJsonArray.single().asJsonObject["operations"].asJsonArray.map { it.asJsonObject["startTime"].asString }
        assertEquals(listOf("10:00", "16:00"), ops.sorted())
    }
}

/** Presses the toolbar's back icon until [text] shows. */
internal fun AppTestBase.toolbarBackTo(text: String) {
    toolbarBack()
    waitForText(text)
    Thread.sleep(500); compose.waitForIdle()
}
