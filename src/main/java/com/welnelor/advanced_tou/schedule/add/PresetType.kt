/*
 * Marks whether a schedule starts blank or from a chosen saved preset.
 */
package com.welnelor.advanced_tou.schedule.add

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem

sealed class PresetType {
    object None : PresetType()
    data class MyPreset(val presetItem: AdvancedTouPresetItem) : PresetType()
}
