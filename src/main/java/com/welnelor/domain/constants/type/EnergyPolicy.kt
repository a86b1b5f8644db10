/*
 * Maps energy policy codes to policy entries and picks the policies offered for a given
 * SystemConfig. SelfConsumption and Auto both use code 1, so parse needs the configuration to
 * choose between them, and getList returns a fixed list per configuration group.
 */
package com.welnelor.domain.constants.type

import com.welnelor.domain.constants.SystemConfig

enum class EnergyPolicy(val code: Int) {
    StandBy(0),
    SelfConsumption(1),
    /**
     * Shares code 1 with SelfConsumption; parse gives Auto only for AC_Case1 and
     * AC_Case1_NoConsumption.
     */
    Auto(1),
    LimitExport(2),
    TOU(3),
    StormCover(9);

    companion object {
        private val list = listOf(SelfConsumption, LimitExport, StandBy)
        private val case1List = listOf(StandBy, Auto, LimitExport)
        private val case1NoConsumptionCTList = listOf(StandBy, Auto)
        val case3List = listOf(SelfConsumption, LimitExport, StandBy, TOU)

        fun parse(code: Int, systemConfig: SystemConfig): EnergyPolicy {
            return when (code) {
                0 -> StandBy
                1 -> if (systemConfig in listOf(SystemConfig.AC_Case1, SystemConfig.AC_Case1_NoConsumption)) Auto else SelfConsumption
                2 -> LimitExport
                3 -> TOU
                // Any code not handled above, for example 5, maps to TOU.
                9 -> StormCover
                else -> TOU
            }
        }

        /**
         * Configurations not named here, such as GEN2, AC_Case8 and Invalid, get an empty list.
         */
        fun getList(systemConfig: SystemConfig): List<EnergyPolicy> {
            return when (systemConfig) {
                SystemConfig.GEN3, SystemConfig.G4 -> list
                SystemConfig.AC_Case1 -> case1List
                SystemConfig.AC_Case1_NoConsumption -> case1NoConsumptionCTList
                SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6 -> case3List
                else -> emptyList()
            }
        }
    }
}
