/*
 * Turns demand and consumption into the share of consumption left after demand.
 */
package com.welnelor.common_feature.energy_flow.util

import com.welnelor.common_feature.core.util.toAbsoluteForceDouble

object EnergyScoreUtil {

    fun toPercentValue(
        demand: Double,
        consumption: Double,
    ): Double {
        val self = consumption - demand

        // Demand 30 and consumption 100 give 70 / 100 = 0.7 before conversion. Consumption 0.0
        // divides to NaN or infinity.
        return (self / consumption).toAbsoluteForceDouble()
    }
}
