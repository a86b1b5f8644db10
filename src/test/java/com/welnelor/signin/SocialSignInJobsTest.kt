/*
 * Drives the social sign-in journeys end to end. Each test launches the app, picks a region and
 * presses a provider's button. It then plays the user's part in that client's account dialog or
 * web pages, waits for Home or an error text, and checks the requests the server recorded. The
 * file-level helpers play Android's part: rootActivity reads the running activity,
 * answerAccountDialog fills the latest AlertDialog, and completeStartedActivity runs the activity
 * started for a result and hands its result back to RootActivity. Tokens the app sent are checked
 * by decoding their JWT payload with claims.
 */
package com.welnelor.signin

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.RootActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * onActivity runs its block on the main thread before it returns, so the captured activity is set
 * by the time it is read. It fails if no scenario was launched.
 */
internal fun AppTestBase.rootActivity(): RootActivity {
    var activity: RootActivity? = null
    scenario!!.onActivity { activity = it }
    return activity!!
}

/** The user's part in a stand-in's account dialog: types [values] into its fields and continues. */
internal fun AppTestBase.answerAccountDialog(vararg values: String) {
    // The wait goes through the compose rule so that the main looper is idled while polling. On
    // timeout it saves a screenshot and rethrows with the screen's texts and every recorded
    // request.
    try {
        compose.waitUntil(10_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    } catch (e: Throwable) {
        screenshot("social-sign-in-no-dialog")
        throw AssertionError("no account dialog; the screen shows: ${texts()}; requests: ${server.requests().map { "${it.method} ${it.path} ${it.status}" }}", e)
    }
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    val fields = mutableListOf<EditText>()
    // A depth-first walk collects the EditTexts in layout order, so values[i] goes into the i-th
    // field. Passing more values than there are fields throws IndexOutOfBoundsException.
    fun walk(v: View) {
        if (v is EditText) fields += v
        if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(dialog.window!!.decorView)
    values.forEachIndexed { i, text -> fields[i].setText(text) }
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // Idling runs what the button's click posted to the main thread before the caller checks the
    // screen.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Android's part for the activity the app started for a result (the stand-in Google sign-in
 * page): runs it, lets the user answer its dialog and hands its result back to RootActivity.
 */
internal fun AppTestBase.completeStartedActivity(vararg values: String) {
    compose.waitForIdle()
    val root = rootActivity()
    // Takes the next recorded start-for-result off RootActivity's shadow. The assertion makes sure
    // it is the Google sign-in activity before that activity is built from its intent.
    val started = shadowOf(root).nextStartedActivityForResult
    assertEquals(SignInHubActivity::class.java.name, started.intent.component!!.className)
    val page = Robolectric.buildActivity(SignInHubActivity::class.java, started.intent).setup().get()
    answerAccountDialog(*values)
    // Hands back the page's result code and intent as if the page had finished, so RootActivity
    // handles them under the original request.
    shadowOf(root).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    compose.waitForIdle()
}

/**
 * J09-J12: Microsoft (US), Google, Facebook and Apple sign-in through the stand-ins of stubs/
 * (MSAL, Google Sign-In, Facebook Login; Apple's pages on the stand-in server).
 */
class SocialSignInJobsTest : AppTestBase() {

    @Test
    fun j09_signInWithMicrosoft() {
        launch()
        clickMicrosoftSignIn()
        answerAccountDialog("us.owner@example.com")
        waitForHome()
        val profile = server.lastRequest("GET", "/users/profiles")!!
        // The bearer token's payload must name the account typed into the dialog. The token
        // endpoint must be hit exactly once.
        assertEquals("us.owner@example.com", claims(profile.headers.bearer())["preferred_username"])
        assertEquals(1, server.requests("GET", "/standin/ms-token").size)
    }

    @Test
    fun j10_signInWithGoogle() {
        launch()
        pickRegion("United States", "Europe")
        // The social buttons are found by content description, and each is scrolled into view
        // before the click.
        compose.onNodeWithContentDescription("sns_google").performScrollTo().performClick()
        completeStartedActivity("google.owner@example.com", "Greta Vogel")
        waitForHome()
        val social = server.lastRequest("POST", "/login/social")!!
        assertEquals("GOOGLE", social.headers.value("Issuer"))
        assertEquals("google.owner@example.com", claims(social.headers.value("Issuer_token"))["email"])
    }

    @Test
    fun j11_signInWithFacebook() {
        launch()
        pickRegion("United States", "Europe")
        compose.onNodeWithContentDescription("sns_facebook").performScrollTo().performClick()
        answerAccountDialog("facebook.owner@example.com", "Finn Berg")
        waitForHome()
        val social = server.lastRequest("POST", "/login/social")!!
        assertEquals("FACEBOOK", social.headers.value("Issuer"))
        assertTrue(social.body.contains("facebook.owner@example.com"))
    }

    @Test
    fun j12_signInWithApple() {
        launch()
        pickRegion("United States", "Europe")
        compose.onNodeWithContentDescription("sns_apple").performScrollTo().performClick()
        finishApplePages("apple.owner@example.com")
        waitForHome()
        val social = server.lastRequest("POST", "/login/social")!!
        assertEquals("APPLE", social.headers.value("Issuer"))
        assertEquals("apple.owner@example.com", claims(social.headers.value("Issuer_token"))["email"])
    }

    /** J15: an unknown Google account leads to SocialAgreement → SocialInput → join, and it then signs in. */
    @Test
    fun j15_createAccountFromSocialSignIn() {
        launch()
        pickRegion("United States", "Europe")
        compose.onNodeWithContentDescription("sns_google").performScrollTo().performClick()
        completeStartedActivity("nina.neu@example.com", "Nina Neu")
        waitForText("Terms of Service")
        click("Accept all")
        // "Accept and continue" stays disabled until the terms are accepted, so the test waits for
        // it to be enabled before clicking.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Accept and continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Accept and continue")
        waitForText("Enter your home ID")
        clickFieldBelow("Region*")
        click("Next")
        val fields = compose.onAllNodes(hasSetTextAction())
        val n = fields.fetchSemanticsNodes().size
        // Counting from the end fills the last three text fields and skips any above them. For
        // example, with five fields the indices are 2, 3 and 4.
        fields[n - 3].performTextInput("15712345678")
        fields[n - 2].performTextInput("200100001")
        fields[n - 1].performTextInput("482913")
        val create = compose.onAllNodes(hasText("Create account") and hasClickAction())
        // A node without the Disabled property is enabled. Several nodes may read "Create
        // account", so the wait ends once any is enabled, and then the last one is pressed.
        compose.waitUntil(10_000) { create.fetchSemanticsNodes().any { SemanticsProperties.Disabled !in it.config } }
        create.onLast().performClick()
        waitForText("All done")
        val join = server.lastRequest("POST", "/users/join")!!
        assertEquals("GOOGLE", join.headers.value("Issuer"))
        assertEquals("nina.neu@example.com", claims(join.headers.value("Issuer_token"))["email"])
        assertTrue(join.body.contains("200100001") && join.body.contains("Nina Neu"))

        // After Done, the same Google account signs in again, and this time it must reach Home
        // through a social login.
        click("Done")
        compose.onNodeWithContentDescription("sns_google").performScrollTo().performClick()
        completeStartedActivity("nina.neu@example.com", "Nina Neu")
        waitForHome()
        assertEquals("GOOGLE", server.lastRequest("POST", "/login/social")!!.headers.value("Issuer"))
    }

    // ---------------------------------------------------------------- rules and error paths

    /** J09 end to end: the next start resumes the US session with MSAL's silent refresh. */
    @Test
    fun usSessionResumesWithSilentRefresh() {
        launch()
        clickMicrosoftSignIn()
        answerAccountDialog("us.owner@example.com")
        waitForHome()
        server.clearRequests()
        // relaunch restarts RootActivity within the same test. Because requests were cleared just
        // before, only the second start's requests are checked, and the silent refresh must be
        // among them.
        relaunch()
        waitForHome()
        assertTrue("the silent refresh", server.requests("GET", "/standin/ms-token").isNotEmpty())
        val resumed = server.lastRequest("GET", "/devices/profiles/information")!!
        assertEquals("us.owner@example.com", claims(resumed.headers.bearer())["preferred_username"])
    }

    @Test
    fun microsoftAccountUnknownToTheIdentityServerShowsServerError() {
        launch()
        clickMicrosoftSignIn()
        answerAccountDialog("nobody@example.com")
        waitForText("A server error occurred")
        assertTrue(server.requests("GET", "/users/profiles").isEmpty())
    }

    @Test
    fun googleAccountRegisteredOtherwiseIsAlreadyInUse() {
        launch()
        pickRegion("United States", "Europe")
        compose.onNodeWithContentDescription("sns_google").performScrollTo().performClick()
        completeStartedActivity("gen3.owner@example.com", "Anna Schmidt")
        waitForText("This account is already in use.")
        assertTrue(server.requests("POST", "/login/social").isEmpty())
    }

    @Test
    fun appleIdHidingItsEmailIsRefused() {
        launch()
        pickRegion("United States", "Europe")
        compose.onNodeWithContentDescription("sns_apple").performScrollTo().performClick()
        finishApplePages("h7k2p9x4qz@privaterelay.appleid.com")
        waitForText("Your Apple ID hides its email address")
        // Neither the email check nor the social login may reach the server: the app refuses the
        // account itself.
        assertTrue(server.requests("GET", "/validations/email-user-id").isEmpty())
        assertTrue(server.requests("POST", "/login/social").isEmpty())
    }

    @Test
    fun facebookAccountWithoutEmailIsRefused() {
        launch()
        pickRegion("United States", "Europe")
        compose.onNodeWithContentDescription("sns_facebook").performScrollTo().performClick()
        answerAccountDialog("", "Finn Berg")
        waitForText("has not been verified")
        assertTrue(server.requests("POST", "/login/social").isEmpty())
    }

    // ---------------------------------------------------------------- helpers

    private fun textFields() = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size

    /**
     * Waits for the sign-in screen, opens the sheet by clicking the current region's text, then
     * clicks the region and Select. Unlike pickInSheet it does not scroll, so the region must
     * already be composed.
     */
    private fun pickRegion(current: String, region: String) {
        waitForText("Sign in", 30_000)
        click(current)
        click(region)
        click("Select")
    }

    /** Clicks the field button under the label [label] (the label itself is not clickable). */
    private fun clickFieldBelow(label: String) {
        // Picks the nearest clickable, non-text node whose top is at or below the label's bottom
        // and whose span covers the label's left edge, with 1px slack. For example, a label at
        // left 16 and bottom 40 matches a box at top 48 spanning 0 to 300, but not one starting at
        // left 20. minBy throws if no node matches.
        val l = compose.onAllNodesWithText(label, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
        val box = compose.onAllNodes(hasClickAction() and !hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top >= l.bottom - 1 && it.boundsInRoot.left <= l.left + 1 && it.boundsInRoot.right > l.left }
            .minBy { it.boundsInRoot.top }
        // The fetched node cannot be clicked directly, so it is matched again by its semantics id.
        compose.onNode(SemanticsMatcher("node ${box.id}") { it.id == box.id }, useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    private fun relaunch() {
        scenario!!.close()
        launch()
    }

    private fun waitForHome(timeoutMs: Long = 30_000) {
        try {
            // Same condition as waitForMain, but on timeout it saves a screenshot and lists the
            // recorded requests.
            compose.waitUntil(timeoutMs) { texts().let { "Home" in it && "Products" in it && "My page" in it } }
        } catch (e: Throwable) {
            screenshot("social-sign-in-failed")
            throw AssertionError("Main not reached; the screen shows: ${texts()}; requests: ${server.requests().map { "${it.method} ${it.path} ${it.status}" }}", e)
        }
    }

    /** US "Sign in": pressed again while the Microsoft client is still being created (it ignores earlier presses). */
    private fun clickMicrosoftSignIn() {
        // Makes up to three presses, each followed by a 5 s wait for a dialog. It returns at the
        // first dialog, otherwise it falls through silently and leaves the failure for
        // answerAccountDialog to report.
        repeat(3) {
            click("Sign in")
            try {
                compose.waitUntil(5_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
                return
            } catch (e: Throwable) {
                // not created yet: press again
            }
        }
    }

    /**
     * The browser's part in the Apple web view: loads the page the app opened (the stand-in's
     * /auth/authorize), submits the form of [email]'s account, follows the callback's redirect and
     * tells the app's web view client that the final page has loaded.
     */
    private fun finishApplePages(email: String) {
        compose.waitForIdle()
        var webView: WebView? = null
        fun walk(v: View) {
            if (v is WebView) webView = v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        // The decor view is walked again on each poll because the web view may be added later. The
        // wait ends once the shadow records a loaded URL.
        compose.waitUntil(10_000) { walk(rootActivity().window.decorView); webView?.let { shadowOf(it).lastLoadedUrl } != null }
        // Robolectric's WebView only records URLs, so the page is fetched directly, and the form
        // offering "Continue as" the email is chosen.
        val page = URL(shadowOf(webView!!).lastLoadedUrl).readText()
        val form = Regex("""<form method="post" action="([^"]+)">(.*?)</form>""").findAll(page)
            .first { it.groupValues[2].contains("Continue as $email") }
        // The hidden inputs become a urlencoded body with only the values encoded. For example,
        // name a with value "x y" gives a=x+y.
        val fields = Regex("""<input type="hidden" name="([^"]+)" value="([^"]*)">""").findAll(form.groupValues[2])
            .joinToString("&") { it.groupValues[1] + "=" + URLEncoder.encode(it.groupValues[2], "UTF-8") }
        val post = URL(form.groupValues[1]).openConnection() as HttpURLConnection
        // Redirects are not followed, so the callback's Location header can be read.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write(fields.toByteArray()) }
        // A relative Location is resolved against the form's action URL, and the landing page it
        // points to must answer 200.
        val landing = URL(URL(form.groupValues[1]), post.getHeaderField("Location")).toString()
        assertEquals(200, (URL(landing).openConnection() as HttpURLConnection).responseCode)
        // The shadow web view never reports a finished page on its own, so the app's client is
        // told directly that the landing URL has loaded.
        shadowOf(webView!!).webViewClient.onPageFinished(webView!!, landing)
        compose.waitForIdle()
    }

    /**
     * Header names are matched ignoring case. A missing header throws NoSuchElementException.
     */
    private fun Map<String, String>.value(name: String): String =
        entries.first { it.key.equals(name, true) }.value

    private fun Map<String, String>.bearer(): String = value("Authorization").removePrefix("Bearer ")

    private fun claims(jwt: String): Map<String, Any?> {
        // Decodes the JWT's middle part as base64url JSON, without padding and without checking
        // the signature, and maps each top-level key to its raw value.
        val json = JSONObject(String(Base64.getUrlDecoder().decode(jwt.split(".")[1].trimEnd('='))))
        return json.keys().asSequence().associateWith { json.get(it) }
    }
}
