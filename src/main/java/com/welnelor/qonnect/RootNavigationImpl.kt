/*
 * Implements `RootNavigation` on top of one `NavHostController`, turning destination enums into
 * route strings. Navigation calls pass back-stack options to a shared `navigate` helper. The
 * `...BackStackEntry` getters look up a specific entry on the current back stack and expose it as
 * a `ViewModelStoreOwner`, so several screens can share view models scoped to that entry. Those
 * lookups only work while the named route is on the back stack.
 */
package com.welnelor.qonnect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.welnelor.advanced_tou.AdvancedTouDestination
import com.welnelor.core.navarg.SocialAccountArgument
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.core.util.navigate

class RootNavigationImpl(private val navController: NavHostController) : RootNavigation {

    override fun getSavedState(route: String): SavedStateHandle {
        // `getBackStackEntry` throws `IllegalArgumentException` when no entry with this route is
        // on the back stack, so callers must only ask for routes still present.
        return navController.getBackStackEntry(route).savedStateHandle
    }

    override fun popBackStack(pop: Boolean) {
        when {
            // `popBackStack` removes the top entry of this controller's stack, while `navigateUp`
            // moves up the graph hierarchy instead.
            pop -> navController.popBackStack()
            else -> navController.navigateUp()
        }
    }

    override fun navigateToRoot(
        destination: RootDestination,
        backRoute: String,
        clearBackStack: Boolean,
        inclusive: Boolean,
    ) {
        navController.navigate(destination.name, backRoute = backRoute, clearBackStack = clearBackStack, inclusive = inclusive)
    }

    override fun navigateToSignUp(
        destination: SignUpRootDestination,
        query: String,
        backRoute: String,
        inclusive: Boolean,
    ) {
        // The query is appended after a `?` without encoding. For example, `Agreement` with query
        // `x=1` gives the route `Agreement?x=1`.
        navController.navigate("${destination.name}?$query", backRoute = backRoute, inclusive = inclusive)
    }

    override fun navigateToProduct(
        destination: RootProductsDestination,
        backRoute: String,
        inclusive: Boolean,
    ) {
        navController.navigate(destination.name, backRoute = backRoute, inclusive = inclusive)
    }

    override fun navigateToMyPage(
        destination: RootMyPageDestination,
        backRoute: String,
        inclusive: Boolean,
    ) {
        navController.navigate(destination.name, backRoute = backRoute, inclusive = inclusive)
    }

    /**
     * Evaluated on every access, so it throws if `Main` has been popped. View models created with
     * this owner live as long as the `Main` entry.
     */
    override val mainBackStackEntry: ViewModelStoreOwner get() {
        return navController.getBackStackEntry(RootDestination.Main.name)
    }

    override val signUpBackStackEntry: ViewModelStoreOwner get() {
        // Scopes shared sign-up view models to the `Agreement` entry, so the later sign-up screens
        // see the same instance while that entry stays on the stack.
        return navController.getBackStackEntry(SignUpRootDestination.Agreement.name)
    }

    override val socialSignUpBackStackEntry: ViewModelStoreOwner get() {
        // The route is registered with its query pattern, so the lookup uses the same string.
        return navController.getBackStackEntry(SignUpRootDestination.SocialAgreement.name + SocialAccountArgument.route)
    }

    override val inverterSettingStackEntry: ViewModelStoreOwner get() {
        // Lets screens share a view model with the `EnergyManagement` entry for as long as it
        // remains on the stack.
        return navController.getBackStackEntry(RootProductsDestination.EnergyManagement.name)
    }

    override fun navigateToAdvancedTou(destination: String?) {
        // A null destination opens the `AdvancedEnergyManagement` route; otherwise the given
        // string is used as the route as-is.
        when (destination) {
            null -> navController.navigate(AdvancedTouDestination.AdvancedEnergyManagement.name)
            else -> navController.navigate(destination)
        }
    }

    override val advancedTouBackStackEntry: ViewModelStoreOwner get() {
        // Looks up the nested graph's own entry by its route string, so view models tied to it
        // live as long as the whole graph remains on the back stack.
        return navController.getBackStackEntry("advanced_tou_graph")
    }
}
