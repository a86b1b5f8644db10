/*
 * One time slot whose fields are all var, so it can be edited in place; end time and isPowerPlus
 * may be omitted.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.CldTouMode

data class TouTimeMode(
    var index: String,
    var mode: CldTouMode,
    var value: String,
    var startTime: String,
    var endTime: String = "",
    var isDuplicate: Boolean,
    var isChecked: Boolean,
    var isExpanded: Boolean,
    var isPowerValidation: Boolean,
    var isPowerPlus: Boolean = false,
)
