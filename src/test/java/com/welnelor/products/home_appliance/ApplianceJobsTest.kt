package com.welnelor.products.home_appliance

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.allowLifecycleOffMainThread
import com.welnelor.qonnect.restoreLifecycleMainThreadCheck
import com.welnelor.signin.signInAs
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.num
import stubs.server.o
import stubs.server.str

/** Signs in as gen3owner (Europe) and opens Products → Home appliances. */
internal fun AppTestBase.openAppliances(waitFor: String = "Living room air conditioner") {
    signInAs("gen3owner", "Gen3pass!")
    click("Products")
    click("Home appliances")
    waitForText(waitFor)
}

/** Clicks the first node whose text is exactly [text]. */
internal fun AppTestBase.clickExact(text: String) {
    compose.waitUntil(20_000) { text in texts() }
    compose.onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()
    compose.waitForIdle()
}

/**
 * The appliance platform (stand-in) and the Gen3 site's four appliances: st-ac-0001 (air
 * conditioner, living room), st-hp-0001 (heat pump, kitchen), st-tv-0001 (TV, living room),
 * st-plug-0001 (smart plug, kitchen). A phone-sized screen, so the guide's button and the
 * appliance screens' rows are on screen.
 */
@Config(qualifiers = "w411dp-h891dp")
class ApplianceJobsTest : AppTestBase() {

    /**
     * Under the Compose test rule a side effect posted from Orbit's worker thread resumes the
     * screen's collector on that thread (the rule's effect dispatcher is unconfined), so the
     * navigation it triggers trips the lifecycle's main-thread check; on a device the collector
     * runs on the main thread. The check is relaxed for these tests only.
     */
    @Before
    fun relaxMainThreadCheck() {
        allowLifecycleOffMainThread()
        // The appliance history's today bucket grows by the minute; a fixed server clock keeps
        // the app's answer and the test's own look-up equal.
        server.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
    }

    @After
    fun restoreMainThreadCheck() = restoreLifecycleMainThreadCheck()

    // ------------------------------------------------------------------ helpers

    private fun device(id: String): JsonObject = synchronized(server.state.lock) { server.state.smartThingsDevice(id)!!.second.deepCopy() }

    private fun mainStatus(id: String) = device(id).o("status")!!.o("main")!!

    private fun commands() = server.requests("POST", "/commands")

    private fun waitForCommands(n: Int) = compose.waitUntil(15_000) { commands().size >= n && !loading() }

    /** The loading dialog (LoadingProgressDialog) is up. */
    private fun loading() = nodes(isDialog()).isNotEmpty()

    private fun back() {
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The line the list shows under an appliance's title: its On/Off tag and its temperatures. */
    private fun listLine(title: String): List<String> {
        val t = texts()
        val i = t.indexOf(title)
        assertTrue("$title not in the list: $t", i >= 0)
        return t.drop(i + 1).take(2)
    }

    private fun powerSwitch() = compose.onNode(isToggleable(), useUnmergedTree = true)

    private fun switchIsOn() =
        powerSwitch().fetchSemanticsNode().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On

    private fun nodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes()

    private fun clickNode(node: SemanticsNode) {
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    /** The set-temperature sheet's minus (false) or plus (true) button: the 40 dp squares beside the value. */
    private fun clickStep(plus: Boolean) {
        val side = 40 * ApplicationProvider.getApplicationContext<Context>().resources.displayMetrics.density
        val buttons = nodes(hasClickAction())
            .filter { abs(it.size.width - side) < 2 && abs(it.size.height - side) < 2 && it.config.getOrNull(SemanticsProperties.Text) == null }
            .groupBy { it.boundsInRoot.top }.values.filter { it.size == 2 }.maxByOrNull { it[0].boundsInRoot.top }.orEmpty()
            .sortedBy { it.boundsInRoot.left }
        assertEquals("minus and plus buttons", 2, buttons.size)
        clickNode(if (plus) buttons[1] else buttons[0])
    }

    /** The clickable icon on the same row as [text], right of it (e.g. a location's chevron). */
    private fun clickIconRightOf(text: String) {
        val label = compose.onAllNodesWithText(text, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
        val icon = nodes(hasClickAction()).first {
            it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInRoot.left >= label.right &&
                it.boundsInRoot.center.y in label.top..label.bottom
        }
        clickNode(icon)
    }

    /** The bars and x-axis labels the history chart (MPAndroidChart BarChart) holds. */
    private fun chart(): Pair<List<Float>, List<String>> {
        var out: Pair<List<Float>, List<String>> = emptyList<Float>() to emptyList()
        scenario!!.onActivity { activity ->
            fun find(v: View): BarChart? = v as? BarChart
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val chart = find(activity.window.decorView) ?: return@onActivity
            val set = chart.data?.getDataSetByIndex(0) ?: return@onActivity
            out = (0 until set.entryCount).map { set.getEntryForIndex(it).y } to
                ((chart.xAxis.valueFormatter as? IndexAxisValueFormatter)?.values?.toList() ?: emptyList())
        }
        return out
    }

    /** What the stand-in answers to the history request the app made: (yyyyMMdd, kWh) per day. */
    private fun serverHistory(profile: String): List<Pair<String, Double>> {
        val req = server.lastRequest("GET", "/powers")!!
        val query = req.query.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        val c = URL(server.url + req.path + "?" + query).openConnection() as HttpURLConnection
        req.headers["Authorization"]?.let { c.setRequestProperty("Authorization", it) }
        val body = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        return body.getAsJsonObject("data").getAsJsonArray(profile).map { it.asJsonObject }
            .map { it.str("colec_dt")!! to it.num("gen")!! }
    }

    private fun assertChartShows(profile: String) {
        compose.waitUntil(15_000) { chart().first.isNotEmpty() }
        val history = serverHistory(profile)
        val (bars, labels) = chart()
        assertEquals(7, history.size)
        assertEquals(history.map { it.second.toFloat() }, bars)
        assertEquals(history.map { it.first.substring(4, 6) + "/" + it.first.substring(6, 8) }, labels)
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun j36_applianceListAndRoomFilter() {
        openAppliances()
        assertEquals(listOf("Off", "Current 26.5ºC / Set 24.0ºC"), listLine("Living room air conditioner"))
        assertEquals(listOf("On", "Current 45.0ºC / Set 50.0ºC"), listLine("Heat pump"))
        assertTrue(server.requests("GET", "/smart-things/200100001").isNotEmpty())
        assertTrue(server.requests("GET", "/v1/locations/loc-berlin-home/rooms").isNotEmpty())

        click("All rooms")                      // the room row opens the room sheet
        waitForText("Select a room")
        clickIconRightOf("Berlin home")         // unfold the location's rooms
        clickExact("Kitchen")
        clickExact("Select")
        compose.waitUntil(10_000) { "Select a room" !in texts() }

        val shown = texts()
        assertTrue(shown.toString(), "Kitchen" in shown && "Heat pump" in shown && "Kitchen smart plug" in shown)
        assertFalse(shown.toString(), "Living room air conditioner" in shown || "Living room TV" in shown)
    }

    @Test
    fun j37_guideOpensPlayStore() {
        synchronized(server.state.lock) { server.state.site("200100001")!!.o("smartThings")!!.add("devices", JsonArray()) }
        openAppliances(waitFor = "Connect your home appliances with SmartThings")
        click("Open SmartThings")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val store = started.lastOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=com.samsung.android.oneconnect", store?.data?.toString())
    }

    @Test
    fun j38_airConditionerPowerModeSetPointAndHistory() {
        openAppliances()
        clickExact("Living room air conditioner")
        waitForText("Online")
        assertChartShows("Air Conditioner")

        powerSwitch().performClick()
        waitForCommands(1)
        compose.waitUntil(10_000) { switchIsOn() }

        click("Mode")
        clickExact("Dry")
        clickExact("Select")
        waitForCommands(2)

        click("Set water temperature")
        waitForText("Save")
        clickStep(plus = true)                  // 24 → 25
        click("Save")
        waitForCommands(3)

        val main = mainStatus("st-ac-0001")
        assertEquals("on", main.o("switch")!!.o("switch")!!.str("value"))
        assertEquals("dry", main.o("airConditionerMode")!!.o("airConditionerMode")!!.str("value"))
        assertEquals(25.0, main.o("thermostatCoolingSetpoint")!!.o("coolingSetpoint")!!.num("value")!!, 0.0)
        // The screen shows the accepted mode and set point at once, before any reload.
        compose.waitUntil(10_000) { "Dry" in texts() && "25.0 ºC" in texts() }

        back()                                  // the list reloads on resume
        compose.waitUntil(15_000) { "Current 26.5ºC / Set 25.0ºC" in texts() }
        assertEquals(listOf("On", "Current 26.5ºC / Set 25.0ºC"), listLine("Living room air conditioner"))
        clickExact("Living room air conditioner")
        waitForText("Dry")                      // the mode read back from the appliance
    }

    @Test
    fun j39_heatPumpModeAndSetPoint() {
        openAppliances()
        clickExact("Heat pump")
        waitForText("Online")

        click("Mode")
        clickExact("Cool")
        clickExact("Select")
        waitForCommands(1)
        click("Set water temperature")
        waitForText("Save")
        clickStep(plus = false)                 // 50 → 49
        click("Save")
        waitForCommands(2)

        val main = mainStatus("st-hp-0001")
        assertEquals("cool", main.o("airConditionerMode")!!.o("airConditionerMode")!!.str("value"))
        assertEquals(49.0, main.o("thermostatCoolingSetpoint")!!.o("coolingSetpoint")!!.num("value")!!, 0.0)
        back()
        compose.waitUntil(15_000) { "Current 45.0ºC / Set 49.0ºC" in texts() }
        clickExact("Heat pump")
        waitForText("Cool")
    }

    @Test
    fun j40_tvPower() {
        openAppliances()
        clickExact("Living room TV")
        waitForText("Online")
        assertFalse(switchIsOn())
        powerSwitch().performClick()
        waitForCommands(1)
        compose.waitUntil(10_000) { switchIsOn() }
        assertEquals("on", mainStatus("st-tv-0001").o("switch")!!.o("switch")!!.str("value"))
        back()
        compose.waitUntil(15_000) { "Living room TV" in texts() && listLine("Living room TV").first() == "On" }
    }

    @Test
    fun j41_smartPlugPowerAndHistory() {
        openAppliances()
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Kitchen smart plug"))
        clickExact("Kitchen smart plug")
        waitForText("Online")
        assertChartShows("Smart Plug")
        assertTrue(switchIsOn())
        powerSwitch().performClick()
        waitForCommands(1)
        compose.waitUntil(10_000) { !switchIsOn() }
        assertEquals("off", mainStatus("st-plug-0001").o("switch")!!.o("switch")!!.str("value"))
    }

    // ------------------------------------------------------------------ refusals

    /** The appliance's limits changed after the screen read them: the platform refuses 26 ºC. */
    @Test
    fun setPointAboveTheAppliancesMaximumIsRefused() {
        openAppliances()
        clickExact("Living room air conditioner")
        waitForText("Online")
        synchronized(server.state.lock) {
            server.state.smartThingsDevice("st-ac-0001")!!.second.o("status")!!.o("main")!!
                .o("custom.thermostatSetpointControl")!!.o("maximumSetpoint")!!.addProperty("value", 25)
        }
        click("Set water temperature")
        waitForText("Save")
        clickStep(plus = true)
        clickStep(plus = true)                  // 24 → 26
        click("Save")
        waitForCommands(1)
        assertEquals(422, commands().last().status)
        assertEquals(24.0, mainStatus("st-ac-0001").o("thermostatCoolingSetpoint")!!.o("coolingSetpoint")!!.num("value")!!, 0.0)
        back()
        compose.waitUntil(15_000) { "Current 26.5ºC / Set 24.0ºC" in texts() }
    }

    /** The TV went offline after its screen opened: the platform refuses the switch and it stays off. */
    @Test
    fun switchOfAnApplianceThatWentOfflineIsRefused() {
        openAppliances()
        clickExact("Living room TV")
        waitForText("Online")
        synchronized(server.state.lock) { server.state.smartThingsDevice("st-tv-0001")!!.second.addProperty("health", "OFFLINE") }
        powerSwitch().performClick()
        waitForCommands(1)
        assertEquals(409, commands().last().status)
        compose.waitForIdle()
        assertFalse(switchIsOn())
        assertEquals("off", mainStatus("st-tv-0001").o("switch")!!.o("switch")!!.str("value"))
    }
}
