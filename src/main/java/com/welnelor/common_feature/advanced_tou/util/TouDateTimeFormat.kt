/*
 * Names the date patterns formatToString accepts; Default shows day and short month.
 */
package com.welnelor.common_feature.advanced_tou.util

enum class TouDateTimeFormat(val pattern: String) {
    Default("dd MMM")
}
