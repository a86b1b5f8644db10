/*
 * Creates a fresh mutable string state on every call, so separate callers never share one state
 * object.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object EditScheduleScreenPreviewScheduleName :
    () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
