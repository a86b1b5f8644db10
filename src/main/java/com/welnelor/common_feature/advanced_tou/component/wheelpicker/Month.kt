/*
 * A month entry with text, value and index, visible only inside this file.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

private data class Month(
    val text: String,
    val value: Int,
    val index: Int,
)
