package com.welnelor.mypage.wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.welnelor.mypage.job
import com.welnelor.mypage.navigationFromWorkerThreads
import com.welnelor.mypage.openMyPage
import com.welnelor.mypage.tap
import com.welnelor.qonnect.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

class WifiJobsTest : AppTestBase() {

    private val connectivity
        get() = ApplicationProvider.getApplicationContext<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The host's part: the phone joins the device's hotspot, so Android reports the Wi-Fi network
     * as available to the app's Wi-Fi requests (not to its cellular one).
     */
    private fun deviceHotspotBecomesAvailable() {
        val network = ShadowNetwork.newInstance(7)
        scenario!!.onActivity {
            shadowOf(connectivity).networkCallbacks
                .filter { !it.javaClass.name.contains("registerCloudNetwork") }
                .forEach { it.onAvailable(network) }
        }
        compose.waitForIdle()
    }

    /** From My page through the Wi-Fi guide to "Connect", until the app asks Android for the device's hotspot. */
    private fun requestDeviceHotspot() {
        openMyPage("Wi-Fi settings")
        tap("Connect")
        compose.waitUntil(10_000) { shadowOf(connectivity).networkCallbacks.any { it.javaClass.name.contains("EmbWifiConnectionUtil") } }
    }

    /** From My page through the Wi-Fi guide into the device's Wi-Fi list. */
    private fun openDeviceWifiList() {
        requestDeviceHotspot()
        navigationFromWorkerThreads {
            deviceHotspotBecomesAvailable()
            waitForText("Available networks")
        }
        waitForText("HomeNet-5G")
        // The screen's first status check ends a second after the list arrives (a user reads the
        // list first); an attempt started before that is taken for one that has already failed.
        Thread.sleep(1_500)
    }

    private fun connectTo(ssid: String, password: String) {
        tap(ssid)
        // the selection reaches the screen's state asynchronously; then "Connect" is enabled
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Connect") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Connect")
        waitForText("Wi-Fi password")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(password)
        tap("OK")
    }

    @Test
    fun j77_connectDeviceToHomeWifi() {
        job("j77_connectDeviceToHomeWifi") {
            openDeviceWifiList()
            assertEquals("Not connected", texts()[texts().indexOf("Wi-Fi status") + 1])
            assertTrue(server.requests("GET", "/version/api").isNotEmpty())
            assertTrue(server.requests("POST", "/auth/token").isNotEmpty())
            assertTrue(server.requests("GET", "/v1/ems/command/wifi-ap-list").isNotEmpty())
            connectTo("HomeNet", "sunshine2024")
            waitForText("Connected!", 30_000)
            waitForText("The system is now connected to HomeNet.")
            val sent = server.lastRequest("POST", "/v1/ems/command/wifi-connect")!!.json()!!.asJsonObject
            assertEquals("HomeNet", sent["ssid"].asString)
            assertEquals("sunshine2024", sent["password"].asString)
            assertEquals("1", server.lastRequest("GET", "/v1/ems/command/internet-connect-status")!!.query["network_type"])
        }
    }

    @Test
    fun deviceHotspotUnavailableShowsTheFailure() {
        job("deviceHotspotUnavailableShowsTheFailure") {
            requestDeviceHotspot()
            scenario!!.onActivity {
                shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.contains("EmbWifiConnectionUtil") }.forEach { it.onUnavailable() }
            }
            waitForText("Connection failed")
            waitForText("Please try again.")
        }
    }

    @Test
    fun wrongWifiPasswordShowsTheFailure() {
        job("wrongWifiPasswordShowsTheFailure") {
            openDeviceWifiList()
            connectTo("HomeNet", "sunshine2023")
            waitForText("Connection failed", 30_000)
            waitForText("The system is connected to Wi-Fi but cannot reach the internet. Check your router.")
            assertTrue(server.requests("POST", "/v1/ems/command/wifi-disconnect").isNotEmpty())
            assertTrue("Connected!" !in texts())
        }
    }
}
