/*
 * Immutable record of one device's site and installation details, such as location, PV capacity,
 * battery count and installer contacts; only foxBoxId can be omitted, and it defaults to null.
 */
package com.welnelor.domain.model.cloud

data class DeviceProfileInformation(
    val deviceId: String,

    val siteId: String,

    val productModelName: String,

    val warrantyDate: String,

    val timeZone: String,

    val pvCapacity: Int,

    val batteryCount: Int,

    val installationDate: String,

    val installerCompany: String,

    val installerTelephone: String,

    val installerEmail: String,

    val latitude: Double,

    val longitude: Double,

    val address: String,

    val emsVersion: Int,

    val foxBoxId: String? = null,

    val emsTypeCode: String,
)
