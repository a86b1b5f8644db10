/*
 * Fixed steps of icon size, each carrying its Dp through value, so callers choose a step rather
 * than a raw Dp.
 */
package com.welnelor.design.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class IconSize(val value: Dp) {
    SIZE_10(10.dp),
    SIZE_12(12.dp),
    SIZE_14(14.dp),
    SIZE_16(16.dp),
    SIZE_18(18.dp),
    SIZE_20(20.dp),
    SIZE_24(24.dp),
    SIZE_28(28.dp),
    SIZE_36(36.dp),
    SIZE_40(40.dp),
    SIZE_72(72.dp),
    SIZE_84(84.dp)
}
