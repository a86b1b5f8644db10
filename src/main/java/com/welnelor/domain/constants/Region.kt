/*
 * Deployment regions: parse needs the exact enum name and falls back to US. getList exposes only
 * US, Europe, Australia and NewZealand, leaving the remaining entries out.
 */
package com.welnelor.domain.constants

enum class Region {
    US,Australia,NewZealand,Europe,Stage,Dev,StageUS,DevUS,Qa,QaUS,Int,IntUS;

    companion object {
        private val list = listOf(US, Europe, Australia, NewZealand)

        fun parse(region: String): Region {
            return try {
                valueOf(region)
            } catch (e: IllegalArgumentException) {
                US
            }
        }

        fun getList(): List<Region> {
            return list
        }
    }
}
