/*
 * Builds query-style argument strings and wraps NavHostController.navigate with optional
 * back-stack popping.
 */
package com.welnelor.core.util

import androidx.navigation.NavHostController

fun optionalArguments(arguments: Map<String, String>): String {
    // Pairs are joined without encoding, so a=1 and b=2 give "a=1&b=2", and an empty map gives an
    // empty string.
    return arguments.map { (key, value) ->
        "$key=$value"
    }.joinToString("&")
}

fun NavHostController.navigate(
    route: String,
    backRoute: String,
    clearBackStack: Boolean = false,
    inclusive: Boolean = false
) {
    navigate(route) {
        if (backRoute.isNotBlank())
            popUpTo(backRoute) {
                this.inclusive = inclusive
            }
        // When both options are set, this later popUpTo replaces the backRoute target, because the
        // builder keeps only one pop target.
        if (clearBackStack)
            popUpTo(0)
    }
}
