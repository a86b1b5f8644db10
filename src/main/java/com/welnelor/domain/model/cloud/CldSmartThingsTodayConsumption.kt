/*
 * Holds today's SmartThings consumption total, defaulting to 0.0 when not given.
 */
package com.welnelor.domain.model.cloud

data class CldSmartThingsTodayConsumption(
    val totalValue: Double = 0.0)
