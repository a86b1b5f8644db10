/*
 * Produces a new boolean state starting at false on every call; instances are never shared between
 * calls.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EnergyScoreExpandedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
