/*
 * A chip's label and icon, both optional and null by default.
 */
package com.welnelor.design.component

data class ChipData(val text: String? = null, val icon: Int? = null)
