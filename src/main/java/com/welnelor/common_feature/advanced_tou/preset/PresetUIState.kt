/*
 * Immutable preset state; id and name default to empty, and the operation flag to false.
 */
package com.welnelor.common_feature.advanced_tou.preset

data class PresetUIState(
    val presetId: String = "",
    val presetName: String = "",
    val isOperationRequired: Boolean = false,
)
