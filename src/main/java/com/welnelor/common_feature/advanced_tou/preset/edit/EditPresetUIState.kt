/*
 * Bundles preset-editing screen state: name field, save and change flags, and click callbacks.
 */
package com.welnelor.common_feature.advanced_tou.preset.edit

/**
 * By default, saving is disabled and every callback does nothing.
 */
data class EditPresetUIState(
    val presetNameState: PresetNameState = PresetNameState(),
    val saveEnable: Boolean = false,
    val onClickSave: () -> Unit = {},
    val hasChanges: Boolean = false,
    val onClickPopBack: () -> Unit = {},
    val onDeleteClick: () -> Unit = {},
)
