package com.welnelor.signup

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.enterCredentials
import com.welnelor.signin.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Launches the app and waits on the sign-in screen with [region] picked, the way signInAs picks it. */
internal fun AppTestBase.openSignIn(region: String = "Europe") {
    launch()
    enterCredentials("", "", region)
}

/** Clicks the first node showing [text], scrolled into view first (the sign-in links sit below the fold). */
internal fun AppTestBase.tap(text: String) {
    waitForText(text)
    val node = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)[0]
    runCatching { node.performScrollTo() }
    node.performClick()
    compose.waitForIdle()
}

/** Types [text] into the [index]-th text field of the screen. */
internal fun AppTestBase.typeInto(index: Int, text: String) {
    compose.onAllNodes(hasSetTextAction())[index].performScrollTo().performTextInput(text)
    compose.waitForIdle()
}

/** Clicks the clickable node with [text] (a button, not a title of the same text) once it is enabled. */
internal fun AppTestBase.clickButton(text: String, timeoutMs: Long = 20_000) {
    val button = hasText(text) and hasClickAction()
    compose.waitUntil(timeoutMs) { compose.onAllNodes(button and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(button and isEnabled())[0].performClick()
    compose.waitForIdle()
}

/** Clicks the clickable field drawn under the label [label] (a text-field button). */
internal fun AppTestBase.clickFieldUnder(label: String) {
    waitForText(label)
    val top = compose.onAllNodes(hasText(label), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
    val field = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.boundsInRoot.top >= top.bottom - 1 && it.boundsInRoot.left <= top.left + 1 }
        .minBy { it.boundsInRoot.top }
    compose.onAllNodes(SemanticsMatcher("id ${field.id}") { it.id == field.id })[0].performClick()
    compose.waitForIdle()
}

class SignUpJobsTest : AppTestBase() {

    /** Fills the Input screen: name, ID, password twice, e-mail, phone, home ID, activation code, then the country. */
    private fun fillInput(id: String, email: String, password: String, homeId: String = "200100001", code: String = "482913") {
        waitForText("Home ID")
        typeInto(0, "Mia Keller")
        typeInto(1, id)
        typeInto(2, password)
        typeInto(3, password)
        typeInto(4, email)
        typeInto(5, "15211112222")
        typeInto(6, homeId)
        typeInto(7, code)
        clickFieldUnder("Region*")
        waitForText("Australia +61")
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("Germany", substring = true))
        click("Germany")
        clickButton("Next")
    }

    /** Sign-in → "Create account" → "Accept all" → the Input screen. */
    private fun openInputWithAllTermsAccepted() {
        openSignIn("Europe")
        tap("Create account")
        waitForText("Terms of Service")
        click("Accept all")
        clickButton("Accept and continue")
        waitForText("Home ID")
    }

    @Test
    fun j14_createAccount() {
        openSignIn("Europe")
        tap("Create account")
        waitForText("Terms of Service")
        // The required terms and one optional term (the second: direct marketing) ticked one by one.
        for (term in listOf("Terms of Service", "Privacy Policy", "Marketing (optional)")) tap(term)
        clickButton("Accept and continue")
        fillInput("mia.keller", "mia.keller@example.com", "Sunny#2025")
        clickButton("Create account")
        waitForText("All done")
        val join = server.lastRequest("POST", "/users/join")!!.json()!!.asJsonObject
        assertEquals("mia.keller", join.getAsJsonObject("essentialInfo").get("userId").asString)
        assertEquals("200100001", join.getAsJsonObject("essentialInfo").get("siteId").asString)
        assertEquals("20210827-EU", join.get("termsVer").asString)
        assertEquals(true, join.get("directMarketing").asBoolean)
        assertEquals(false, join.get("usageReport").asBoolean)
        assertTrue(server.requests("GET", "/200100001/site-id").isNotEmpty() && server.requests("GET", "validations/pin-codes").isNotEmpty())
        clickButton("Done")
        // The new account signs in.
        signInAs("mia.keller", "Sunny#2025")
        assertEquals("mia.keller", server.lastRequest("POST", "/authentication/apis/v2/login")!!.json()!!.asJsonObject.get("id").asString)
    }

    /** Editing the password after it was confirmed marks the confirmation as not matching. */
    @Test
    fun j14_passwordChangedAfterConfirmingNoLongerMatches() {
        openInputWithAllTermsAccepted()
        typeInto(2, "Sunny#2025")
        typeInto(3, "Sunny#2025")
        assertTrue("The passwords do not match." !in texts())
        typeInto(2, "9")
        waitForText("The passwords do not match.")
    }

    /** The sheet keeps a term's own links beside its linked bare URLs, and they can be clicked. */
    @Test
    fun j14_termsSheetKeepsTheTermsLinks() {
        openSignIn("Europe")
        tap("Create account")
        waitForText("Terms of Service")
        compose.onAllNodesWithContentDescription("ArrowForwardIos")[0].performClick()
        compose.waitUntil(10_000) { termsView() != null }
        val view = termsView()!!
        val text = view.text as Spanned
        val links = text.getSpans(0, text.length, URLSpan::class.java)
        val anchor = links.single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "full terms" }
        assertEquals("https://example.com/terms", anchor.url)
        assertTrue(links.any { it.url == "https://example.com/help" })
        assertTrue(view.movementMethod is LinkMovementMethod)
        // The screen holds the open term in saveable state, so the sheet is closed before the activity stops.
        compose.onAllNodesWithText("Accept and continue").onLast().performClick()
        compose.waitUntil(10_000) { termsView() == null }
    }

    /** The terms sheet's TextView, found in the app's windows. */
    private fun termsView(): TextView? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun find(view: View): TextView? = when (view) {
            is TextView -> view.takeIf { "full terms" in it.text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return roots.filterIsInstance<View>().firstNotNullOfOrNull(::find)
    }

    @Test
    fun j14_takenIdIsRefusedOnInput() {
        openInputWithAllTermsAccepted()
        typeInto(1, "gen3owner")
        waitForText("This account is already in use.")
        assertTrue(server.requests("GET", "validations/email-user-id").any { it.query["emailUserId"] == "gen3owner" })
    }
}
