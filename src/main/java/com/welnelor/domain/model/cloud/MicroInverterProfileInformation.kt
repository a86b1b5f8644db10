/*
 * Groups a combiner ID, a device ID and a numeric site ID as profile information.
 */
package com.welnelor.domain.model.cloud

data class MicroInverterProfileInformation(
    val combinerId: String,
    val siteId: Int,
    val deviceId: String,
)
