/*
 * Keeps the preset-setting state in an Orbit container that starts from a default
 * TouPresetSettingState. setPresetList, its only intent, replaces userPresetList and leaves
 * isLoading and siteId unchanged.
 */
package com.welnelor.advanced_tou.preset.setting

import androidx.lifecycle.ViewModel
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class TouPresetSettingViewModel @Inject constructor() : ViewModel(),
    ContainerHost<TouPresetSettingState, TouPresetSettingSideEffect> {

    override val container: Container<TouPresetSettingState, TouPresetSettingSideEffect> =
        container<TouPresetSettingState, TouPresetSettingSideEffect>(TouPresetSettingState())

    /**
     * The intent runs asynchronously and returns its Job. The reduce swaps in the whole given
     * list; it does not merge it with the old one.
     */
    fun setPresetList(presetList: List<AdvancedTouPresetItem>): Job = intent {
        reduce {
            state.copy(userPresetList = presetList)
        }
    }

}
