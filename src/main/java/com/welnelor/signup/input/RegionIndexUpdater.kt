/*
 * Callable that stores a newly picked region index in Compose state; it does not confirm the
 * selection.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState

class RegionIndexUpdater(private val regionIndex: MutableState<Int>) : (Int) -> Unit {
    override operator fun invoke(newIndex: Int) {
        regionIndex.value = newIndex
    }
}
