package com.welnelor.qonnect

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.mypage.singleton
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * Launches the app as Android does (App, then the launcher RootActivity) under Robolectric, with
 * the stand-in server of stubs/server running and the host setting pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTestBase {

    @get:Rule
    val compose: ComposeTestRule = MainLooperWaits(createEmptyComposeRule())

    /**
     * The rule's waitUntil only advances the Compose clock; under Robolectric's paused looper the
     * app's main-thread work (a ViewModel's coroutine resuming after a request) runs only when the
     * test thread idles the main looper, so each wait idles it before it checks.
     */
    private class MainLooperWaits(private val rule: ComposeTestRule) : ComposeTestRule by rule {
        override fun waitUntil(timeoutMillis: Long, condition: () -> Boolean) =
            rule.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }

        override fun waitUntil(conditionDescription: String, timeoutMillis: Long, condition: () -> Boolean) =
            rule.waitUntil(conditionDescription, timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    }

    lateinit var server: StandInServer
    var scenario: ActivityScenario<RootActivity>? = null

    @Before
    fun startServer() {
        server = StandInServer.start().exportUrl()
        startContentProviders()
    }

    /** Android creates the manifest's content providers (Firebase's init among them) as the app starts. */
    private fun startContentProviders() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    @After
    fun stopAll() {
        // The app's realtime health timer is a JVM thread that outlives the test: stopped, its next
        // check does not reach the next test's server with this test's token.
        if (scenario != null) runCatching { singleton<RealtimeRepository>().stop() }
        scenario?.close()
        server.stop()
    }

    /**
     * Set true before [launch] to start the app on its first run (the region choice); otherwise
     * [launch] stores the app past its first run, as the region choice does once a region is saved.
     */
    var firstRun = false

    fun launch(): ActivityScenario<RootActivity> {
        if (!firstRun) singleton<LocalUseCase>().setFirst()
        return ActivityScenario.launch(RootActivity::class.java).also { scenario = it }
    }

    /** The texts of every composed window (dialogs included), in drawing order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walk)
        }
        runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes() }
            .getOrDefault(emptyList()).forEach(::walk)
        return out.filter { it.isNotBlank() }
    }

    fun waitForText(text: String, timeoutMs: Long = 20_000) {
        try {
            compose.waitUntil(timeoutMs) { texts().any { it.contains(text) } }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; the screen shows: ${texts()}", e)
        }
    }

    fun click(text: String) {
        waitForText(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)[0].performClick()
        compose.waitForIdle()
    }

    /** Draws the activity's window into a PNG under target/. */
    fun screenshot(name: String): File {
        val file = File("target/$name.png")
        scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return file
    }
}
