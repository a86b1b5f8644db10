/*
 * Int callback that stores each value it receives in the shared selected-action state and does
 * nothing else.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState

@Suppress("NOTHING_TO_INLINE")
internal class TouEditScreenSetActionIndex(
    private val selectActionIndex: MutableState<Int>
) : Function1<Int, Unit> {
    override inline operator fun invoke(value: Int) {
        selectActionIndex.value = value
    }
}
