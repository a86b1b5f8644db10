/*
 * SmartThings appliance with its type, auth token and device, location and room ids; every field
 * is required.
 */
package com.welnelor.domain.model.cloud

import com.welnelor.domain.constants.SmartThingsDevice

data class CldSmartThingsHomeAppliance(
    val deviceType: SmartThingsDevice,
    val authToken: String,
    val deviceId: String,
    val locationId: String,
    val roomId: String,
)
