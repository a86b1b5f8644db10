/*
 * Creates the Compose state that names which date the picker edits, defaulting to Start.
 */
package com.welnelor.products.energy_management

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectDateTypeStateFactory : () -> MutableState<TouDateType> {
	override fun invoke(): MutableState<TouDateType> =
		mutableStateOf(TouDateType.Start)
}
