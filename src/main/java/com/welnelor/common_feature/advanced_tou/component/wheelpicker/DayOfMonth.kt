/*
 * A day entry for a wheel picker, with a mutable disable flag.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

data class DayOfMonth(
    val text: String,
    val value: Int,
    val index: Int,
    var disable: Boolean = false,
)
