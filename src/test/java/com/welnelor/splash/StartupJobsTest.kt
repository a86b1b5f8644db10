package com.welnelor.splash

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.welnelor.common_feature.domain.constants.RemoteConfigConstant
import com.welnelor.domain.manager.HomeManager
import com.welnelor.mypage.singleton
import com.welnelor.qonnect.AppTestBase
import com.welnelor.qonnect.allowLifecycleOffMainThread
import com.welnelor.qonnect.restoreLifecycleMainThreadCheck
import com.welnelor.signin.SELECT_REGION
import com.welnelor.signin.chooseFirstRegion
import com.welnelor.signin.pickInSheet
import com.welnelor.signin.signInAs
import com.welnelor.signin.stopServer
import com.welnelor.signin.waitForMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The Play Store for J04: Play Core's own fake update manager, offering a flexible update. */
@Implements(AppUpdateManagerFactory::class)
class StoreWithUpdate {
    companion object {
        var store: FakeAppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager =
            FakeAppUpdateManager(context).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }.also { store = it }
    }
}

class StartupJobsTest : AppTestBase() {

    /** Remote Config defaults outlive the test (the Firebase app stays in the JVM): set them and wait. */
    private fun remoteDefaults(values: Map<String, Any>) {
        val task = Firebase.remoteConfig.setDefaultsAsync(values)
        compose.waitUntil(10_000) { task.isComplete }
    }

    @After
    fun clearRemoteDefaults() = remoteDefaults(emptyMap())

    /** The screen after Splash on a fresh app: the first-run region choice or sign-in. */
    private fun waitForStartScreen() = compose.waitUntil(30_000) { texts().any { it == SELECT_REGION || it == "Sign in" } }

    private fun paths() = server.requests().map { "${it.method} ${it.path.substringBefore('?')}" }

    /** J01: a stored session is resumed at launch: server check, profiles, device bootstrap → Main. */
    @Test
    fun j01_resumeSessionAtLaunch() {
        signInAs("gen3owner", "Gen3pass!")
        scenario!!.close()
        server.clearRequests()
        launch()
        waitForMain()
        val asked = paths()
        for (p in listOf("GET /health-check", "GET /manager/apis/v2/managements/users/profiles",
            "GET /manager/apis/v2/devices/profiles/information", "GET /manager/apis/v2/devices/profiles/gen-types",
            "GET /manager/apis/v2/devices/profiles/200100001/configurations",
            "GET /manager/apis/v2/devices/telemetries/200100001")) {
            assertTrue("$p in $asked", p in asked)
        }
        assertTrue(server.requests("POST", "/login").isEmpty())
    }

    /** J01: the server is down at launch → the retry dialog; once it is back, OK goes on. */
    @Test
    fun j01_serverDownShowsTheRetryDialog() {
        val restart = stopServer()
        launch()
        waitForText("Unable to connect to the server")
        restart()
        click("OK")
        waitForStartScreen()
        assertTrue("GET /health-check" in paths())
    }

    /** J02: Remote Config says a forced update is due → the dialog, whose button opens the Play Store. */
    @Test
    fun j02_forcedUpdate() {
        remoteDefaults(mapOf(RemoteConfigConstant.HOME_FORCE_UPDATE to true))
        launch()
        waitForText("Update Required")
        // The button (the title also reads "Update ...").
        compose.onAllNodesWithText("Update", useUnmergedTree = true).onLast().performClick()
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.welnelor.qonnect", intent.dataString)
        // The dialog has no way out: the start goes no further.
        assertTrue("Update Required" in texts())
        assertTrue(server.requests("GET", "/health-check").isEmpty())
    }

    /** J03: a maintenance notice in Remote Config shows before the server check; OK goes on. */
    @Test
    fun j03_maintenanceNotice() {
        val notice = """{"en":{"title":"Planned maintenance","description":"The service pauses on Sunday.",""" +
            """"type":"maintenance","info":"02:00-04:00 UTC","isShowButton":true}}"""
        remoteDefaults(mapOf(RemoteConfigConstant.NOTICE to notice))
        launch()
        waitForText("Planned maintenance")
        assertTrue("The service pauses on Sunday." in texts())
        assertTrue(server.requests("GET", "/health-check").isEmpty())
        click("OK")
        waitForStartScreen()
        assertTrue(server.requests("GET", "/health-check").isNotEmpty())
    }

    /** J03: a notice that is not valid JSON is no notice: the start goes on. */
    @Test
    fun j03_malformedNoticeIsIgnored() {
        remoteDefaults(mapOf(RemoteConfigConstant.NOTICE to "{en: maintenance"))
        launch()
        waitForStartScreen()
    }

    /** J04: the in-app update check runs at start; the store offers no update, so nothing starts. */
    @Test
    fun j04_flexibleUpdateCheck() {
        launch()
        waitForStartScreen()
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
        scenario!!.onActivity { assertFalse(it.isFinishing) }
    }

    /** J04: the store offers a flexible update: accepted, downloaded → the snack bar; RESTART completes it. */
    @Test
    @Config(shadows = [StoreWithUpdate::class])
    fun j04_flexibleUpdateDownloadedOffersRestart() {
        launch()
        waitForStartScreen()
        val store = StoreWithUpdate.store!!
        compose.waitUntil(10_000) { store.isConfirmationDialogVisible }
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // The snack bar is a View above the Compose content, not a Compose node.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun shown(): List<TextView> {
            var found = emptyList<TextView>()
            scenario!!.onActivity { found = views(it.window.decorView).filterIsInstance<TextView>().filter { v -> v.isShown } }
            return found
        }
        compose.waitUntil(10_000) { shown().any { it.text == "An update has just been downloaded." } }
        shown().first { it.text.toString().equals("RESTART", ignoreCase = true) }.performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }

    /** J05: the first run asks for the region, saves it and goes on to sign-in with it; the next start skips the choice. */
    @Test
    fun j05_firstRunRegionChoice() {
        firstRun = true
        // The region choice navigates to sign-in from an Orbit side effect (off the main thread under the rule).
        allowLifecycleOffMainThread()
        try {
            launch()
            waitForText(SELECT_REGION, 30_000)
            assertFalse("Sign in" in texts())
            chooseFirstRegion("Europe")
            assertTrue("Europe" in texts())
            scenario!!.close()
            server.clearRequests()
            launch()
            waitForText("Sign in", 30_000)
            assertTrue("Europe" in texts())
            assertFalse(SELECT_REGION in texts())
            assertTrue(server.requests("GET", "/health-check").isNotEmpty())
        } finally {
            restoreLifecycleMainThreadCheck()
        }
    }

    /** J05: the server is down when the region is chosen → the notice; the flag stays, so the next start asks again. */
    @Test
    fun j05_regionServerDownKeepsTheFirstRun() {
        firstRun = true
        launch()
        waitForText(SELECT_REGION, 30_000)
        val restart = stopServer()
        click(SELECT_REGION)
        pickInSheet("Europe")
        waitForText("Europe Unable to connect to the server")
        restart()
        click("Done")
        compose.waitUntil(5_000) { texts().none { it.contains("Unable to connect") } }
        assertFalse("Sign in" in texts())
        scenario!!.close()
        launch()
        waitForText(SELECT_REGION, 30_000)
    }

    /** J06: realtime (SSE) is open only between ON_START and ON_STOP. */
    @Test
    fun j06_realtimeOnlyWhileStarted() {
        signInAs("gen3owner", "Gen3pass!")
        compose.waitUntil(15_000) { server.openEventStreams == 1 }
        // Sign-in and ON_START both start realtime; a health check still in flight would reconnect
        // after the stop, so wait until the app has sent nothing for two seconds.
        var sent = -1
        compose.waitUntil(60_000) { (server.requests().size == sent).also { sent = server.requests().size; if (!it) Thread.sleep(2_000) } }
        val opened = server.requests("GET", "/apis/realtime/200100001").size
        scenario!!.moveToState(Lifecycle.State.CREATED)
        compose.waitUntil(30_000) { server.openEventStreams == 0 }
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(30_000) { server.openEventStreams == 1 }
        assertTrue(server.requests("GET", "/apis/realtime/200100001").size > opened)
    }

    /**
     * J06: on resume, a session the app no longer holds (the process was gone while in the
     * background: no site in memory, the token still stored) restarts at Splash; the server has
     * ended the session meanwhile, so Splash goes on to sign-in.
     */
    @Test
    fun j06_invalidSessionOnResumeReturnsToSplash() {
        signInAs("gen3owner", "Gen3pass!")
        scenario!!.moveToState(Lifecycle.State.CREATED)
        singleton<HomeManager>().clear()
        synchronized(server.state.lock) { server.state.revokeTokens("gen3owner") }
        server.clearRequests()
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(30_000) { texts().let { "Sign in" in it && "My page" !in it } }
        assertTrue("GET /health-check" in paths())
        assertEquals(401, server.lastRequest("GET", "/users/profiles")!!.status)
    }
}
