/*
 * Keeps an in-memory list of time-of-use presets and the selected one, with the site id read once
 * from HomeManager at construction. Selection is always looked up or matched by presetId, so edits
 * and additions also update the selection.
 */
package com.welnelor.advanced_tou.preset

import androidx.lifecycle.ViewModel
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TouPresetSharedViewModel
    @Inject
    constructor(
        manager: HomeManager,
    ) : ViewModel() {
        val siteId: String = manager.siteId

        var presetList: MutableList<AdvancedTouPresetItem> = mutableListOf()
            set(value) {
                // Copies the assigned list, so later edits here never change the caller's list.
                field = value.toMutableList()
            }

        var selectedPreset: AdvancedTouPresetItem? = null
            private set

        fun setSelectedPreset(id: String) {
            // Becomes null when no preset has this id; with duplicate ids the first match wins.
            selectedPreset = presetList.firstOrNull { it.presetId == id }
        }

        fun setSelectedPresetItem(item: AdvancedTouPresetItem) {
            // Every entry with the same presetId is swapped, and the item is selected even if none
            // matched.
            presetList.replaceAll { if (it.presetId != item.presetId) it else item }
            selectedPreset = item
        }

        fun deletePresetItem(id: String) {
            presetList.removeIf { it.presetId == id }
        }

        fun addPresetItem(item: AdvancedTouPresetItem) {
            presetList.add(item)
            // Selects by lookup, so an earlier preset sharing the id is selected instead.
            setSelectedPreset(item.presetId)
        }
    }
