/*
 * Handles a pick from the location bottom sheet: a valid index updates the selected index and the
 * view model's location, and the sheet closes in every case.
 */
package com.welnelor.signin

import androidx.compose.runtime.MutableState

internal class SignInScreenSelectLocation(
    private val viewModel: SignInViewModel,
    private val selectedLocationIndex: MutableState<Int>,
    private val showBottomSheet: MutableState<Boolean>
): (Int) -> Unit {
    override fun invoke(it: Int) {
        // getOrNull skips out-of-range picks, so index 5 on a three-item list leaves both the
        // selection and the location unchanged.
        viewModel.locationList.getOrNull(it)?.let { region ->
            selectedLocationIndex.value = it
            viewModel.changeLocation(region)
        }
        showBottomSheet.value = false
    }
}
