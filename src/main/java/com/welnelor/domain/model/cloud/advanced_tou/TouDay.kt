/*
 * Maps the seven weekdays to lowercase name codes and to numbers 1 to 7 starting at Sunday, with
 * lookups from either form.
 */
package com.welnelor.domain.model.cloud.advanced_tou

enum class TouDay(val code:String, val num:Int) {
    Sun(code = "sunday", num = 1),
    Mon(code = "monday", num = 2),
    Tue(code = "tuesday", num = 3),
    Wed(code = "wednesday", num = 4),
    Thu(code = "thursday", num = 5),
    Fri(code = "friday", num = 6),
    Sat(code = "saturday", num = 7),
    ;

    companion object{
        /**
         * Every valid num value, 1 through 7, in ascending order.
         */
        val allNumList = (1..7).toList()
        /**
         * Matches code exactly and is case-sensitive, so null, unknown or capitalized input such
         * as "Monday" returns null.
         */
        fun parseTouDay(code:String?): TouDay? = when(code){
            Mon.code -> Mon
            Tue.code -> Tue
            Wed.code -> Wed
            Thu.code -> Thu
            Fri.code -> Fri
            Sat.code -> Sat
            Sun.code -> Sun
            else -> null
        }
        /**
         * Reverses num: for example, 2 returns Mon, while 0 or 8 returns null.
         */
        fun parseTouDay(num:Int): TouDay? = when(num){
            Mon.num -> Mon
            Tue.num -> Tue
            Wed.num -> Wed
            Thu.num -> Thu
            Fri.num -> Fri
            Sat.num -> Sat
            Sun.num -> Sun
            else -> null
        }
    }
}
