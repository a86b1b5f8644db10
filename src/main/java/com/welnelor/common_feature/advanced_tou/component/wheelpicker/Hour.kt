/*
 * A wheel-picker hour entry with display text, numeric value and list position.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

data class Hour(
    val text: String,
    val value: Int,
    val index: Int,
)
