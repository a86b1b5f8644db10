/*
 * Holds one generation value together with the collection date, kept as a string.
 */
package com.welnelor.common_feature.domain.model

data class SmartThingDeviceReport(
    val collectionDate: String,
    val generation: Double
)
