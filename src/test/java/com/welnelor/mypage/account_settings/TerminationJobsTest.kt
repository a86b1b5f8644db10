/*
 * Runs account deletion and password change through My page's account settings against the test
 * server, relaxing the lifecycle main-thread check before each test and restoring it after. The
 * deletion path is: Terms and agreements, withdraw, agree, type DELETE, then confirm in a dialog.
 * The test then checks that PUT /users/social-login-users returned 200 and that signing in again
 * with the old credentials gets 401. The password tests go through openChangePassword and
 * typePasswords, which fill the current, new and confirmation fields by index. A successful change
 * is checked by the PUT body and by a later sign-in with the new password. A refusal is checked by
 * the absence of a PUT, together with a disabled button or no "All done".
 */
package com.welnelor.mypage.account_settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.allowLifecycleOffMainThread
import com.welnelor.qonnect.restoreLifecycleMainThreadCheck
import com.welnelor.signin.enterCredentials
import com.welnelor.signin.signInAs
import com.welnelor.signin.waitForMain
import com.welnelor.signup.clickButton
import com.welnelor.mypage.main.scrollMyPageToEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** My page → Account settings: delete the account (J66) and change the password (J63). */
@Config(qualifiers = "w411dp-h891dp")
class TerminationJobsTest : AppTestBase() {

    /** As in SavedAccountJobsTest: Orbit side effects resume the screen's collector off the main thread under the rule. */
    @Before
    fun relaxMainThreadCheck() {
        // Paired with the @After below, which JUnit runs whether the test passes or fails, so the
        // check is restored after every test.
        allowLifecycleOffMainThread()
    }

    @After
    fun restoreMainThreadCheck() = restoreLifecycleMainThreadCheck()

    @Test
    fun j66_deleteAccount() {
        signInAs("gen3owner", "Gen3pass!")
        click("My page")
        click("Account settings")
        waitForText("Terms and agreements")
        click("Terms and agreements")
        waitForText("Withdraw consent and delete account")
        // Scrolled into view first, so the click lands on a visible node of the terms screen.
        compose.onNodeWithText("Withdraw consent and delete account").performScrollTo().performClick()
        waitForText("Agree and continue")
        click("Agree and continue")
        waitForText("To delete your account, type DELETE below.")
        // Must be upper case: deletionWithoutTheExactWordIsRefused shows that "delete" leaves the
        // button disabled.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("DELETE")
        // Waits up to 10 s until a "Delete account" node is clickable and enabled, because
        // clicking before it is enabled would do nothing.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Delete account") and isEnabled() and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // No isEnabled filter is needed here: the wait above has already proved that an enabled
        // node exists.
        compose.onAllNodes(hasText("Delete account") and hasClickAction())[0].performClick()
        waitForText("Delete your account?")
        // Takes the last node whose text is exactly "Delete", searched in the unmerged tree, so
        // the dialog button's own text node is found.
        compose.onAllNodesWithText("Delete", useUnmergedTree = true).onLast().performClick()
        waitForText("Your account has been deleted", 20_000)
        val put = server.lastRequest("PUT", "/users/social-login-users")!!
        // A 200 status shows that the server accepted the deletion, not just that a request was
        // sent.
        assertEquals(200, put.status)
        // The confirm screen's only way out is the toolbar's cancel icon: it leads to Sign-in.
        compose.onAllNodes(hasClickAction())[0].performClick()
        enterCredentials("gen3owner", "Gen3pass!")
        // "Sign in" is pressed only once it is enabled, after the ID and password checks have run.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sign in") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Cleared so the POST /login read below can only be this sign-in attempt.
        server.clearRequests()
        click("Sign in")
        compose.waitUntil(20_000) { server.requests("POST", "/login").isNotEmpty() }
        // The server answers 401 for the deleted account's old credentials.
        assertEquals(401, server.lastRequest("POST", "/login")!!.status)
        compose.waitForIdle()
        // After the refused sign-in the app has not reached Main, which shows "My page".
        assertFalse("My page" in texts())
    }

    @Test
    fun deletionWithoutTheExactWordIsRefused() {
        signInAs("gen3owner", "Gen3pass!")
        click("My page")
        click("Account settings")
        click("Terms and agreements")
        waitForText("Withdraw consent and delete account")
        compose.onNodeWithText("Withdraw consent and delete account").performScrollTo().performClick()
        click("Agree and continue")
        waitForText("To delete your account, type DELETE below.")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("delete")
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Delete account") and isEnabled() and hasClickAction()).fetchSemanticsNodes().isEmpty())
        assertTrue(server.requests("PUT", "/users/social-login-users").isEmpty())
    }

    @Test
    fun j63_changePassword() {
        signInAs("gen3owner", "Gen3pass!")
        openChangePassword()
        // The arguments are current, new and confirmation, in the order typePasswords fills its
        // three fields.
        typePasswords("Gen3pass!", "Newpass#2025", "Newpass#2025")
        clickButton("Change password")
        waitForText("All done")
        val put = server.lastRequest("PUT", "/users/profiles")!!
        // The body is passed as the message, so a failure prints what was actually sent.
        assertTrue(put.body, put.body.contains("\"password\":\"Newpass#2025\""))
        // The next sign-in takes the new password.
        scenario!!.close()
        launch()
        waitForMain()
        click("My page")
        scrollMyPageToEnd()
        // Signs out first, so the sign-in below has to send the new password to the server.
        clickButton("Sign out")
        server.clearRequests()
        signInAs("gen3owner", "Newpass#2025")
        // A 200 means the server now accepts the new password.
        assertEquals(200, server.lastRequest("POST", "/login")!!.status)
    }

    @Test
    fun wrongCurrentPasswordChangesNothing() {
        signInAs("gen3owner", "Gen3pass!")
        openChangePassword()
        // Cleared after sign-in, so the 401 awaited below comes from the password check and not
        // from the sign-in.
        server.clearRequests()
        typePasswords("Gen3pass?", "Newpass#2025", "Newpass#2025")
        clickButton("Change password")
        // The ?. makes the wait return false while no POST /login has been recorded yet.
        compose.waitUntil(10_000) { server.lastRequest("POST", "/login")?.status == 401 }
        // The extra second and idle give a PUT that might follow the refused login time to be
        // recorded before its absence is asserted.
        Thread.sleep(1_000)
        compose.waitForIdle()
        assertTrue(server.requests("PUT", "/users/profiles").isEmpty())
        assertTrue("All done" !in texts())
    }

    @Test
    fun passwordWithoutSpecialCharacterIsRefused() {
        signInAs("gen3owner", "Gen3pass!")
        openChangePassword()
        // Both new passwords lack a special character, so "Change password" must stay disabled and
        // no PUT is sent.
        typePasswords("Gen3pass!", "Newpass2025", "Newpass2025")
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("Change password") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isEmpty())
        assertTrue(server.requests("PUT", "/users/profiles").isEmpty())
    }

    private fun openChangePassword() {
        click("My page")
        click("Account settings")
        waitForText("Change password")
        click("Change password")
        // Waits for the confirmation field's label, so all three fields exist before typePasswords
        // indexes 0, 1 and 2.
        waitForText("Confirm new password")
    }

    private fun typePasswords(current: String, new: String, confirm: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(current)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(new)
        compose.onAllNodes(hasSetTextAction())[2].performTextInput(confirm)
        // Lets the field validation settle before callers check the button's enabled state.
        compose.waitForIdle()
    }
}
