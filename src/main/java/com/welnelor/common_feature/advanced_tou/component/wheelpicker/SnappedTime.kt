/*
 * Carries the time a wheel snapped to and its index there; Hour and Minute share these fields, and
 * only their type tells which wheel settled.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import java.time.LocalTime

internal sealed class SnappedTime(
    val snappedLocalTime: LocalTime,
    val snappedIndex: Int,
) {
    data class Hour(val localTime: LocalTime,val index: Int):SnappedTime(
        snappedLocalTime = localTime,
        snappedIndex = index,
    )

    data class Minute(val localTime: LocalTime,val index: Int):SnappedTime(
        snappedLocalTime = localTime,
        snappedIndex = index,
    )
}
