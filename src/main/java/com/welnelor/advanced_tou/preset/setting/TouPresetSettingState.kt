package com.welnelor.advanced_tou.preset.setting

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem

/**
 * Only userPresetList is ever replaced; isLoading and siteId keep their defaults.
 */
data class TouPresetSettingState(
    val isLoading: Boolean = false,
    val siteId: String = "",
    val userPresetList: List<AdvancedTouPresetItem> = emptyList()
) {
    // True when at least one preset has an empty (non-null) operation list
    fun isOperationRequired(): Boolean {
        return userPresetList.any { it.operationList?.isEmpty() == true }
    }
}
