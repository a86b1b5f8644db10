/*
 * A named preset that holds a list of operations.
 */
package com.welnelor.domain.model.cloud.advanced_tou

data class AdvancedTouPresetItem(
    val presetId: String = "",
    val presetName: String = "",
    val operationList: List<AdvancedTouOperation> = emptyList(),
){
    /**
     * True when the list is empty, as it is for a preset built with default arguments.
     */
    fun isOperationRequired(): Boolean = operationList == null || operationList.isEmpty()
}
