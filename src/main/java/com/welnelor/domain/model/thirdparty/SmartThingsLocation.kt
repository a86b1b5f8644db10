/*
 * Holds a location's id and name as two non-null strings.
 */
package com.welnelor.domain.model.thirdparty

data class SmartThingsLocation(
    val locationId: String,
    val locationName: String
)
