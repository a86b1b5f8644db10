/*
 * Exercises My page and its settings, contact and link screens under Robolectric and the Compose
 * test rule. Each test is wrapped in job, which prints the screen's texts and the logged requests
 * on failure. Each test first reaches My page either by signing in (openMyPage) or through the
 * demo (openDemoMyPage). It then checks four things: what the screen shows, which requests the
 * test server logged, the values stored in the app's DataStoreManager (read through singleton),
 * and the intents the app started as Robolectric's shadows record them.
 * navigationFromWorkerThreads is needed only where a screen navigates from an Orbit side effect.
 */
package com.welnelor.mypage

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.MapView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Theme
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.enterCredentials
import com.welnelor.signin.signInAs
import com.welnelor.signin.waitForMain
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An app-wide singleton of the Hilt graph (the checked-in component keeps one Provider field per singleton). */
internal inline fun <reified T> singleton(): T {
    // The cast holds only when the application object is a Hilt-generated component manager;
    // otherwise it throws ClassCastException.
    val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
    // Takes the first declared field whose type is a Provider and whose generic type name reads
    // exactly, for example, javax.inject.Provider<com.welnelor.data.local.DataStoreManager>. If no
    // field matches, first throws NoSuchElementException.
    val field = component.javaClass.declaredFields.first {
        Provider::class.java.isAssignableFrom(it.type) && it.genericType.typeName == "javax.inject.Provider<${T::class.java.name}>"
    }
    // Lifts the Java access check so get works whatever the field's visibility is.
    field.isAccessible = true
    // Goes through the field's Provider rather than constructing anything itself, then casts
    // unchecked to T.
    return (field.get(component) as Provider<*>).get() as T
}

/** Clicks the (merged) node showing exactly [text], scrolling it into view first. */
internal fun AppTestBase.tap(text: String) {
    // Waits up to 20 s for any node with the text. A timeout is turned into an AssertionError that
    // lists what the screen did show.
    try {
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("\"$text\" not shown; the screen shows: ${texts()}", e)
    }
    // When several nodes carry the text, the first one in the tree is clicked.
    val node = compose.onAllNodes(hasText(text))[0]
    // Scrolling throws when no scrollable parent holds the node; runCatching ignores that, so the
    // click still happens.
    runCatching { node.performScrollTo() }
    node.performClick()
    // Waits for idle so the caller's next step sees the screen after the click.
    compose.waitForIdle()
}

/** Runs a test body; on failure prints the screen's texts and saves target/failed-[name].png. */
internal fun AppTestBase.job(name: String, body: () -> Unit) {
    try {
        body()
    } catch (t: Throwable) {
        // Any Throwable, whether an assertion or a timeout, is reported here and then rethrown
        // unchanged, so JUnit still marks the test failed.
        println("[$name] failed; the screen shows: ${texts()}")
        // Lists every logged request on its own indented line as method, path, query and status,
        // plus the first 200 characters of its body.
        println("[$name] requests: " + server.requests().joinToString("\n  ", "\n  ") { "${it.method} ${it.path} ${it.query} -> ${it.status} ${it.body.take(200)}" })
        // A screenshot that fails must not replace the original error, so its own exception is
        // dropped.
        runCatching { screenshot("failed-$name") }
        throw t
    }
}

/** Signs in as the Europe Gen3 owner and waits for Main. */
internal fun AppTestBase.signInGen3() = signInAs("gen3owner", "Gen3pass!")

/**
 * Runs [body] while the Lifecycle library takes every thread for the main thread. On a device a
 * side effect that an Orbit intent posts from its worker thread reaches the screen's
 * collectSideEffect on the main thread (the window's recomposer dispatches there); the Compose
 * test rule's recomposer resumes it on the posting thread instead, where navigating would fail
 * Lifecycle's main-thread check.
 */
internal fun <T> AppTestBase.navigationFromWorkerThreads(body: () -> T): T {
    // Only isMainThread is overridden; all other work still runs as DefaultTaskExecutor runs it.
    ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
        override fun isMainThread() = true
    })
    try {
        return body()
    } finally {
        // Resetting the delegate in finally means a failing body does not leave later tests
        // treating every thread as the main thread.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}

/** Signs in and opens My page, then [row] on it. */
internal fun AppTestBase.openMyPage(row: String? = null) {
    // Contact us appearing is taken as the sign that My page has loaded.
    signInGen3()
    tap("My page")
    waitForText("Contact us")
    // With row null, the helper stops on My page itself.
    row?.let { tap(it) }
}

class MyPageSettingsJobsTest : AppTestBase() {

    private fun waitForRequest(method: String, path: String, count: Int = 1) =
        compose.waitUntil(20_000) { server.requests(method, path).size >= count }

    /** Luminance (0–255) of the window's background at the left edge, half way down. */
    private fun backgroundLuminance(): Int {
        // Lets pending recomposition draw before the pixel is read.
        compose.waitForIdle()
        var c = 0
        // onActivity runs the block on the main thread and returns afterwards, so c holds the
        // pixel when it is read below.
        scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            // Draws the whole decor view into a new ARGB bitmap the size of the window.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            c = bitmap.getPixel(2, bitmap.height / 2)
        }
        // The weights 299/587/114 sum to 1000. Pure white (255,255,255) gives 255 and pure black
        // gives 0, so the theme test expects above 200 for light and below 60 for dark.
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
    }

    /** Taps the radio button (a clickable 16dp circle) drawn on the line of [label], left of it. */
    private fun tapRadioLeftOf(label: String) {
        // The last row scrolled into view keeps the radio buttons clear of the bottom bar, which
        // overlaps the lower edge of the tab's content.
        compose.onAllNodes(hasText("Open source licences"))[0].performScrollTo()
        // Uses the unmerged tree so these are the label's own bounds, not those of a merged row.
        val text = compose.onAllNodes(hasText(label), useUnmergedTree = true)[0]
        val bounds = text.fetchSemanticsNode().boundsInRoot
        // Clickables are fetched from the unmerged tree, and the click below indexes the same
        // list, so the matched node is the one clicked.
        val clickables = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        // Takes the last clickable that ends at or before the label's left edge and whose vertical
        // centre lies within the label's height. For example, a label spanning top 400 to bottom
        // 440 with left edge 100 accepts a circle with right 90 and centre y 420.
        val index = clickables.fetchSemanticsNodes().indexOfLast {
            it.boundsInRoot.right <= bounds.left && it.boundsInRoot.center.y in bounds.top..bounds.bottom
        }
        // indexOfLast returns -1 when nothing matches; the assertion then names the label instead
        // of failing on an index.
        assertTrue("no radio button left of \"$label\"", index >= 0)
        clickables[index].performClick()
        compose.waitForIdle()
    }

    /**
     * Depth-first search: returns the view itself if it has the type, otherwise the first hit
     * among its children in order, or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun j68_changeLanguage() {
        job("j68_changeLanguage") {
            openMyPage("App settings")
            waitForText("Language")
            tap("Language")
            waitForText("Select language")
            // The picker must offer at least these three languages.
            assertTrue(texts().containsAll(listOf("English", "Français", "Deutsch")))
            tap("Deutsch")
            tap("Select")
            // Done once the picker's title is gone and exactly one Deutsch text remains on screen.
            compose.waitUntil(10_000) { texts().count { it == "Deutsch" } == 1 && "Select language" !in texts() }
            // The choice is stored: read from the app's own DataStoreManager instance through the
            // Hilt graph.
            assertEquals(Language.DE, singleton<DataStoreManager>().language.data)
            // The choice is also applied: the activity's first configured locale is German.
            scenario!!.onActivity { assertEquals("de", it.resources.configuration.locales[0].language) }
            // My page's labels in German, then English again once English is chosen
            scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back on My page, the labels must now be in German.
            waitForText("App-Einstellungen")
            assertTrue(texts().containsAll(listOf("Kontakt", "Meine Seite")))
            // From here the taps use the German labels, since the whole screen has switched
            // language.
            tap("App-Einstellungen")
            tap("Sprache")
            tap("English")
            tap("Auswählen")
            // The German picker title disappearing marks English as applied.
            compose.waitUntil(10_000) { "Sprache auswählen" !in texts() }
            scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForText("App settings")
            assertTrue(texts().containsAll(listOf("Contact us", "My page")))
        }
    }

    @Test
    fun j69_changeTheme() {
        job("j69_changeTheme") {
            openMyPage("App settings")
            waitForText("Display theme")
            // Before the change, the background is light: luminance above 200.
            assertTrue(backgroundLuminance() > 200)
            tap("Display theme")
            tap("Dark mode")
            tap("Apply")
            // Waits until the dialog's Apply button is gone and Dark mode shows as the chosen
            // value.
            compose.waitUntil(10_000) { "Apply" !in texts() && "Dark mode" in texts() }
            // Checks that the stored value changed as well as the drawn colours.
            assertEquals(Theme.Dark, singleton<DataStoreManager>().theme.data)
            assertTrue(backgroundLuminance() < 60)
        }
    }

    @Test
    fun j70_alarmMailsOnAndOff() {
        job("j70_alarmMailsOnAndOff") {
            openMyPage("App settings")
            waitForText("Incident email")
            // gen3owner's profile says Y, so the radio starts on "Receive"
            tapRadioLeftOf("Don't receive")
            // Choosing Don't receive sends one PUT.
            waitForRequest("PUT", "/users/alarm-flags")
            // The pause lets the PUT's answer update the screen's state. Without it, the repeat
            // tap could still find Receive selected and send a second PUT.
            Thread.sleep(1000); compose.waitForIdle()   // the answer reaches the screen's state
            // the radio now stands on "Don't receive": a second tap sends nothing
            tapRadioLeftOf("Don't receive")
            tapRadioLeftOf("Receive")
            waitForRequest("PUT", "/users/alarm-flags", 2)
            Thread.sleep(500)
            // Reads alarmMailRecvFlag from each PUT body in order. Exactly N then Y shows that the
            // repeat tap sent nothing.
            val sent = server.requests("PUT", "/users/alarm-flags").map { it.json()!!.asJsonObject["alarmMailRecvFlag"].asString }
            assertEquals(listOf("N", "Y"), sent)
        }
    }

    @Test
    fun j71_openSourceLicences() {
        job("j71_openSourceLicences") {
            openMyPage("App settings")
            tap("Open source licences")
            // nextStartedActivity hands back the intent that the licences row started, and removes
            // it from the shadow's queue.
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(OssLicensesMenuActivity::class.java.name, intent.component?.className)
            // The app only asked to start the activity, so Robolectric builds it from that intent
            // and runs it through setup to create its views.
            val activity = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, intent).setup().get()
            val list = activity.window.decorView.find(ListView::class.java)!!
            // Each adapter item's string is one licence entry shown in the menu.
            val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
            assertEquals(22, names.size)
            assertTrue(names.contains("Retrofit"))
        }
    }

    @Test
    fun j72_versionAndRegion() {
        job("j72_versionAndRegion") {
            openMyPage("App settings")
            waitForText("Version")
            val t = texts()
            // Each value is the text that follows its label in the screen's text order.
            assertEquals("3.4.2", t[t.indexOf("Version") + 1])
            assertEquals("Europe", t[t.indexOf("Region") + 1])
        }
    }

    @Test
    fun j73_installationDetailsWithMap() {
        job("j73_installationDetailsWithMap") {
            openMyPage("Installation information")
            waitForText("Solar Berlin GmbH")
            val t = texts()
            assertEquals("200100001", t[t.indexOf("Home ID") + 1])
            assertTrue(t.contains("Unter den Linden 1, 10117 Berlin, Germany"))
            // The details screen must have fetched both the site's telemetries and the profile
            // information.
            assertTrue(server.requests("GET", "/devices/telemetries/200100001").isNotEmpty())
            assertTrue(server.requests("GET", "/devices/profiles/information").isNotEmpty())
            tap("Address")
            compose.waitForIdle()
            var map: MapView? = null
            // After Address is tapped, a MapView must be somewhere in the activity's view tree;
            // find walks the tree to locate it.
            scenario!!.onActivity { map = it.window.decorView.find(MapView::class.java) }
            assertTrue("the site map is placed", map != null)
        }
    }

    @Test
    fun j74_faqNineAnswers() {
        job("j74_faqNineAnswers") {
            openMyPage("FAQ")
            // Insertion-ordered map, so the questions are opened in this order; each answer is
            // matched only by its opening words.
            val answers = linkedMapOf(
                "How do I change my password?" to "Go to My page > Account settings > Change password.",
                "What is a second password?" to "If you signed up with a Google, Facebook or Apple account",
                "How do I read the energy flow?" to "Solar",
                "How do I set the energy backup level?" to "The energy backup level is the share of battery charge",
                "How do I change the operation mode?" to "The operation mode decides when the battery charges",
                "Why is my data not uploaded?" to "Data is not uploaded while your system is offline.",
                "How do I turn the system on or off?" to "Turning the system on",
                "What do the LED colours mean?" to "The LED on the system shows its status.",
                "What happens during a power outage?" to "During a power outage, the system disconnects from the grid",
            )
            answers.forEach { (question, answer) ->
                tap(question)
                // Each question opens a dialog with a Close button.
                waitForText("Close")
                assertTrue(question, texts().any { it.startsWith(answer) })
                tap("Close")
                // Waiting for Close to disappear keeps the next question's tap from landing on the
                // old dialog.
                compose.waitUntil(10_000) { "Close" !in texts() }
            }
        }
    }

    @Test
    fun j75_emailSupport() {
        job("j75_emailSupport") {
            val mailApp = ComponentName("com.example.mail", "com.example.mail.Compose")
            // Registers a mail activity for SENDTO mailto intents, so the app finds a handler and
            // starts the mail intent.
            shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).apply {
                addActivityIfNotPresent(mailApp)
                addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
            }
            openMyPage("Contact us")
            tap("Product issue")
            tap("Select")
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, intent.action)
            val uri = intent.data!!
            assertEquals("mailto", uri.scheme)
            // Splits at the first question mark: the address comes before it and the encoded query
            // after.
            val (address, query) = uri.encodedSchemeSpecificPart.split('?', limit = 2)
            // Splits each field at its first equals sign and decodes the value with Uri.decode. A
            // field without an equals sign maps to itself.
            val fields = query.split('&').associate { it.substringBefore('=') to Uri.decode(it.substringAfter('=')) }
            assertEquals("components@vendor-eu.example", address)
            assertEquals("DE - Product issue", fields["subject"])
            // The body must name the site's Home ID.
            assertTrue(fields["body"]!!.contains("Site ID : Home ID 200100001"))
        }
    }

    @Test
    fun j76_socialAndHomepageLinks() {
        job("j76_socialAndHomepageLinks") {
            openMyPage()
            // Sign out marks the lower edge of the link row; it is scrolled into view so that both
            // edges are on screen.
            val signOut = compose.onAllNodes(hasText("Sign out"), useUnmergedTree = true)[0]
            signOut.performScrollTo()
            // The bottom of Contact us is the row's upper edge.
            val top = compose.onAllNodes(hasText("Contact us"), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot.bottom
            val bottom = signOut.fetchSemanticsNode().boundsInRoot.top
            // Clickable nodes lying wholly between those two edges are taken as the link icons,
            // sorted left to right.
            val icons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.top > top && it.boundsInRoot.bottom < bottom }
                .sortedBy { it.boundsInRoot.left }
            assertEquals(4, icons.size)
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            val opened = icons.map { icon ->
                compose.onAllNodes(isRoot())[0].performTouchInput { this.click(icon.boundsInRoot.center) }
                compose.waitForIdle()
                // Each click must start one VIEW intent; its data string is collected in icon
                // order.
                app.nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
            }
            assertEquals(
                listOf(
                    "https://www.facebook.com/vendor.eu/",
                    "https://www.linkedin.com/company/vendor-eu/",
                    "https://www.instagram.com/vendor.eu/",
                    "https://www.vendor-eu.example/",
                ),
                opened
            )
        }
    }

    @Test
    fun j78_developerModeSwitchesServer() {
        job("j78_developerModeSwitchesServer") {
            // Signs in before changing the flavor, so the change applies to the screens opened
            // after it.
            signInGen3()
            // a non-Prod build (the flavor the dev-mode screen itself sets)
            singleton<AppBuildConfig>().flavor = BuildFlavor.Dev.name
            tap("My page")
            tap("개발자 모드")
            tap("서버 정보")
            // Choosing a server returns to sign-in through a side effect posted from a worker
            // thread, so the Lifecycle main-thread check has to be lifted.
            navigationFromWorkerThreads {
                tap("Stage Server")
                waitForText("Sign in")
            }
            // The chosen server is now held in CommonConfig.
            assertEquals(BuildFlavor.Stage, CommonConfig.buildFlavor)
            // Clearing the log leaves only the requests from the new sign-in.
            server.clearRequests()
            enterCredentials("gen3owner", "Gen3pass!")
            click("Sign in")
            compose.waitUntil(20_000) { server.requests("POST", "/login").isNotEmpty() }
            val login = server.requests("POST", "/login").last()
            // The new login's Origin header must name the stage host, showing that requests now go
            // to the chosen server.
            assertEquals("https://stage.cloud.example", login.headers.entries.first { it.key.equals("origin", true) }.value)
            waitForMain()
        }
    }

    // ------------------------------------------------------------------ rules and branches

    /** A mail app that takes mailto: links, so the app's resolveActivity finds a handler. */
    private fun installMailApp() {
        val mailApp = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).apply {
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        }
    }

    /** From the start: picks [region] on the sign-in screen and opens the demo's My page. */
    private fun openDemoMyPage(region: String) {
        launch()
        waitForText("Sign in", 30_000)
        // When the region is not on screen yet, opens the region picker through its United States
        // entry, scrolls the list to the region and selects it.
        if (texts().none { it == region }) {
            click("United States")
            waitForText("Select")
            // Scrolls the first scrollable list until a node with the region's text is in view.
            compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(region))
            // Clicks the last unmerged match, so the entry in the list is chosen rather than an
            // earlier text.
            compose.onAllNodes(hasText(region), useUnmergedTree = true).onLast().performClick()
            click("Select")
            waitForText(region)
        }
        tap("Try the demo")
        // The demo has opened once both the My page and Products labels are shown.
        compose.waitUntil(30_000) { texts().let { "My page" in it && "Products" in it } }
        tap("My page")
        waitForText("Contact us")
    }

    @Test
    fun developerModeHiddenInProdBuild() {
        job("developerModeHiddenInProdBuild") {
            openDemoMyPage("Europe")
            waitForText("Contact us")
            // In this build the row with this Korean label must be absent from My page.
            assertTrue("개발자 모드" !in texts())
        }
    }

    @Test
    fun inquiryMailForAustralianAcSystem() {
        job("inquiryMailForAustralianAcSystem") {
            installMailApp()
            launch()
            // Signs in in the Australia region, so the inquiry comes from the AC owner's site.
            signInAs("acowner", "AcOwner#2024", "Australia")
            tap("My page")
            tap("Contact us")
            tap("Product issue")
            tap("Select")
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            val (address, query) = intent.data!!.encodedSchemeSpecificPart.split('?', limit = 2)
            assertEquals("support@mail-au.example", address)
            // Decodes the subject taken from between subject= and the next ampersand; only its
            // topic suffix is checked.
            assertTrue(query, Uri.decode(query.substringAfter("subject=").substringBefore('&')).endsWith(" - Product issue"))
        }
    }

    @Test
    fun inquiryInDemoOpensNoMail() {
        job("inquiryInDemoOpensNoMail") {
            installMailApp()
            openDemoMyPage("Europe")
            tap("Contact us")
            tap("Product issue")
            tap("Select")
            // A mail handler is installed, so no started activity shows that the demo itself
            // starts no mail.
            assertEquals(null, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
        }
    }

    @Test
    fun alarmMailChoiceInDemoSendsNothing() {
        job("alarmMailChoiceInDemoSendsNothing") {
            openDemoMyPage("Europe")
            tap("App settings")
            waitForText("Incident email")
            tapRadioLeftOf("Receive")
            // Gives a PUT time to be sent, so that an empty log means none was sent rather than
            // that it had not arrived yet.
            Thread.sleep(1_000)
            compose.waitForIdle()
            assertTrue(server.requests("PUT", "/users/alarm-flags").isEmpty())
        }
    }
}
