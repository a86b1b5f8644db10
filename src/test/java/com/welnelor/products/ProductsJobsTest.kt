package com.welnelor.products

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.espresso.Espresso
import com.welnelor.products.ac_module.util.ArrayAndMapperUtil
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.enterCredentials
import com.welnelor.signin.signInAs
import com.welnelor.signin.waitForMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.str

/** Jobs J25–J35: the Products tab, the energy storage screens and the AC product screens. */
@Config(qualifiers = "w411dp-h891dp")
class ProductsJobsTest : AppTestBase() {

    @Test
    fun j25_browseProducts() {
        openProducts(GEN3)
        waitForText("Energy storage")
        val shown = texts()
        assertTrue(shown.toString(), "Energy management" in shown && "Home appliances" in shown)
        assertFalse(shown.toString(), shown.any { it.startsWith("AC ") })
    }

    @Test
    fun j26_energyStorageStatus() {
        openProducts(GEN3)
        click("Energy storage")
        waitForText("Energy backup")
        compose.waitUntil(10_000) {
            server.requests("GET", "/storm-cover/alerts/200100001").isNotEmpty() &&
                server.requests("GET", "/profiles/id/124001230510000001/configurations").isNotEmpty()
        }
        val shown = texts()
        // Seed: two battery racks, backup reserve 20 %; the SoC comes from the telemetry.
        assertTrue(shown.toString(), "Battery SoC" in shown && "x2" in shown && "20%" in shown && "Inverter" in shown)
        assertTrue(shown.toString(), "Storm cover" !in shown && "Battery permission" !in shown)
    }

    @Test
    fun j26_gen2StorageStatus() {
        signInAs("gen2owner", "Gen2pass!")
        click("Products")
        waitForText("Energy storage")
        assertFalse(texts().toString(), "Energy management" in texts()) // read as a Gen2 system
        click("Energy storage")
        waitForText("Energy backup")
        compose.waitUntil(10_000) { server.requests("GET", "/devices/telemetries/200100003").isNotEmpty() && "x1" in texts() }
        val shown = texts()
        // Seed: one battery rack, backup reserve 30 % (Gen2 reads backup_soc); Gen2 has no energy management.
        assertTrue(shown.toString(), "Battery SoC" in shown && "x1" in shown && "30%" in shown && "Inverter" in shown)
        assertFalse(shown.toString(), "Storm cover" in shown || "Battery permission" in shown)
    }

    @Test
    fun j26_foxEssStorageStatus() {
        signInAs("foxowner", "FoxPass#24")
        click("Products")
        click("Energy storage")
        waitForText("Energy backup")
        compose.waitUntil(10_000) { server.requests("GET", "/devices/telemetries/200100004").isNotEmpty() && "x3" in texts() }
        val shown = texts()
        // Seed: three FoxESS batteries, backup reserve 15 %.
        assertTrue(shown.toString(), "Battery SoC" in shown && "x3" in shown && "15%" in shown && "Inverter" in shown)
        assertFalse(shown.toString(), "Storm cover" in shown || "Battery permission" in shown)
        // A FoxESS inverter is a Q.HUB with the site's Fox box beside it.
        click("Inverter")
        clickPlaced("Product information")
        waitForText("Q.HUB")
        assertTrue(texts().toString(), "S/N: FXB240920000001" in texts())
    }

    @Test
    fun j27_acBatteryStatus() {
        openProducts(AC)
        click("Energy storage")
        // Seed: storm cover flag 1, read after the telemetries
        compose.waitUntil(15_000) { texts().let { "Enabled" in it && "Import only" in it && "x2" in it } }
        val shown = texts()
        // Seed: storm cover flag 1, import-only flag set, two batteries; AC has no inverter tab.
        assertTrue(shown.toString(), "Storm cover" in shown && "Enabled" in shown && "Import only" in shown && "x2" in shown)
        assertFalse(shown.toString(), "Inverter" in shown)
        assertNotNull(server.lastRequest("GET", "/profiles/id/135002240301000011/configurations"))
    }

    @Test
    fun j28_setBackupReserve() {
        openProducts(GEN3)
        click("Energy storage")
        clickRow("Energy backup")
        waitForText("20%")
        stepButtons()[1].performClick()
        waitForText("25%")
        click("Save")
        waitForText("Saved!")
        val sync = server.lastRequest("POST", "/control/apis/v2/devices/124001230510000001/configurations/sync")
        assertEquals("25", sync!!.json()!!.asJsonObject.get("batteryBackupSoc").asString)
        pressBack() // the saved dialog
        pressBack() // the settings screen
        // Back on the storage screen the reserve is read again from the telemetry.
        waitForText("Battery SoC")
        waitForText("25%")
    }

    @Test
    fun j28_acBackupReserveGoesToTheSite() {
        openProducts(AC)
        click("Energy storage")
        clickRow("Energy backup")
        waitForText("20%")
        stepButtons()[0].performClick()
        waitForText("15%")
        click("Save")
        waitForText("Saved!")
        // AC batteries are set through the site endpoint, aimed at the AC storage.
        val body = server.lastRequest("POST", "/control/apis/v2/devices/site/200100002/configurations/sync")!!.json()!!.asJsonObject
        assertEquals("aces", body.str("target"))
        assertEquals("15", body.str("batteryBackupSoc"))
        pressBack()
        pressBack()
        waitForText("Battery permission")
        waitForText("15%")
    }

    @Test
    fun j28_backupReserveNotRaisedPast100() {
        openProducts(GEN3)
        click("Energy storage")
        clickRow("Energy backup")
        waitForText("20%")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(100f) }
        waitForText("100%")
        val plus = stepButtons()[1]
        plus.assertIsNotEnabled()
        plus.performClick()
        compose.waitForIdle()
        assertTrue(texts().toString(), texts().none { it == "105%" })
        click("Save")
        waitForText("Saved!")
        val sync = server.lastRequest("POST", "/configurations/sync")
        assertEquals("100", sync!!.json()!!.asJsonObject.get("batteryBackupSoc").asString)
    }

    @Test
    fun j29_batteryPackInfo() {
        openProducts(GEN3)
        click("Energy storage")
        clickRow("Product information")
        waitForText("Battery packs")
        val shown = texts()
        assertTrue(shown.toString(), "S/N: QB51230510000101" in shown && "S/N: QB51230510000102" in shown)
        assertTrue(shown.toString(), shown.count { it == "Installation date: 10 May, 2023" } == 2)
    }

    @Test
    fun j30_inverterInfo() {
        openProducts(GEN3)
        click("Energy storage")
        waitForText("Energy backup")
        click("Inverter")
        clickPlaced("Product information")
        waitForText("Q.VOLT")
        val shown = texts()
        assertTrue(shown.toString(), "S/N: 124001230510000001" in shown && "Installation date: 10, May, 2023" in shown)
    }

    @Test
    fun j31_importOnlyPermissionInfo() {
        openProducts(AC)
        click("Energy storage")
        clickRow("Battery permission")
        waitForText("Allow charging from the grid")
        val shown = texts()
        assertTrue(shown.toString(), "Import only" in shown && "Do not allow charging from the grid" in shown)
    }

    @Test
    fun j32_stormCoverSetting() {
        openProducts(AC)
        click("Energy storage")
        waitForText("Enabled")
        clickRow("Storm cover")
        // Alerts and the site configuration (flag on, charge from solar) are read.
        waitForText("Charge from solar and grid")
        compose.waitUntil(10_000) { texts().any { it.startsWith("SEVERE_THUNDERSTORM") } }
        assertNotNull(server.lastRequest("GET", "/storm-cover/alerts/200100002"))
        click("Charge from solar and grid")
        click("Save")
        waitForText("Saved!")
        var body = server.lastRequest("POST", "/control/apis/v2/devices/site/200100002/configurations/sync")!!.json()!!.asJsonObject
        assertEquals("site", body.str("target"))
        assertEquals(1, body.get("stormCoverFlag").asInt)
        assertEquals(1, body.get("stormCoverChargeType").asInt)
        pressBack() // the saved dialog
        compose.onNode(isToggleable()).performClick()
        click("Save")
        waitForText("Saved!")
        body = server.lastRequest("POST", "/configurations/sync")!!.json()!!.asJsonObject
        assertEquals(0, body.get("stormCoverFlag").asInt)
        pressBack()
        pressBack()
        // The storage screen reads the flag back from the alerts.
        waitForText("Disabled")
    }

    @Test
    fun j32_unsavedStormCoverAsksBeforeLeaving() {
        openProducts(AC)
        click("Energy storage")
        waitForText("Battery permission")
        Thread.sleep(500); compose.waitForIdle()   // the storage's settings loaded before the row is tapped
        clickRow("Storm cover")
        waitForText("Charge from solar and grid")
        click("Charge from solar and grid")
        clickToolbarBack()
        waitForText("Leave without saving?")
        compose.onAllNodesWithText("Leave", useUnmergedTree = true)[0].performClick()
        waitForText("Battery permission")
        assertTrue(server.requests("POST", "/configurations/sync").isEmpty())
    }

    @Test
    fun j33_acModulePortal() {
        openProducts(AC)
        openProduct("AC module")
        var web: WebView? = null
        compose.waitUntil(10_000) { scenario!!.onActivity { web = findWebView(it.window.decorView) }; web != null }
        val url = server.url + "/user/mobile/smartmodule"
        compose.waitUntil(10_000) { shadowOf(web).lastLoadedUrl != null }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertNotNull(shadowOf(web).getJavascriptInterface("webToAppCall"))
        // The portal page reads the access_token cookie: it must be the signed-in user's token.
        val cookie = CookieManager.getInstance().getCookie(url).orEmpty()
        val token = cookie.split(";").map { it.trim() }.first { it.startsWith("access_token=") }.substringAfter("=")
        assertEquals("acowner", server.state.userForToken(token)?.str("user_id"))
        // The page asks for its context through the bridge; the app answers with theme and language.
        postToApp(web!!, """{"action":"mapper_load_appCtx","callback":""}""")
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.startsWith("appToWebCall.loadAppCtx({\"theme\":\"light\",\"langCd\":"))
    }

    @Test
    fun j33_monthPickerHandsTheMonthToThePage() {
        openProducts(AC)
        openProduct("AC module")
        var web: WebView? = null
        compose.waitUntil(10_000) { scenario!!.onActivity { web = findWebView(it.window.decorView) }; web != null }
        postToApp(web!!, """{"action":"mapper_open_calendar","callback":"","params":"month"}""")
        waitForText("Save")
        click("Save")
        val now = org.joda.time.LocalDateTime.now()
        assertEquals("appToWebCall.setDate(\"${now.year * 100 + now.monthOfYear}\")", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun j34_acCombinerAndModules() {
        openProducts(AC)
        openProduct("AC combiner")
        waitForText("Microinverter")
        assertTrue(texts().toString(), "x8" in texts())
        clickRow("Product information")
        waitForText("AC module information")
        val shown = texts()
        assertTrue(shown.toString(), "S/N: 135003240301000021" in shown && "Installation date: 01 Mar, 2024" in shown)
        // The module list opens from the arrow beside the count, each module from its own arrow.
        clickArrowBeside("8")
        waitForText("AC module 1")
        clickArrowBeside("AC module 1")
        waitForText("Microinverter S/N QMI400240301001")
        assertTrue(texts().toString(), texts().any { it.startsWith("Power class 400") })
    }

    @Test
    fun j35_acHubAndGenerator() {
        openProducts(AC)
        openProduct("AC hub")
        waitForText("Generator")
        assertTrue(texts().toString(), "Disconnected" in texts() && "x2" in texts())
        clickRow("Product information")
        waitForText("S/N: QHUB240301000031")
        assertTrue(texts().toString(), "Installation date: 01 Mar, 2024" in texts())
    }

    // ------------------------------------------------------------------ helpers

    private class Account(val id: String, val password: String, val region: String)

    /**
     * Signs in and opens the Products tab. Like signInAs, but "Sign in" is pressed only once the
     * button is enabled: the ID/password checks that enable it run as separate intents and may
     * still be running right after the typing.
     */
    private fun openProducts(account: Account) {
        launch()
        enterCredentials(account.id, account.password, account.region)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sign in") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Sign in")
        waitForMain()
        click("Products")
    }

    private fun openProduct(name: String) {
        waitForText("Products")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(name))
        click(name)
    }

    /** Scrolls a row of a scrolling screen into view (it may lie under the bottom bar) and clicks it. */
    private fun clickRow(text: String) {
        waitForText(text)
        val node = compose.onAllNodesWithText(text, useUnmergedTree = true)[0]
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
    }

    private fun pressBack() {
        Espresso.pressBack()
        compose.waitForIdle()
    }

    /** Clicks the clickable node level with (and right of) the text node [text]. */
    private fun clickArrowBeside(text: String) {
        val label = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()[0].boundsInRoot
        val all = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val nodes = all.fetchSemanticsNodes()
        all[nodes.indices.first { val b = nodes[it].boundsInRoot; kotlin.math.abs(b.center.y - label.center.y) < 8f && b.left >= label.right }]
            .performClick()
        compose.waitForIdle()
    }

    /** The toolbar's back button: the clickable node nearest the top left corner. */
    private fun clickToolbarBack() {
        val all = compose.onAllNodes(hasClickAction())
        val nodes = all.fetchSemanticsNodes()
        all[nodes.indices.minBy { nodes[it].boundsInRoot.top + nodes[it].boundsInRoot.left }].performClick()
        compose.waitForIdle()
    }

    /** Clicks the first node with this text that lies inside the window (a pager keeps off-screen pages). */
    private fun clickPlaced(text: String) {
        val width = compose.onAllNodes(isRoot()).fetchSemanticsNodes()[0].size.width
        val nodes = compose.onAllNodesWithText(text, useUnmergedTree = true)
        compose.waitUntil(5_000) {
            nodes.fetchSemanticsNodes().any { it.boundsInRoot.left >= 0f && it.boundsInRoot.left < width }
        }
        val i = nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.left >= 0f && it.boundsInRoot.left < width }
        nodes[i].performClick()
        compose.waitForIdle()
    }

    /** The battery settings' minus and plus buttons: the clickable boxes level with the value. */
    private fun stepButtons() = compose.onAllNodes(hasClickAction()).let { all ->
        val value = compose.onAllNodes(SemanticsMatcher("value") { n: SemanticsNode ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text.endsWith("%") } == true
        }, useUnmergedTree = true).fetchSemanticsNodes()[0].boundsInRoot
        val nodes = all.fetchSemanticsNodes()
        nodes.indices.filter { val b = nodes[it].boundsInRoot; kotlin.math.abs(b.center.y - value.center.y) < 8f && b.left > value.right }
            .sortedBy { nodes[it].boundsInRoot.left }.map { all[it] }
    }

    /** Sends a message from the page to the app's bridge, as the page's script would. */
    private fun postToApp(web: WebView, message: String) {
        val bridge = shadowOf(web).getJavascriptInterface("webToAppCall") as ArrayAndMapperUtil
        bridge.postMessage(message)
        compose.waitForIdle()
    }

    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }

    companion object {
        private val GEN3 = Account("gen3owner", "Gen3pass!", "Europe")
        private val AC = Account("acowner", "AcOwner#2024", "Australia")
    }
}
