/*
 * Runs the app end to end on the Energy tab against the test server. Each test signs in as the
 * Gen3 owner and opens the tab, waits for the requests the app makes, and compares what the charts
 * and texts show with the server's own answer to those requests. Chart contents are read by
 * walking the activity's view tree for BarChart views and taking each bar's stacked values. Server
 * series are multiplied by 1000 to give Wh per slot. Query parameters come from the server's
 * request log, and the mail tests also check the response status and the server's mailbox.
 */
package com.welnelor.energy

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.home.GEN3_SITE
import com.welnelor.home.clickTab
import com.welnelor.home.numbersUnder
import com.welnelor.home.replay
import com.welnelor.home.signInGen3
import com.welnelor.qonnect.AppTestBase
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.server.LoggedRequest

class EnergyJobsTest : AppTestBase() {

    /**
     * Request keys are this date plus a two-digit hour, e.g. 20260405 followed by 00 or 23.
     */
    private val day = DateTimeFormatter.ofPattern("yyyyMMdd")

    /** The bar charts (MPAndroidChart stand-in) on screen, in drawing order. */
    private fun barCharts(): List<BarChart> {
        val out = mutableListOf<BarChart>()
        // Depth-first, so the charts come out in view-tree order; index 0 is read as the energy
        // chart and 1 as the appliance chart.
        fun walk(v: View) {
            if (v is BarChart) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The walk runs on the activity through onActivity; the !! assumes the scenario is already
        // launched.
        scenario!!.onActivity { walk(it.window.decorView) }
        return out
    }

    /** The stacked values of every bar of [chart]. */
    private fun bars(chart: BarChart): List<List<Float>> =
        chart.data?.getDataSetByIndex(0)?.let { set -> (0 until set.entryCount).map { (set.getEntryForIndex(it) as BarEntry).yVals.toList() } }.orEmpty()

    /**
     * Every logged GET for user reports whose interval query matches.
     */
    private fun userReports(interval: String): List<LoggedRequest> =
        server.requests("GET", "/histories/user-reports").filter { it.query["interval"] == interval }

    /** Waits until the app asked for [interval] reports (from [from] if given) and returns that request. */
    private fun awaitReport(interval: String, from: String? = null): LoggedRequest {
        // Waits up to 20 s, then takes the last matching request, so a repeated fetch is the one
        // replayed.
        compose.waitUntil(20_000) { userReports(interval).any { from == null || it.query["from"] == from } }
        return userReports(interval).last { from == null || it.query["from"] == from }
    }

    /** The report's series [key] in Wh per slot, as the stand-in answers [request] (null slots count 0). */
    private fun series(request: LoggedRequest, key: String): List<Float> =
        replay(request)["data"].asJsonObject["result"].asJsonObject[key].asJsonArray.map { if (it.isJsonNull) 0f else (it.asDouble * 1000).toFloat() }

    /** Waits until the energy chart's produced stack (4th of 6 with every series selected) holds [expected]. */
    private fun awaitProducedBars(expected: List<Float>) {
        // Polls for up to 15 s. A missing chart, a different bar count, or a bar with no fourth
        // value (NaN never compares close) keeps it waiting. E.g. expected [0, 1200] matches bars
        // whose fourth values are within 0.01 of 0 and 1200.
        compose.waitUntil(15_000) {
            val chart = barCharts().firstOrNull() ?: return@waitUntil false
            val produced = bars(chart).map { it.getOrNull(3) ?: Float.NaN }
            produced.size == expected.size && produced.zip(expected).all { (a, b) -> kotlin.math.abs(a - b) < 0.01f }
        }
    }

    private fun openEnergyTab() {
        // The server clock is pinned at sign-in, while the tests take today from LocalDate.now()
        // themselves.
        server.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        signInGen3()
        clickTab("Energy")
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // a tall screen: the calendar sheet shows whole
    fun j53_energyHistoryCharts() {
        openEnergyTab()
        val today = LocalDate.now()
        // The day view asks for minute data from hour 00 to hour 23 of the shown day.
        val dayReport = awaitReport("minute", today.format(day) + "00")
        assertEquals(today.format(day) + "23", dayReport.query["to"])
        assertEquals(GEN3_SITE, dayReport.query["site_id"])
        assertEquals("Europe/Berlin", dayReport.query["timezone_id"])
        // type is a comma-separated list; extra series are allowed, but all seven of these must be
        // present.
        assertTrue(dayReport.query["type"]!!.split(",").containsAll(listOf("gen", "demand", "feedin", "con", "charge", "discharge", "soc")))
        awaitProducedBars(series(dayReport, "gen_data"))

        // Another day from the calendar.
        if (today.dayOfMonth > 1) {
            // Skipped on the first of the month, when yesterday falls in the previous month.
            val other = today.minusDays(1)
            // The date header, e.g. "05 Apr 2026", opens the calendar sheet.
            click(today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)))
            waitForText("Calendar")
            // Cells match on a long-form date substring such as "April 4, 2026" and must be
            // clickable.
            val cell = hasText(other.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH)), substring = true) and hasClickAction()
            compose.onAllNodes(cell)[0].performClick()
            click("Save")
            val otherReport = awaitReport("minute", other.format(day) + "00")
            assertEquals(other.format(day) + "23", otherReport.query["to"])
            awaitProducedBars(series(otherReport, "gen_data"))
        }

        clickTab("Month")
        // Month view: daily data starting on day 01 of the current month.
        val month = awaitReport("daily")
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyyMM")) + "01", month.query["from"])
        awaitProducedBars(series(month, "gen_data"))

        clickTab("Year")
        // Year view: monthly data from 01 to 12 of the current year.
        val year = awaitReport("monthly")
        assertEquals("${today.year}01", year.query["from"])
        assertEquals("${today.year}12", year.query["to"])
        awaitProducedBars(series(year, "gen_data"))

        clickTab("Lifetime")
        // Lifetime view: yearly data; only the end year is checked.
        val lifetime = awaitReport("yearly")
        assertEquals("${today.year}", lifetime.query["to"])
        awaitProducedBars(series(lifetime, "gen_data"))
    }

    @Test
    fun j54_applianceEnergyHistory() {
        openEnergyTab()
        // Waits for the appliance chart request for this site.
        compose.waitUntil(20_000) { server.requests("GET", "/smart-things/charts/$GEN3_SITE").isNotEmpty() }
        val request = server.lastRequest("GET", "/smart-things/charts/$GEN3_SITE")!!
        val today = LocalDate.now().format(day)
        assertEquals(today + "00", request.query["from"])
        assertEquals(today + "23", request.query["to"])
        assertEquals("minute", request.query["interval"])

        // The appliance chart: per slot, the appliances' sum in Wh; its header: the day's total.
        val answer = replay(request)["data"].asJsonObject
        // Each appliance's slots become its gen values in Wh. Empty lists are dropped so they
        // cannot set the slot count.
        val slots = answer.entrySet().map { (_, list) -> list.asJsonArray.map { it.asJsonObject["gen"].asDouble * 1000 } }
            .filter { it.isNotEmpty() }
        // The slot count comes from the first remaining appliance, and shorter lists add 0 for
        // their missing slots; e.g. [100, 200] and [50] give [150, 200].
        val perSlot = slots.first().indices.map { i -> slots.sumOf { it.getOrNull(i) ?: 0.0 } }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Home appliances").fetchSemanticsNodes().isNotEmpty() }
        // The appliance section is scrolled into view before its chart is read.
        compose.onAllNodesWithText("Home appliances")[0].performScrollTo()
        compose.waitUntil(15_000) {
            val chart = barCharts().getOrNull(1) ?: return@waitUntil false
            val sums = bars(chart).map { it.sum() }
            // The chart may hold more bars than the answer; only the answered slots are compared.
            sums.size >= perSlot.size && perSlot.indices.all { kotlin.math.abs(sums[it] - perSlot[it]) < 0.01 }
        }
        // The header total is every gen number in the answer summed and multiplied by 1000, then
        // formatted with the app's own Wh formatter so the unit and rounding match.
        val total = numbersUnder(answer, "gen").sum() * 1000
        waitForText(total.toFormattedValueWithUnit(DataUnit.Wh))
    }

    @Test
    fun j55_mailAnnualReport() {
        openEnergyTab()
        // The annual report entry is scrolled into view and opened before its mail button is used.
        compose.onAllNodesWithText("Annual report")[0].performScrollTo().performClick()
        compose.waitForIdle()
        waitForText("Send email")
        click("Send email")
        waitForText("Sent")

        // The server's log must show the mail request accepted with 200.
        val post = server.lastRequest("POST", "/histories/annual-reports/$GEN3_SITE/mail")!!
        assertEquals(200, post.status)
        val body = post.json()!!.asJsonObject
        assertEquals("${LocalDate.now().year}", body["year"].asString)
        assertEquals("PDF", body["fileType"].asString)
        // The server's mailbox shows a mail to the account's address with the current year in its
        // subject.
        val mail = server.mailbox().last()
        assertEquals("gen3.owner@example.com", mail.to)
        assertTrue(mail.subject, mail.subject.contains("${LocalDate.now().year}"))
    }

    @Test
    fun j55_invalidMailAddressIsRefused() {
        // The stored address is made malformed under the state lock before sign-in, so the server
        // refuses the mail request with 400 and sends nothing.
        synchronized(server.state.lock) { server.state.user("gen3owner")!!.addProperty("email", "gen3.owner(at)example") }
        openEnergyTab()
        compose.onAllNodesWithText("Annual report")[0].performScrollTo().performClick()
        compose.waitForIdle()
        click("Send email")
        waitForText("Email not sent")
        assertEquals(400, server.lastRequest("POST", "/histories/annual-reports/$GEN3_SITE/mail")!!.status)
        assertTrue(server.mailbox().isEmpty())
    }
}
