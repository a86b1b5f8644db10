/*
 * Lists the time-of-use operation modes, each with a code used for lookup and a display title.
 * parseTouOperation maps a code back to its mode, and getList chooses which modes a given
 * SystemConfig offers.
 */
package com.welnelor.common_feature.domain.constants

enum class TouOperationMode(
    val code: String,
    val title: String) {

    ChargeFromSolar("charge_from_solar", "Charge From Solar"),
    ChargeFromSolarAndGrid("charge_from_solar_and_grid", "Charge From Solar And Grid"),
    MaximizeExport("maximize_export", "Maximize Export"),
    /**
     * The code is maximize_self_consumption while the title is Self-Consumption, so lookups must
     * match on code, not title.
     */
    SelfConsumption("maximize_self_consumption", "Self-Consumption"),
    LimitExport("limit_export", "Limit Export");

    companion object {
        /**
         * Exact match on code; a null or unrecognised code gives null instead of throwing.
         */
        fun parseTouOperation(code: String?): TouOperationMode?
        = when (code) {
                ChargeFromSolar.code -> ChargeFromSolar
                ChargeFromSolarAndGrid.code -> ChargeFromSolarAndGrid
                MaximizeExport.code -> MaximizeExport
                SelfConsumption.code -> SelfConsumption
                LimitExport.code -> LimitExport
                else -> null
            }


        /**
         * Only four AC setups get modes. AC_Case3 and AC_Case6 get all five, and AC_Case4 and
         * AC_Case5 get the same minus LimitExport. AC_Case1, AC_Case8, the GEN systems and Invalid
         * get an empty list.
         */
        fun getList(systemConfig: SystemConfig): List<TouOperationMode> {
            return when (systemConfig) {
                SystemConfig.AC_Case3,
                SystemConfig.AC_Case6 -> listOf(
                    SelfConsumption,
                    ChargeFromSolar,
                    ChargeFromSolarAndGrid,
                    LimitExport,
                    MaximizeExport
                )
                SystemConfig.AC_Case4,
                SystemConfig.AC_Case5 -> listOf(
                    SelfConsumption ,
                    ChargeFromSolar,
                    ChargeFromSolarAndGrid,
                    MaximizeExport
                )

                else -> emptyList()
            }
        }

    }
}
