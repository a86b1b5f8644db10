/*
 * Lists clock formats for the picker; only a 24-hour format exists.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

enum class TimeFormat {
    HOUR_24
}
