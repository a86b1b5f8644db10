/*
 * Request carrying a target, a message type and a battery backup value, all required strings.
 */
package remote.entity.cloud

data class CldACBatterySettingRequest (
    val target: String,
    val msgType: String,
    val batteryBackupSoc: String
)
