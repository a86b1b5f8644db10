package com.welnelor.common_feature.core.model

/**
 * The region of the site.
 * Unknown names are parsed as [Stage].
 */
enum class Region {
    /**
     * Default value
     */
    US,
    Australia,
    NewZealand,
    Europe,
    Stage,
    Dev,
    StageUS,
    DevUS,
    Qa,
    QaUS,
    Int,
    IntUS,
    ;

    companion object {
        /**
         * Only the four production regions, listed in this order rather than declaration order.
         */
        private val list = listOf(US, Europe, Australia, NewZealand)
        /**
         * valueOf is case-sensitive, so "us" or an empty string also falls back to Stage.
         */
        fun parse(region: String): Region = try {
            valueOf(region)
        } catch (e: IllegalArgumentException) {
            Stage
        }

        fun getList(): List<Region> {
            return list
        }
    }
}
