/*
 * Declares the app-wide navigation contract: four typed navigate methods, one for each destination
 * enum, a string-based Advanced TOU entry, a back action, ViewModelStoreOwner handles for scoping
 * shared ViewModels to a flow's back-stack entry, and a way to look up the SavedStateHandle for a
 * route. Every navigate parameter apart from destination has a default, so callers pass only what
 * differs.
 */
package com.welnelor.core.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner

interface RootNavigation {
    // ------------------------------
    // navigate
    // ------------------------------
    fun navigateToRoot(
        destination: RootDestination,
        backRoute: String = "",
        clearBackStack: Boolean = false,
        inclusive: Boolean = false
    )

    /**
     * Only sign-up navigation takes a query, and it defaults to empty.
     */
    fun navigateToSignUp(
        destination: SignUpRootDestination,
        query: String = "",
        backRoute: String = "",
        inclusive: Boolean = false
    )

    fun navigateToMyPage(
        destination: RootMyPageDestination,
        backRoute: String = "",
        inclusive: Boolean = false,
    )

    fun navigateToProduct(
        destination: RootProductsDestination,
        backRoute: String = "",
        inclusive: Boolean = false,
    )

    fun popBackStack(pop: Boolean = false)

    // ------------------------------
    // backStackEntry
    // ------------------------------
    val mainBackStackEntry: ViewModelStoreOwner

    /**
     * These owners stay the same across screens of a flow, so a ViewModel fetched through one is
     * shared by those screens.
     */
    val signUpBackStackEntry: ViewModelStoreOwner

    val socialSignUpBackStackEntry: ViewModelStoreOwner

    val inverterSettingStackEntry: ViewModelStoreOwner

    // Advanced TOU
    fun navigateToAdvancedTou(
        destination: String? = null
    )

    /**
     * Owner for the Advanced TOU flow reached through navigateToAdvancedTou, whose destination may
     * be null.
     */
    val advancedTouBackStackEntry: ViewModelStoreOwner

    // ------------------------------
    // getSavedState
    // ------------------------------
    fun getSavedState(route: String): SavedStateHandle
}
