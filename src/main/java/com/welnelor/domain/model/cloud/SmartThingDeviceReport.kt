/*
 * Pairs a collection date, held as a string, with a numeric generation value.
 */
package com.welnelor.domain.model.cloud

data class SmartThingDeviceReport(
    val collectionDate: String,
    val generation: Double
)
