/*
 * Creates the saved dialog's visibility flag as Compose state, starting false so the dialog is
 * hidden.
 */
package com.welnelor.products.energy_management

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ShowSavedDialogStateFactory : () -> MutableState<Boolean> {
	override fun invoke(): MutableState<Boolean> =
		mutableStateOf(false)
}
