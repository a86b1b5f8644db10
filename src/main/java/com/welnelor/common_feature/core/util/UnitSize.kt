/*
 * Metric prefixes whose value strings are placed before unit names.
 */
package com.welnelor.common_feature.core.util

enum class UnitSize(val value: String) {
    Kilo("k"),
    Mega("M"),
    Giga("G")
}
