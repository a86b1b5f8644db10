/*
 * Holds the form state for adding a time-of-use schedule in an Orbit MVI container. Callers first
 * supply the existing presets and schedules, then each user edit of the name, dates or preset
 * reduces into TouAddScheduleState. Setting a start date clears the end date and recomputes which
 * end dates are blocked, so a start date must be picked before an end date for totalDays to be
 * nonzero. Saving builds a new schedule item with a fresh id and emits it as a side effect instead
 * of keeping it here.
 */
package com.welnelor.advanced_tou.schedule.add

import androidx.lifecycle.ViewModel
import com.welnelor.advanced_tou.calculateDayCount
import com.welnelor.advanced_tou.getUnavailableEndDateList
import com.welnelor.advanced_tou.getUnavailableStartDateList
import com.welnelor.core.util.generateGUID
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class TouAddScheduleViewModel @Inject constructor() :
    ViewModel(), ContainerHost<TouAddScheduleState, TouAddScheduleSideEffect> {

    override val container: Container<TouAddScheduleState, TouAddScheduleSideEffect> =
        container(TouAddScheduleState())

    fun setPresetList(presetList: List<AdvancedTouPresetItem>): Job = intent {
        // Presets without any operations are not selectable
        val myPresetList = presetList.mapNotNull { item ->
            item.operationList.takeIf { it.isNotEmpty() }?.let {
                PresetType.MyPreset(item)
            }
        }

        reduce {
            state.copy(myPresetList = myPresetList)
        }
    }

    fun setScheduleList(list: List<AdvancedTouScheduleItem>): Job = intent {

        // Only the blocked start dates are recomputed here; blocked end dates change on the next
        // setStartDate. The duplicate-name check in setScheduleName reads this list, so it should
        // be set before names are validated.
        reduce {
            state.copy(
                scheduleList = list,
                unavailableStartDateList = list.getUnavailableStartDateList()
            )
        }
    }

    /**
     * blockingIntent makes the reduce finish before the call returns, keeping the stored name in
     * step with each keystroke.
     */
    fun setScheduleName(name: String) = blockingIntent {

        val nameValidationState: ValidationState
        val nameError: TouNameError?
        when {
            // Checks run in order, so a 25-character name that also duplicates an existing one
            // reports TooManyCharacters; a blank name fails with no error message.
            name.length > 20 -> {
                nameValidationState = ValidationState.Fail
                nameError = TouNameError.TooManyCharacters
            }

            name.isBlank() -> {
                nameValidationState = ValidationState.Fail
                nameError = null
            }

            // This is an exact, case-sensitive match against the names in scheduleList.
            state.scheduleList.any { it.scheduleName == name } -> {
                nameValidationState = ValidationState.Fail
                nameError = TouNameError.AlreadyExists
            }

            else -> {
                nameValidationState = ValidationState.Success
                nameError = null
            }
        }

        // The name is stored even when it fails validation.
        reduce {
            state.copy(
                name = name,
                nameError = nameError,
                nameValidationState = nameValidationState
            )
        }
    }

    fun setStartDate(startDate: LocalDate): Job = intent {

        // A new start date clears the previously chosen end date
        reduce {
            state.copy(
                startDate = startDate,
                endDate = null,
                totalDays = 0,
                unavailableEndDateList = state.scheduleList.getUnavailableEndDateList(
                    startDate = startDate
                )
            )
        }
    }

    fun setEndDate(endDate: LocalDate): Job = intent {

        reduce {
            state.copy(
                endDate = endDate,
                totalDays = state.startDate?.let { calculateDayCount(startDate = it, endDate = endDate) } ?: 0
            )
        }
    }

    fun setMyPresetType(name: String): Job = intent {

        reduce {
            state.copy(
                selectedPreset = state.myPresetList.firstOrNull {
                    it.presetItem.presetName == name
                }
            )
        }
    }

    fun setNonePresetType(): Job = intent {

        reduce {
            state.copy(
                selectedPreset = PresetType.None
            )
        }
    }

    fun saveScheduleItem(): Job = intent {

        val selectedPreset = state.selectedPreset
        when (selectedPreset) {
            is PresetType.MyPreset -> {
                val item = AdvancedTouScheduleItem(
                    id = generateGUID(),
                    scheduleName = state.name,
                    startDate = state.startDate,
                    endDate = state.endDate,
                    operationList = selectedPreset.presetItem.operationList
                )
                postSideEffect(TouAddScheduleSideEffect.SaveScheduleItem(item))
            }
            // Choosing no preset saves the schedule with an empty operation list.
            PresetType.None -> {
                val item = AdvancedTouScheduleItem(
                    id = generateGUID(),
                    scheduleName = state.name,
                    startDate = state.startDate,
                    endDate = state.endDate,
                    operationList = emptyList()
                )
                postSideEffect(TouAddScheduleSideEffect.SaveScheduleItem(item))
            }
            // A null selection means nothing was chosen or the name did not match, so no side
            // effect is posted.
            null -> return@intent
        }
    }
}
