/*
 * Holds a message type and a battery backup SoC, both as strings.
 */
package remote.entity.cloud

data class CldGen3BatterySettingRequest (
    val msgType: String,
    val batteryBackupSoc: String
)
