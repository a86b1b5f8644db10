/*
 * Request body pairing a message type with a backupSoc value sent as a string.
 */
package remote.entity.cloud

data class CldGen2BatterySettingRequest(
    val msgType: String,
    val backupSoc: String
)
