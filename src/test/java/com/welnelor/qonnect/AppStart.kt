package com.welnelor.qonnect

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The start: `mvn test -Dtest=AppStart` launches the app with the stand-in server, waits until
 * the splash screen has moved on, saves target/start-screen.png and prints the screen's texts.
 */
class AppStart : AppTestBase() {

    @Test
    fun start() {
        launch()
        compose.waitUntil(30_000) { texts().isNotEmpty() }
        compose.waitForIdle()
        val png = screenshot("start-screen")
        println("Screen saved to ${png.path}; it shows:")
        texts().forEach { println("  $it") }
        assertTrue(png.length() > 0)
    }
}
