/*
 * Callback taking a TouType that asks root navigation to open the advanced TOU "EditPreset" route.
 */
package com.welnelor.advanced_tou.preset.time_table

import com.welnelor.common_feature.advanced_tou.util.type.TouType
import com.welnelor.core.navigation.RootNavigation

internal class NavigateToEditPresetCallback(
    private val qNavigation: RootNavigation
) : (TouType) -> Unit {
    override fun invoke(it: TouType) {
        qNavigation.navigateToAdvancedTou("EditPreset")
    }
}
