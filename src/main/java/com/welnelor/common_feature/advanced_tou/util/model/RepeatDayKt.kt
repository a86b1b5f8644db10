/*
 * Builds one RepeatDay for each RepeatDayType, Sun to Sat, setting each flag by whether that day's
 * code appears in the matching list.
 */
@file:JvmName("RepeatDayKt")

package com.welnelor.common_feature.advanced_tou.util.model

/**
 * Codes outside 1 to 7 match no day and are ignored; repeated codes change nothing.
 */
fun getRepeatList(list: List<Int>, enableList: List<Int>): MutableList<RepeatDay> {
    return RepeatDayType.entries.map { entryDay ->
        RepeatDay(
            day = entryDay,
            isSelected = list.contains(entryDay.code),
            isEnabled = enableList.contains(entryDay.code),
        )
    }.toMutableList()
}
