/*
 * Fixed image dimensions for QcImage's size parameter. Each constant's number matches its dp
 * value, for example SIZE_84 is 84.dp.
 */
package com.welnelor.designlibrary.component.image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Image size values.
 */
enum class ImageSize(val value: Dp) {
    SIZE_4(4.dp),
    SIZE_6(6.dp),
    SIZE_10(10.dp),
    SIZE_12(12.dp),
    SIZE_14(14.dp),
    SIZE_16(16.dp),
    SIZE_18(18.dp),
    SIZE_20(20.dp),
    SIZE_24(24.dp),
    SIZE_28(28.dp),
    SIZE_32(32.dp),
    SIZE_36(36.dp),
    SIZE_52(52.dp),
    SIZE_72(72.dp),
    SIZE_80(80.dp),
    SIZE_84(84.dp),
}
