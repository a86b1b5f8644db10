/*
 * Keeps an editable copy of one day's time-of-use schedule for a settings screen and works out
 * whether the user may add entries or save. Every mutator changes the shared `editSchedule` list,
 * then calls `checkEnable`, which recomputes the `isEnableSave` and `isEnableAdd` flags in the
 * Orbit state. `initSchedule` must run first to fill the list. `saveSchedule` sorts the entries,
 * fills in each end time and posts a side effect so the screen can pick up the result.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.EmsVersionUtil
import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.constants.CldTouMode
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.products.energy_management.TouDayType
import com.welnelor.products.utils.TouSettingUtil
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TouEditViewModel @Inject constructor(
    private val manager: HomeManager,
) : BaseViewModel(), ContainerHost<TouEditState, TouEditSideEffect> {
    override val container: Container<TouEditState, TouEditSideEffect> =
        container<TouEditState, TouEditSideEffect>(TouEditState())
    /**
     * Shared by all intents and read by the UI; `initSchedule` assigns a new list, so references
     * to the earlier list stop tracking edits.
     */
    var editSchedule: SnapshotStateList<TouTimeMode> = mutableStateListOf<TouTimeMode>()

    /**
     * Evaluated once when the view model is built; it chooses which action list `setIndexedAction`
     * reads from.
     */
    val isAC: Boolean = (manager.genType == GenType.AcSys)

    /**
     * The list and its elements are copied, so edits do not touch savedSchedule. An empty
     * saved schedule starts with one default entry.
     */
    fun initSchedule(touDayType: TouDayType, savedSchedule: List<TouTimeMode>): Job = intent {
        editSchedule =
            when (touDayType) {
                TouDayType.Weekday ->
                    savedSchedule.map { it.copy() }.ifEmpty {
                        addInitialItem().toMutableStateList()
                    }.toMutableStateList()
                else ->
                    savedSchedule.map { it.copy() }.ifEmpty {
                        addInitialItem().toMutableStateList()
                    }.toMutableStateList()
            }
        checkEnable()
    }

    // The end time is left at the model's default.
    private fun addInitialItem(): List<TouTimeMode> = listOf(
        TouTimeMode(
            index = "01",
            mode = CldTouMode.Select,
            value = "",
            startTime = TouSettingUtil.touDefaultTimeString,
            isDuplicate = false,
            isChecked = false,
            isExpanded = true,
            isPowerValidation = false,
            isPowerPlus = false,
        )
    )

    fun setIndexedTime(
        index: Int,
        time: String,
    ): Job = intent {
        // Older non-AC systems only accept start times on the hour or half hour.
        if (manager.genType != GenType.AcSys && EmsVersionUtil.getEmsIntVersion(manager.emsVersion) < 25) {
            // Expects "HH:mm"; for "07:15" the minute part "15" fails the check and the entry
            // keeps its old time.
            val min = time.split(":")[1]
            reduce {
                state.copy(isEnableSelectTime = min == "00" || min == "30")
            }
            // Reads the state just reduced, so a rejected minute stops here while the UI flag
            // shows the choice as invalid.
            if (!state.isEnableSelectTime) return@intent
        }

        editSchedule[index].startTime = time
        // Recomputes every entry's duplicate flag; with starts 06:00, 06:00 and 18:00 the first
        // two become true and 18:00 stays false.
        editSchedule.forEach { item: TouTimeMode ->
            item.isDuplicate = editSchedule.filter {
                it.startTime == item.startTime
            }.size > 1
        }
        checkEnable()
    }

    fun setIndexedAction(
        index: Int,
        actionIndex: Int,
    ): Job = intent {
        // `actionIndex` is a position in whichever mode list in the state matches the system type.
        if (isAC) editSchedule[index].mode = state.touACActionModeList[actionIndex]
        else editSchedule[index].mode = state.touActionModeList[actionIndex]
        checkEnable()
    }

    fun setManualPower(
        index: Int,
        value: String,
    ) {
        // Unlike the other mutators this uses `blockingIntent`, so the entry is replaced before
        // the call returns.
        blockingIntent {
            val schedule = editSchedule[index]
            // Replacing the element, not setting a field, changes the `SnapshotStateList` itself,
            // which Compose observes. The power text is validated on each change.
            editSchedule[index] = TouTimeMode(
                index = schedule.index,
                mode = schedule.mode,
                value = value,
                startTime = schedule.startTime,
                isDuplicate = schedule.isDuplicate,
                isChecked = schedule.isChecked,
                isExpanded = schedule.isExpanded,
                isPowerValidation = ValidationUtil.checkTouPowerValidation(value) == ValidationState.Success,
                isPowerPlus = schedule.isPowerPlus,
            )
            checkEnable()
        }
    }

    fun addTempSchedule(): Job = intent {
        editSchedule.add(
            editSchedule.size,
            TouTimeMode(
                index = String.format("%02d", editSchedule.size),
                mode = CldTouMode.Select,
                value = "",
                startTime = TouSettingUtil.touDefaultTimeString,
                isDuplicate = false,
                isChecked = false,
                isExpanded = true,
                isPowerValidation = false,
                isPowerPlus = false,
            )
        )
        editSchedule.forEach { it.isDuplicate = editSchedule.filter { schedule -> schedule.startTime == it.startTime }.size > 1 }
        // The new entry starts unchecked, so select-all can no longer hold.
        reduce { state.copy(isSelectAll = false) }
        // Posted so the screen can react to the added entry.
        postSideEffect(TouEditSideEffect.AddNewSchedule)
        checkEnable()
    }

    fun setSelectAll(value: Boolean): Job = intent {
        reduce {
            state.copy(isSelectAll = value)
        }
        // Sets each entry's flag in place, without replacing list elements.
        editSchedule.forEach {
            it.isChecked = value
        }
    }

    fun deleteCheckedSchedules(): Job = intent {
        // May leave the list empty; `checkEnableSave` then disables saving.
        editSchedule.removeAll { it.isChecked }
        reduce { state.copy(isSelectAll = false) }
        // Removing entries can clear a clash, so duplicate flags are recomputed over what remains.
        editSchedule.forEach { it.isDuplicate = editSchedule.filter { schedule -> schedule.startTime == it.startTime }.size > 1 }
        checkEnable()
    }

    fun setDeleteCheck(index: Int, value: Boolean): Job = intent {
        val schedule = editSchedule[index]
        editSchedule[index] = TouTimeMode(
            index = schedule.index,
            mode = schedule.mode,
            value = schedule.value,
            startTime = schedule.startTime,
            isDuplicate = schedule.isDuplicate,
            isChecked = value,
            isExpanded = schedule.isExpanded,
            isPowerValidation = schedule.isPowerValidation,
            isPowerPlus = schedule.isPowerPlus,
        )
        // `all` is true on an empty list, so select-all turns on if no entries remain.
        reduce { state.copy(isSelectAll = editSchedule.all { it.isChecked }) }
    }

    fun setExpand(index: Int, value: Boolean): Job = intent {
        val schedule = editSchedule[index]
        editSchedule[index] = TouTimeMode(
            index = schedule.index,
            mode = schedule.mode,
            value = schedule.value,
            startTime = schedule.startTime,
            isDuplicate = schedule.isDuplicate,
            isChecked = schedule.isChecked,
            isExpanded = value,
            isPowerValidation = schedule.isPowerValidation,
            isPowerPlus = schedule.isPowerPlus,
        )
    }

    fun setManualPowerPlus(index: Int, value: Boolean): Job = intent {
        val schedule = editSchedule[index]
        editSchedule[index] = TouTimeMode(
            index = schedule.index,
            mode = schedule.mode,
            value = schedule.value,
            startTime = schedule.startTime,
            isDuplicate = schedule.isDuplicate,
            isChecked = schedule.isChecked,
            isExpanded = schedule.isExpanded,
            isPowerValidation = schedule.isPowerValidation,
            isPowerPlus = value,
        )
    }

    fun saveSchedule(): Job = intent {

        // Sorts on the raw strings; for zero-padded "HH:mm" values this matches clock order.
        if (editSchedule.size > 1) editSchedule.sortBy { it.startTime }

        // Each entry ends where the next one starts; the last one ends at midnight.
        with(editSchedule) {
            // With starts 18:00 and 06:00 the sorted entries end at 18:00 and 24:00. A single
            // entry is widened to 00:00–24:00.
            for (index in 0 until size) {
                val schedule = editSchedule[index]
                // Clears the editing flags so the saved entries carry no UI state.
                editSchedule[index] = schedule.copy(
                    startTime = if (size == 1) "00:00" else schedule.startTime,
                    endTime = if (index == this.lastIndex) "24:00" else editSchedule[index + 1].startTime,
                    isDuplicate = false,
                    isChecked = false,
                    isExpanded = false
                )
            }
        }
        // Saving is disabled until a later edit runs `checkEnable` again.
        reduce { state.copy(isEnableSave = false) }
        postSideEffect(TouEditSideEffect.OnSaveTouScheduleEdit)
    }

    private fun checkEnableAdd(): Job = intent {
        // The same version and system-type test as `setIndexedTime` caps the list at 6 entries
        // rather than 30.
        if (manager.genType != GenType.AcSys && EmsVersionUtil.getEmsIntVersion(manager.emsVersion) < 25) {
            reduce { state.copy(isEnableAdd = editSchedule.size < 6) }
        } else {
            reduce { state.copy(isEnableAdd = editSchedule.size < 30) }
        }
    }

    private fun checkEnableSave(): Job = intent {
        var isEnable = false
        // Saving needs at least one entry, every mode chosen, no clashing start times and a valid
        // power value on each Manual entry.
        if (editSchedule.isNotEmpty()
            && editSchedule.none { it.mode == CldTouMode.Select }
            && editSchedule.none { it.isDuplicate == true }
            && editSchedule.none { it.mode == CldTouMode.Manual && !it.isPowerValidation }
        ) isEnable = true

        reduce { state.copy(isEnableSave = isEnable) }
    }

    /**
     * Launches both checks as separate intents; each reads `editSchedule` when it runs.
     */
    private fun checkEnable(): Job = intent {
        checkEnableSave()
        checkEnableAdd()
    }

}
