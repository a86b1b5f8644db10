/*
 * Selects the chart variant: all series, or one without battery, PV or consumption CT.
 */
package com.welnelor.energy

enum class EnergyChartType {
    ALL, NoBattery, NoPV, NoConsumptionCT
}
