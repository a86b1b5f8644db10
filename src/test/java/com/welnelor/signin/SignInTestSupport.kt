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
import stubs.server.StandInServer

/** The region names the region sheets show. */
const val REGION_US = "United States"

/** The first-run region choice's field (Location screen). */
const val SELECT_REGION = "Select Region"

/**
 * Launches the app (unless it already runs), passes the first-run region choice or the sign-in
 * region sheet with [region], types [id] / [password], presses "Sign in" and waits until Main's
 * Home tab shows.
 */
fun AppTestBase.signInAs(id: String, password: String, region: String = "Europe") {
    if (scenario == null) launch()
    enterCredentials(id, password, region)
    // The ID and password checks enable the button after the typing: press it once they have.
    compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sign in") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    click("Sign in")
    waitForMain()
}

/**
 * Goes on to the sign-in screen with [region] chosen (on the first run through the region choice,
 * else through the sign-in screen's region sheet) and types the ID and password (does not press
 * "Sign in").
 */
fun AppTestBase.enterCredentials(id: String, password: String, region: String = "Europe") {
    openSignIn(region)
    compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
    compose.onAllNodes(hasSetTextAction())[0].performTextInput(id)
    compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
    compose.waitForIdle()
}

/** Goes on to the sign-in screen with [region] chosen (first-run region choice or the sign-in region sheet). */
fun AppTestBase.openSignIn(region: String) {
    compose.waitUntil(30_000) { texts().any { it == SELECT_REGION || it == "Sign in" } }
    if (SELECT_REGION in texts()) {
        chooseFirstRegion(region)
    } else if (texts().none { it == region }) {
        click(REGION_US)
        pickInSheet(region)
    }
    waitForText("Sign in")
}

/** On the first-run region choice: picks [region]; the app goes on to the sign-in screen. */
fun AppTestBase.chooseFirstRegion(region: String) {
    click(SELECT_REGION)
    pickInSheet(region)
    waitForText("Sign in")
}

/** In an open region sheet: selects [region] and presses "Select". */
fun AppTestBase.pickInSheet(region: String) {
    compose.waitUntil(10_000) { "Select" in texts() }
    // The half-screen sheet may show the lower regions only partly: scroll the item in first.
    compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText(region))
    compose.onAllNodesWithText(region, useUnmergedTree = true).onLast().performClick()
    // The exact button text (the region choice's field reads "Select Region").
    compose.onAllNodesWithText("Select", useUnmergedTree = true).onLast().performClick()
    compose.waitForIdle()
}

/** Waits until Main shows its bottom navigation (Home, Products, Energy, My page). */
fun AppTestBase.waitForMain(timeoutMs: Long = 30_000) {
    compose.waitUntil(timeoutMs) { texts().let { "My page" in it && "Products" in it && "Home" in it } }
}

/** Stops the stand-in (the server is down); the returned function starts a fresh one on the same port. */
fun AppTestBase.stopServer(): () -> Unit {
    val port = server.port
    server.stop()
    return { server = StandInServer.start(port).exportUrl() }
}
