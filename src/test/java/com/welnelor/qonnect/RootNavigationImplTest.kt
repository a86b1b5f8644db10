/*
 * Checks the back stacks RootNavigationImpl leaves behind. A real NavHostController gets one
 * composable per RootDestination and is pushed to Splash, SignIn, Main before each test. Each test
 * then makes navigateToRoot calls and compares the routes from bottom to top.
 */
package com.welnelor.qonnect

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.welnelor.core.navigation.RootDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootNavigationImplTest {

    private val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        // The composable destinations in the graph need a ComposeNavigator in the provider, so it
        // is added before the graph is set.
        navigatorProvider.addNavigator(ComposeNavigator())
        // A root graph like RootNavHost's: no route of its own, Splash first.
        graph = createGraph(startDestination = RootDestination.Splash.name) {
            RootDestination.entries.forEach { composable(it.name) {} }
        }
        navigate(RootDestination.SignIn.name)
        navigate(RootDestination.Main.name)
    }
    private val root = RootNavigationImpl(nav)

    /**
     * The graph's own entry has no route, and mapNotNull drops it, so only destination routes are
     * compared.
     */
    private fun stack() = nav.currentBackStack.value.mapNotNull { it.destination.route }

    /** popUpTo backRoute takes the back route itself only when inclusive. */
    @Test
    fun backRouteIsPoppedInclusiveOnlyWhenAsked() {
        root.navigateToRoot(RootDestination.AnnualReport, backRoute = RootDestination.Main.name)
        assertEquals(listOf("Splash", "SignIn", "Main", "AnnualReport"), stack())
        root.navigateToRoot(RootDestination.AddAccount, backRoute = RootDestination.SignIn.name, inclusive = true)
        // popUpTo SignIn inclusive removes SignIn, Main and AnnualReport, leaving Splash under
        // AddAccount.
        assertEquals(listOf("Splash", "AddAccount"), stack())
    }

    /** A restart (clearBackStack) leaves only the new destination. */
    @Test
    fun clearBackStackLeavesOnlyTheDestination() {
        root.navigateToRoot(RootDestination.SignIn, clearBackStack = true)
        assertEquals(listOf("SignIn"), stack())
    }
}
