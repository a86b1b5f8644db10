/*
 * Holds the time-of-use editing state that several screens share: the schedule list, the default
 * operation, the operation mode and the selected schedule. Call setInitTou first to load a
 * snapshot. The mutators then edit the list in place, keep it sorted by startDate, record edited
 * ids and set hasChanges. siteTouItem rebuilds the current result for saving.
 */
package com.welnelor.advanced_tou.schedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TouScheduleSharedViewModel @Inject constructor(
) : ViewModel() {

    var operationMode: OperationMode? = null
        private set

    private var defaultOperation: TouOperationMode? = null

    var selectedSchedule: AdvancedTouScheduleItem? = null
        private set

    /**
     * This is Compose state, so observers recompose when it changes. Only setInitOperationMode and
     * clear reset it; setInitTou does not.
     */
    var hasChanges by mutableStateOf(false)
        private set

    var scheduleList = mutableListOf<AdvancedTouScheduleItem>()
        private set
    val changedScheduleIdList = mutableListOf<String>()

    fun setInitTou(touItem: AdvancedTouItem) {
        defaultOperation = TouOperationMode.parseTouOperation(touItem.defaultOperation)
        scheduleList = touItem.scheduleList.toMutableList()
        changedScheduleIdList.clear()
        selectedSchedule = null
    }

    /**
     * Built on each read from the live list. The code is null until a default operation has been
     * set.
     */
    val siteTouItem: AdvancedTouItem
        get() = AdvancedTouItem(defaultOperation?.code, scheduleList)

    fun setInitOperationMode(operationMode: OperationMode) {
        this.operationMode = operationMode
        hasChanges = false
    }

    fun setOperationMode(operationMode: OperationMode) {
        this.operationMode = operationMode
        hasChanges = true
    }

    fun setDefaultOperation(operation: TouOperationMode) {
        this.defaultOperation = operation
        hasChanges = true
    }

    fun setSelectedSchedule(id: String) {
        selectedSchedule = scheduleList.firstOrNull { it.id == id }
    }

    fun setScheduleItem(item: AdvancedTouScheduleItem) {
        // Matches by id, so the item keeps its list position. If no id matches, the list is
        // unchanged, but the item is still selected and its id recorded.
        scheduleList.replaceAll {
            when (it.id) {
                item.id -> item
                else -> it
            }
        }
        if (scheduleList.size > 1)
            scheduleList.sortBy { it.startDate }

        selectedSchedule = item
        // An id is added on every edit, so the same id can appear more than once.
        changedScheduleIdList.add(item.id)
        hasChanges = true
    }

    fun deleteScheduleItemList(list: List<String>) {
        scheduleList.removeIf { list.contains(it.id) }
        hasChanges = true
    }

    fun addScheduleItem(item: AdvancedTouScheduleItem) {
        val id = item.id
        scheduleList.add(item.copy(id = id))
        if (scheduleList.size > 1)
            scheduleList.sortBy { it.startDate }

        // The lookup runs after sorting, so the selection is the stored copy rather than the
        // argument.
        setSelectedSchedule(id)
        changedScheduleIdList.add(id)
        hasChanges = true
    }

    fun clear() {
        hasChanges = false
    }
}
