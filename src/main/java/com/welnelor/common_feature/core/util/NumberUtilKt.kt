/*
 * Formats doubles into short display strings and supplies defaults for null numbers.
 * toFormattedNumber scales by thousands, millions or billions without adding a suffix, then
 * to3DigitFormat picks decimals so about three digits show.
 */
package com.welnelor.common_feature.core.util

import android.text.TextUtils
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * 실수의 절댓값을 3자리 반올림 문자열 형식으로 변환합니다.
 * 999, 99.9, 9.99
 *
 * @return 변환된 문자열
 */
fun Double.to3DigitFormat(): String {
    // The sign is always dropped: -5.0 gives 5.00, 12.34 gives 12.3 and 123.4 gives 123.
    return if (this == 0.0) {
        "0"
    } else if (Math.abs(this) < 10) {
        String.format("%.2f", abs(this))
    } else if (Math.abs(this) < 100) {
        String.format("%.1f", this.absoluteValue)
    } else {
        String.format("%.0f", this.absoluteValue)
    }
}

/**
 * 실수 하나만 주어졌을 때, 자동으로 앞자리 값을 절삭시키며, 3자리 문자열로 반환합니다.
 *
 * Long.MAX_VALUE는
 * 9223372036854775807
 */
fun Double.toFormattedNumber(): String {
    if (isNaN() || isInfinite()) {
        return "0"
    } else {
        var value: Double = Math.abs(this)
        // For example, 2500000.0 is divided by a million to 2.5 and shown as 2.50, with no unit
        // suffix.
        if (value >= 1000000000L) { // 1_000_000_000
            value /= 1000000000.0
        } else if (value >= 1000000L) { // 1_000_000
            value /= 1000000.0
        } else if (value >= 1000L) {
            value /= 1000.0
        } else if (value > 0 && value < 0.01) {
            // Tiny nonzero values are raised to 0.01 so they don't print as 0.00.
            value = 0.01
        }

        if (this < 0) {
            value *= -1
        }

        return value.to3DigitFormat()
    }
}

fun Double.toAbsoluteFormattedNumber(): String = abs(this).toFormattedNumber()

fun Double.toAbsoluteForceDouble(): Double = if (isNaN() || isInfinite()) {
    0.0
} else {
    // Negative inputs become 0.0 rather than their absolute value.
    val output = if (this < 0) {
        0.0
    } else abs(this)
    output
}

fun String.isNumberUnit(): Boolean {
    // Text with a point or minus sign fails isDigitsOnly, so only unsigned whole numbers pass.
    return TextUtils.isDigitsOnly(this) && this.toDoubleOrNull() != null
}

fun Int?.formatNull(emptyValue: Int = 0): Int {
    return this ?: emptyValue
}

fun Double?.formatNull(emptyValue: Double = 0.0): Double {
    return this ?: emptyValue
}
