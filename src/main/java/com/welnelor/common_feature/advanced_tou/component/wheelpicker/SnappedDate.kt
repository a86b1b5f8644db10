/*
 * Describes the item a date wheel has settled on: its LocalDate, its position in the wheel, and a
 * disabled flag.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import java.time.LocalDate

internal sealed class SnappedDate(
    val snappedLocalDate: LocalDate,
    val snappedIndex: Int,
    val isDisable: Boolean = false
) {
    /**
     * Month never passes isDisable, so it stays false; only DayOfMonth can mark a snapped date
     * disabled.
     */
    data class Month(val localDate: LocalDate, val index: Int) : SnappedDate(
        snappedLocalDate = localDate,
        snappedIndex = index,
    )

    data class DayOfMonth(
        val localDate: LocalDate,
        val index: Int,
        val disable: Boolean = false,
    ) : SnappedDate(
        snappedLocalDate = localDate,
        snappedIndex = index,
        isDisable = disable,
    )
}
