package com.welnelor.mypage.account_settings

import androidx.test.espresso.Espresso
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import com.welnelor.signin.waitForMain
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.allowLifecycleOffMainThread
import com.welnelor.qonnect.restoreLifecycleMainThreadCheck
import com.welnelor.signin.completeStartedActivity
import com.welnelor.signin.signInAs
import androidx.compose.ui.test.isToggleable
import org.junit.After
import stubs.server.LoggedRequest
import stubs.server.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * My page's saved (family) accounts – switch (J57), add (J58), remove (J59) – and the account
 * settings forms for a social account's second password (J64) and the optional consents (J65).
 */
@Config(qualifiers = "w411dp-h891dp")
class SavedAccountJobsTest : AppTestBase() {

    /** As in ApplianceJobsTest: Orbit side effects resume the screen's collector off the main thread under the rule. */
    @Before
    fun relaxMainThreadCheck() {
        allowLifecycleOffMainThread()
    }

    @After
    fun restoreMainThreadCheck() = restoreLifecycleMainThreadCheck()

    @Test
    fun j57_switchToSavedAccount() {
        signInAs("gen3owner", "Gen3pass!")
        openFamilySharingFromSwitchSheet()
        linkAccount("acowner", "AcOwner#2024")
        pressBack()
        waitForText("Account settings")
        pressBack()
        waitForText("Anna Schmidt")
        server.clearRequests()
        click("Anna Schmidt")
        click("ac.owner@example.com")
        click("Select")
        waitForText("Liam Nguyen")
        // refreshHome loads the switched account's site with its token.
        compose.waitUntil(30_000) { server.requests("GET", "/configurations").isNotEmpty() }
        val configurations = server.lastRequest("GET", "/configurations")!!
        assertTrue(configurations.path.contains("/200100002/"))
        assertEquals("acowner", userOf(configurations))
    }

    @Test
    fun j58_addAnotherAccount() {
        signInAs("gen3owner", "Gen3pass!")
        openFamilySharingFromSwitchSheet()
        linkAccount("acowner", "AcOwner#2024")
        assertTrue("ac.owner@example.com" in texts())
        assertEquals("acowner", userOf(server.lastRequest("GET", "/users/profiles")!!))
    }

    @Test
    fun addingTheSignedInAccountAgainIsRefused() {
        signInAs("gen3owner", "Gen3pass!")
        openFamilySharingFromSwitchSheet()
        titleButton(1).performClick()
        waitForText("Link account")
        typeIdAndPassword("gen3owner", "Gen3pass!")
        server.clearRequests()
        click("Link account")
        waitForText("Duplicated current user")
        assertTrue(server.requests("POST", "/login").isEmpty())
    }

    @Test
    fun j59_removeSavedAccounts() {
        signInAs("gen3owner", "Gen3pass!")
        openFamilySharingFromSwitchSheet()
        linkAccount("acowner", "AcOwner#2024")
        // The trash with nothing ticked deletes nothing.
        titleButton(0).performClick()
        compose.waitForIdle()
        assertTrue("ac.owner@example.com" in texts())
        compose.onAllNodes(isToggleable())[1].performClick()
        titleButton(0).performClick()
        waitForText("Deleted")
        waitForText("No data")
        assertFalse("ac.owner@example.com" in texts())
    }

    @Test
    fun j64_setSecondPasswordForSocialAccount() {
        signInWithGoogle()
        openAccountSettingsRow("Set second password")
        waitForText("Confirm The Password")
        typeIdAndPassword("Second#2024", "Second#2024")
        click("Save")
        waitForText("Your second password has been set")
        val put = server.lastRequest("PUT", "/users/profiles")!!
        assertTrue(put.body.contains("\"password\":\"Second#2024\""))
        val user = synchronized(server.state.lock) { server.state.user("google.owner@example.com")!!.deepCopy() }
        assertEquals("Second#2024", user.str("password"))
        // The rest of the profile is sent as it was read.
        assertEquals("Greta Vogel", user.str("user_nm"))
        assertEquals("15987654321", user.str("mpn_no"))
        assertEquals(true, user.get("usage_report").asBoolean)
        assertEquals(true, user.get("direct_marketing").asBoolean)
    }

    @Test
    fun secondPasswordThatDoesNotMatchItsConfirmationIsRefused() {
        signInWithGoogle()
        openAccountSettingsRow("Set second password")
        waitForText("Confirm The Password")
        typeIdAndPassword("Second#2024", "Second#2025")
        click("Save")
        waitForText("Please enter the valid Password.")
        assertTrue(server.requests("PUT", "/users/profiles").isEmpty())
    }

    @Test
    fun j65_changeOptionalAgreement() {
        signInAs("gen3owner", "Gen3pass!")
        openAccountSettingsRow("Terms and agreements")
        waitForText("Marketing (optional)")
        click("Marketing (optional)")
        click("Save")
        waitForText("Saved")
        val put = server.lastRequest("PUT", "/users/profiles")!!
        assertTrue(put.body, put.body.contains("\"directMarketing\":true"))
        val user = synchronized(server.state.lock) { server.state.user("gen3owner")!!.deepCopy() }
        assertEquals(true, user.get("usage_report").asBoolean)
        assertEquals(true, user.get("direct_marketing").asBoolean)
        assertEquals("Anna Schmidt", user.str("user_nm"))
    }

    // ------------------------------------------------------------------ helpers

    /** My page → account header → "Switch account" sheet → "Add account" (no saved account yet) → Family sharing. */
    private fun openFamilySharingFromSwitchSheet() {
        click("My page")
        waitForText("Anna Schmidt")
        click("Anna Schmidt")
        waitForText("Switch account")
        click("Add account")
        waitForText("Shared accounts")
    }

    /** The trash (0) and plus (1) buttons of Family sharing's title row (icons without a description). */
    private fun titleButton(i: Int) = compose.onAllNodes(hasClickAction())[i]

    private fun typeIdAndPassword(id: String, password: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(id)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
    }

    /** Family sharing → "+" → Add account: signs [id] in and waits for the list to show it. */
    private fun linkAccount(id: String, password: String) {
        titleButton(1).performClick()
        waitForText("Link account")
        typeIdAndPassword(id, password)
        click("Link account")
        // The confirmation shows first; the screen closes once it is dismissed.
        waitForText("Linked!")
        Espresso.pressBack()
        compose.waitUntil(20_000) { "Shared accounts" in texts() && texts().any { it == id } }
    }

    /** My page → Account settings → the row [title]. */
    private fun openAccountSettingsRow(title: String) {
        click("My page")
        click("Account settings")
        waitForText(title)
        click(title)
    }

    /** Sign-in screen (Europe) → Google → the stand-in Google page answers for google.owner → Main. */
    private fun signInWithGoogle() {
        launch()
        waitForText("Sign in", 30_000)
        click("United States")
        click("Europe")
        click("Select")
        compose.onNodeWithContentDescription("sns_google").performScrollTo().performClick()
        completeStartedActivity("google.owner@example.com", "Greta Vogel")
        waitForMain()
    }

    private fun pressBack() {
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The user ID of the account whose token [request] carried. */
    private fun userOf(request: LoggedRequest): String? {
        val token = request.headers.entries.first { it.key.equals("Authorization", true) }.value.removePrefix("Bearer ")
        return synchronized(server.state.lock) { server.state.userForToken(token)?.str("user_id") }
    }
}
