/*
 * One-shot events from the location view model; Complete follows a successful selection.
 */
package com.welnelor.location

sealed class LocationSideEffect {
    object Complete : LocationSideEffect()
}
