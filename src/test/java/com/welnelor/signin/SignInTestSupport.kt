package com.welnelor.signin

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.welnelor.qonnect.AppTestBase

/** The names the region sheet shows (RadioBottomSheet on the sign-in screen). */
const val REGION_US = "United States"

/**
 * Launches the app (unless it already runs), goes on to the sign-in screen, picks [region] in
 * the region sheet, types [id] / [password], presses "Sign in" and waits until Main's Home tab shows.
 */
fun AppTestBase.signInAs(id: String, password: String, region: String = "Europe") {
    if (scenario == null) launch()
    enterCredentials(id, password, region)
    // The ID and password checks enable the button after the typing: press it once they have.
    compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sign in") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    click("Sign in")
    waitForMain()
}

/** On the sign-in screen: picks [region] and types the ID and password (does not press "Sign in"). */
fun AppTestBase.enterCredentials(id: String, password: String, region: String = "Europe") {
    waitForText("Sign in", 30_000)
    if (texts().none { it == region }) {
        click(REGION_US)
        waitForText("Select")
        // The half-screen sheet may show the lower regions only partly: scroll the item in first.
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(region))
        compose.onAllNodesWithText(region, useUnmergedTree = true).onLast().performClick()
        click("Select")
        waitForText(region)
    }
    compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
    compose.onAllNodes(hasSetTextAction())[0].performTextInput(id)
    compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
    compose.waitForIdle()
}

/** Waits until Main shows its bottom navigation (Home, Products, Energy, My page). */
fun AppTestBase.waitForMain(timeoutMs: Long = 30_000) {
    compose.waitUntil(timeoutMs) { texts().let { "My page" in it && "Products" in it && "Home" in it } }
}
