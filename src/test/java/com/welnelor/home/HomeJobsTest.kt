package com.welnelor.home

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.signInAs
import com.welnelor.signin.waitForMain
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.server.LoggedRequest

const val GEN3_SITE = "200100001"
const val AC_SITE = "200100002"

/** Signs in as the seeded Gen3 owner (Europe) and waits for Home. */
internal fun AppTestBase.signInGen3() = signInAs("gen3owner", "Gen3pass!")

/** A header of a logged request, whatever its case. */
internal fun LoggedRequest.header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value

/** Sends [request] (as the app sent it, with its headers) to the stand-in again and returns the answer's JSON. */
internal fun AppTestBase.replay(request: LoggedRequest): JsonObject {
    val query = request.query.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
    val url = URI(server.url + request.path + if (query.isEmpty()) "" else "?$query").toURL()
    val connection = url.openConnection() as HttpURLConnection
    request.header("Authorization")?.let { connection.setRequestProperty("Authorization", it) }
    return connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
}

/** Every number held under [key] anywhere in [element]. */
internal fun numbersUnder(element: JsonElement?, key: String): List<Double> = when {
    element == null || element.isJsonNull -> emptyList()
    element.isJsonArray -> element.asJsonArray.flatMap { numbersUnder(it, key) }
    element.isJsonObject -> element.asJsonObject.entrySet().flatMap { (k, v) ->
        if (k == key && v.isJsonPrimitive) listOf(v.asDouble) else numbersUnder(v, key)
    }
    else -> emptyList()
}

/** Clicks a tab of Main's bottom bar (exact label, so "Energy" is not "Energy storage"). */
internal fun AppTestBase.clickTab(label: String) {
    compose.onAllNodes(hasText(label) and hasClickAction())[0].performClick()
    compose.waitForIdle()
}

/** Clicks the icon button (a button without text) of the top row: the rightmost one or the leftmost one. */
internal fun AppTestBase.clickTopIconButton(rightmost: Boolean) {
    val matcher = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        SemanticsMatcher("has no text") { !it.config.contains(SemanticsProperties.Text) }
    val nodes = compose.onAllNodes(matcher).fetchSemanticsNodes()
    val top = nodes.minOf { it.boundsInRoot.top }
    val row = nodes.withIndex().filter { it.value.boundsInRoot.top < top + 8 }
    val pick = if (rightmost) row.maxBy { it.value.boundsInRoot.left } else row.minBy { it.value.boundsInRoot.left }
    compose.onAllNodes(matcher)[pick.index].performClick()
    compose.waitForIdle()
}

class HomeJobsTest : AppTestBase() {

    private fun waitForRequest(method: String, pathPart: String, count: Int = 1, timeoutMs: Long = 20_000) {
        compose.waitUntil(timeoutMs) { server.requests(method, pathPart).size >= count }
    }

    @Test
    fun j19_liveEnergyFlow() {
        server.pinMonitoring(GEN3_SITE, mapOf("pv_pw" to 640.0, "bt_pw" to 0.0, "grid_pw" to 0.0, "cons_pw" to 640.0))
        signInGen3()
        waitForText("640 W")

        val status = server.lastRequest("GET", "/devices/connections/$GEN3_SITE/status-devices")!!
        assertEquals(200, status.status)
        val auth = server.lastRequest("GET", "/apis/v1/auth")!!
        assertEquals(GEN3_SITE, auth.header("username"))
        assertEquals(200, auth.status)
        val events = server.lastRequest("GET", "/apis/realtime/$GEN3_SITE")!!
        assertEquals(200, events.status)
        assertFalse(events.header("X-Auth-Token").isNullOrBlank())

        // The next events carry other values: the flow on screen follows them.
        server.pinMonitoring(GEN3_SITE, mapOf("pv_pw" to 420.0, "bt_pw" to 0.0, "grid_pw" to 0.0, "cons_pw" to 420.0))
        waitForText("420 W")
        compose.waitUntil(5_000) { "640 W" !in texts() }
    }

    @Test
    fun j20_todayYesterdayWeatherAndApplianceTotal() {
        server.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        signInGen3()
        waitForRequest("GET", "/histories/user-reports", 2)
        waitForRequest("GET", "/currentweatherdata")
        waitForRequest("GET", "/smart-things/charts/$GEN3_SITE")
        // Storm cover is for AC systems only: a Gen3 home does not ask.
        assertTrue(server.requests("GET", "/storm-cover/alerts").isEmpty())

        // Today (00 to the site's current hour) and yesterday (00 to 23), both in the site's time zone.
        val siteNow = LocalDateTime.now(server.clock.withZone(ZoneId.of("Europe/Berlin")))
        val day = DateTimeFormatter.ofPattern("yyyyMMdd")
        val reports = server.requests("GET", "/histories/user-reports")
        val today = reports.first { it.query["from"] == siteNow.format(day) + "00" }
        assertEquals(siteNow.format(day) + "%02d".format(siteNow.hour), today.query["to"])
        assertEquals("Europe/Berlin", today.query["timezone_id"])
        val yesterday = reports.first { it.query["from"] == siteNow.minusDays(1).format(day) + "00" }
        assertEquals(siteNow.minusDays(1).format(day) + "23", yesterday.query["to"])

        // Today's production is the report's total.
        val generation = replay(today)["data"].asJsonObject["result"].asJsonObject["gen_kwh"].asDouble
        waitForText((generation * 1000).toFormattedValueWithUnit(DataUnit.Wh))

        // The weather comes in °F and shows in °C outside the US.
        val fahrenheit = replay(server.lastRequest("GET", "/currentweatherdata")!!)["apparentTemperature"].asDouble
        waitForText("${((fahrenheit - 32) * 5 / 9).roundToInt()}℃")

        // The home-appliance card (last page of the card carousel) shows today's appliance total.
        // Summed as the app sums it (each type's list, then the types in its order), so a total on a
        // rounding edge rounds alike.
        val charts = replay(server.lastRequest("GET", "/smart-things/charts/$GEN3_SITE")!!)["data"].asJsonObject
        val appliances = listOf("Air Conditioner", "HeatPump", "TV", "Smart Plug").sumOf { numbersUnder(charts[it], "gen").sum() }
        assertTrue(appliances > 0)
        compose.onAllNodesWithText("Energy storage")[0].performScrollTo()
        compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))[0]
            .performScrollToIndex(3)
        waitForText("Home appliances")
        waitForText((appliances * 1000).toFormattedValueWithUnit(DataUnit.Wh))
    }

    @Test
    fun j21_reconnectOfflineDevice() {
        server.setOnline(GEN3_SITE, false)
        server.pinMonitoring(GEN3_SITE, mapOf("pv_pw" to 640.0, "bt_pw" to 0.0, "grid_pw" to 0.0, "cons_pw" to 640.0))
        signInGen3()
        waitForText("Disconnected")
        waitForText("Retry")
        val polls = server.requests("GET", "/status-devices").size

        server.setOnline(GEN3_SITE, true)
        click("Retry")
        compose.waitUntil(10_000) { "Disconnected" !in texts() }
        waitForText("640 W")
        assertTrue(server.requests("GET", "/status-devices").size > polls)
        assertEquals(200, server.lastRequest("GET", "/apis/realtime/$GEN3_SITE")!!.status)
    }

    @Test
    fun j22_acknowledgeStormCoverAlert() {
        signInAs("acowner", "AcOwner#2024", "Australia")
        waitForText("SEVERE_THUNDERSTORM")
        assertEquals(200, server.lastRequest("GET", "/storm-cover/alerts/$AC_SITE")!!.status)

        click("OK")
        waitForRequest("POST", "/storm-cover/alerts/$AC_SITE")
        compose.waitUntil(5_000) { "SEVERE_THUNDERSTORM" !in texts() }

        // The next start asks again, and the acknowledged alert does not come back.
        scenario!!.close()
        launch()
        waitForMain()
        waitForRequest("GET", "/storm-cover/alerts/$AC_SITE", 2)
        Thread.sleep(1_500)
        compose.waitForIdle()
        assertFalse(texts().toString(), "SEVERE_THUNDERSTORM" in texts())
    }

    @Test
    fun j23_notifications() {
        signInGen3()
        clickTopIconButton(rightmost = true)
        waitForText("Notifications")
        assertTrue("Notice" in texts() && "Service" in texts())

        val pager = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        fun offset() = compose.onAllNodes(pager).fetchSemanticsNodes()[0].config[SemanticsProperties.HorizontalScrollAxisRange].value()
        assertEquals(0f, offset())
        click("Service")
        compose.waitUntil(5_000) { offset() > 0f }
        click("Notice")
        compose.waitUntil(5_000) { offset() == 0f }

        clickTopIconButton(rightmost = false)
        waitForMain()
        assertFalse("Notifications" in texts())
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // a tall screen: the card carousel stands above the bottom bar
    fun j24_homeCardsOpenProductsAndTou() {
        signInGen3()
        compose.onAllNodesWithText("Energy storage")[0].performScrollTo().performClick()
        compose.waitForIdle()
        // The energy storage product screen: its inverter and battery tabs.
        waitForText("Inverter")
        waitForText("Battery")
        assertFalse("Operation mode" in texts())

        clickTab("Home")
        click("Operation mode")
        waitForText("Energy management")
    }
}
