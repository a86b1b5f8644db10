/*
 * Preset entry with no SerializedName annotations, so the JSON keys must be exactly presetId and
 * presetName.
 */
package remote.entity.cloud.advanced_tou

data class PresetResponse(
    val presetId: String?,
    val presetName: String?,
)
