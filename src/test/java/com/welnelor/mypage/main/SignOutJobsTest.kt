package com.welnelor.mypage.main

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.welnelor.qonnect.AppTestBase
import com.welnelor.signin.signInAs
import com.welnelor.signin.waitForMain
import com.welnelor.signup.clickButton
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Scrolls My page to its end, where the "Sign out" button sits above the bottom navigation (the
 * swipe starts mid-screen: the bottom edge of the list lies under the navigation bar).
 */
internal fun AppTestBase.scrollMyPageToEnd() {
    waitForText("Sign out")
    compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("Sign out")))[0].performTouchInput { swipeUp(startY = centerY, endY = top) }
    compose.waitForIdle()
}

class SignOutJobsTest : AppTestBase() {

    @Test
    fun j18_signOutFromMyPage() {
        signInAs("gen3owner", "Gen3pass!")
        click("My page")
        scrollMyPageToEnd()
        clickButton("Sign out")
        waitForText("Find ID / password")
        // The token is gone: the next start stops at sign-in instead of opening Main.
        scenario!!.close()
        launch()
        waitForText("Find ID / password", 30_000)
        assertFalse(runCatching { waitForMain(5_000) }.isSuccess)
    }
}
