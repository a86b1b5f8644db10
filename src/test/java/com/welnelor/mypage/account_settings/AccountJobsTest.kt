/*
 * Drives My page and the account settings hub as a signed-in gen3owner, checking both the texts
 * shown and the requests the test server records. openMyPage is shared with other tests.
 * openAccountRow builds on it and waits until the chosen row's editor has a text field, so the
 * edit tests can clear and type into the first one. A successful edit is checked twice: first the
 * field in the recorded PUT /users/profiles JSON, then the value shown after closing and
 * relaunching the activity. Refusals are checked by an error text together with a Save that is not
 * enabled, or with no PUT at all.
 */
package com.welnelor.mypage.account_settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.waitForMain
import com.welnelor.signup.clickButton
import com.welnelor.signin.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Signs in as gen3owner (Europe) and opens the My page tab. */
internal fun AppTestBase.openMyPage() {
    signInAs("gen3owner", "Gen3pass!")
    click("My page")
    // Returns only once My page has rendered its "Account settings" row, so callers can click it
    // at once.
    waitForText("Account settings")
}

class AccountJobsTest : AppTestBase() {

    @Test
    fun j56_myNameAndEmailShown() {
        openMyPage()
        waitForText("Anna Schmidt")
        assertTrue(texts().contains("gen3.owner@example.com"))
    }

    @Test
    fun j79_accountSettingsHub() {
        openMyPage()
        click("Account settings")
        waitForText("Account information")
        waitForText("Anna Schmidt")
        val shown = texts()
        // Each expected label is asserted with the whole text list in the message, so a failure
        // shows what was on screen.
        listOf("Home ID", "App ID", "Name", "Email", "Phone number", "Manage shared accounts", "Change password", "Terms and agreements")
            .forEach { assertTrue("$it in $shown", it in shown) }
        // Matched with contains, so a text that holds the number among other characters still
        // passes.
        assertTrue(shown.toString(), shown.any { it.contains("15123456789") })
    }

    /** From My page opens the account settings hub and the row [row]. */
    private fun openAccountRow(row: String) {
        openMyPage()
        click("Account settings")
        waitForText("Anna Schmidt")
        click(row)
        // Waits up to 10 s for any editable node, since the index [0] used by the callers fails on
        // an empty list.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun j60_editName() {
        openAccountRow("Name")
        // Cleared first so the typed value replaces the current one instead of being appended to
        // it.
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Anna Weber")
        clickButton("Save")
        waitForText("Saved")
        // The !! calls fail the test at once if no PUT was recorded or its body is not JSON.
        assertEquals("Anna Weber", server.lastRequest("PUT", "/users/profiles")!!.json()!!.asJsonObject.get("userNm").asString)
        // Read back: the next start loads the profile from the server.
        scenario!!.close()
        launch()
        waitForMain()
        click("My page")
        waitForText("Anna Weber")
    }

    @Test
    fun j60_shortNameIsRefused() {
        openAccountRow("Name")
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("A")
        // "A" has 1 character, under the 2 the message asks for.
        waitForText("Enter at least 2 characters.")
        // A disabled Save may still be present; the assertion only requires that no Save is both
        // clickable and enabled.
        assertTrue(compose.onAllNodes(hasText("Save") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun j62_editPhone() {
        openAccountRow("Phone number")
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("15199998888")
        clickButton("Save")
        waitForText("Saved")
        assertEquals("15199998888", server.lastRequest("PUT", "/users/profiles")!!.json()!!.asJsonObject.get("mpnNo").asString)
        // Read back: the next start loads the profile from the server.
        scenario!!.close()
        launch()
        waitForMain()
        click("My page")
        // The phone is read back on the hub, where j79_accountSettingsHub finds it, not on My
        // page.
        click("Account settings")
        waitForText("15199998888")
    }

    @Test
    fun j61_editEmail() {
        openAccountRow("Email")
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("anna.weber@example.com")
        clickButton("Save")
        waitForText("Saved")
        // Before the PUT, the app sends a GET for email-user-id that carries the typed address as
        // emailUserId.
        assertEquals("anna.weber@example.com", server.lastRequest("GET", "email-user-id")!!.query["emailUserId"])
        assertEquals("anna.weber@example.com", server.lastRequest("PUT", "/users/profiles")!!.json()!!.asJsonObject.get("email").asString)
        // Read back: the next start loads the profile from the server.
        scenario!!.close()
        launch()
        waitForMain()
        click("My page")
        waitForText("anna.weber@example.com")
    }

    @Test
    fun j61_emailOfAnotherAccountIsRefused() {
        openAccountRow("Email")
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ac.owner@example.com")
        clickButton("Save")
        waitForText("Enter a valid email.")
        // The address is still looked up, but after the refusal no PUT /users/profiles is recorded
        // at all.
        assertEquals("ac.owner@example.com", server.lastRequest("GET", "email-user-id")!!.query["emailUserId"])
        assertTrue(server.requests("PUT", "/users/profiles").isEmpty())
    }
}
