/*
 * A callback that sets the shared Compose MutableState flag to true, which readers of that state
 * observe; it never sets the flag back to false.
 */
package com.welnelor.common_feature.advanced_tou.schedule.delete

import androidx.compose.runtime.MutableState

internal class DeleteScheduleOpenDialogAction(
    private val showDeleteDialogDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showDeleteDialogDelegate.value = true
    }
}
