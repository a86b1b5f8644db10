/*
 * Creates a new nullable Compose state for a chart index each time it is invoked, starting at
 * null.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ChartSelectedIndexState : () -> MutableState<Int?> {
    override fun invoke(): MutableState<Int?> = mutableStateOf(null)
}
