/*
 * Holds a SmartThings device's id, label, location id and room id; every field is nullable.
 */
package remote.entity.thirdparty.smartthings

data class CldThirdPartySmartThingsDeviceInfoResponse(
    val deviceId: String?,
    val label: String?,
    val locationId: String?,
    val roomId: String?
)
