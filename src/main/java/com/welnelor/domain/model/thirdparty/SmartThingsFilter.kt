/*
 * Pairs a location's id and name with a list of rooms.
 */
package com.welnelor.domain.model.thirdparty

data class SmartThingsFilter(
    val locationId: String,
    val locationName: String,
    val rooms: List<SmartThingsFilterRoom>
)
