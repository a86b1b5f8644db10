/*
 * Lists the days Sun to Sat with codes 1 to 7, the order getRepeatList follows. parseTouDay maps a
 * code back to its day and returns null for any other number, such as 0 or 8.
 */
package com.welnelor.common_feature.advanced_tou.util.model

enum class RepeatDayType(val code: Int) {
    Sun(1),
    Mon(2),
    Tue(3),
    Wed(4),
    Thu(5),
    Fri(6),
    Sat(7),
    ;

    companion object {
        fun parseTouDay(
            code: Int,
        ): RepeatDayType? {
            return when (code) {
                Sun.code -> Sun
                Mon.code -> Mon
                Tue.code -> Tue
                Wed.code -> Wed
                Thu.code -> Thu
                Fri.code -> Fri
                Sat.code -> Sat
                else -> null
            }
        }
    }
}
