/*
 * Immutable appliance snapshot: status flags, type, title, current and set text, identifiers and
 * auth token.
 */
package com.welnelor.products.home_appliance

data class HomeAppliance(
    val isOnline: Boolean,
    val isTurnOn: Boolean,
    val type: HomeApplianceType,
    val title: String,
    val current: String,
    val set: String,
    val roomId: String,
    val locationId: String,
    val deviceId: String,
    val authToken: String
)
