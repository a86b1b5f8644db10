package com.welnelor.core.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner

object RootPreviewNavigation : RootNavigation {
    override fun navigateToRoot(
        destination: RootDestination,
        backRoute: String,
        clearBackStack: Boolean,
        inclusive: Boolean,
    ) = TODO("Not yet implemented")

    override fun navigateToSignUp(
        destination: SignUpRootDestination,
        query: String,
        backRoute: String,
        inclusive: Boolean,
    ) = TODO("Not yet implemented")

    override fun navigateToMyPage(
        destination: RootMyPageDestination,
        backRoute: String,
        inclusive: Boolean,
    ): Unit = TODO("Not yet implemented")

    override fun navigateToProduct(
        destination: RootProductsDestination,
        backRoute: String,
        inclusive: Boolean,
    ): Unit = TODO("Not yet implemented")

    /**
     * This does nothing, whatever the value of pop.
     */
    override fun popBackStack(pop: Boolean) {}

    override val mainBackStackEntry: ViewModelStoreOwner
        get() = TODO("Not yet implemented")

    override val signUpBackStackEntry: ViewModelStoreOwner
        get() = TODO("Not yet implemented")

    override val socialSignUpBackStackEntry: ViewModelStoreOwner
        get() = TODO("Not yet implemented")

    /**
     * Each call returns a new, empty SavedStateHandle, so a value set on one handle is gone on the
     * next call for the same route.
     */
    override fun getSavedState(route: String) = SavedStateHandle()

    override val inverterSettingStackEntry: ViewModelStoreOwner
        get() = TODO("Not yet implemented")

    override fun navigateToAdvancedTou(destination: String?) =
        TODO("Not yet implemented")

    override val advancedTouBackStackEntry: ViewModelStoreOwner
        get() = TODO("Not yet implemented")
}
