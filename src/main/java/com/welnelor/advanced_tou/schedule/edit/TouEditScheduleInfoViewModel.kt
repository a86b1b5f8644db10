/*
 * Orbit MVI view model for editing a time-of-use schedule's name and date range, and for saving
 * the schedule's operations as a named preset. The screen seeds it with setScheduleList and
 * setInitInfo, then feeds user input through the setters, each of which reduces
 * TouEditScheduleInfoState. isSavable and a background collector both derive from that state: the
 * collector, started in init, debounces state changes and checks the preset name with the
 * repository. The save methods report their outcome only as side effects, while isSaving is
 * separate Compose state that the UI can observe during the preset request.
 */
package com.welnelor.advanced_tou.schedule.edit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.advanced_tou.calculateDayCount
import com.welnelor.advanced_tou.getUnavailableEndDateList
import com.welnelor.advanced_tou.getUnavailableStartDateList
import com.welnelor.advanced_tou.schedule.add.TouNameError
import com.welnelor.core.util.generateGUID
import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldAdvancedTouRepository
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@OptIn(FlowPreview::class)
@HiltViewModel
internal class TouEditScheduleInfoViewModel @Inject constructor(
    private val advancedTouRepository: CldAdvancedTouRepository,
    private val manager: HomeManager,
) : ViewModel(), ContainerHost<TouEditScheduleInfoState, TouEditScheduleInfoSideEffect> {

    override val container: Container<TouEditScheduleInfoState, TouEditScheduleInfoSideEffect> =
        container(TouEditScheduleInfoState())

    /**
     * Emits true only when hasAllInfo holds and at least one of the name, start date or end date
     * differs from initialScheduleItem, so an unchanged schedule cannot be saved.
     */
    val isSavable: Flow<Boolean> = container.stateFlow
        .map {
            if (it.hasAllInfo) {
                it.scheduleName != it.initialScheduleItem?.scheduleName
                        || it.startDate != it.initialScheduleItem!!.startDate
                        || it.endDate != it.initialScheduleItem!!.endDate
            } else false
        }

    /**
     * Held as Compose state rather than in the Orbit state; only saveAsPreset changes it.
     */
    var isSaving by mutableStateOf(false)
        private set

    init {
        // Starts the preset-name collector once for the lifetime of this view model.
        validatePresetNameFlow()
    }

    /**
     * Unavailable end dates depend on the chosen start date, so that list is recomputed only when
     * a start date exists and is empty otherwise.
     */
    fun setScheduleList(list: List<AdvancedTouScheduleItem>) = intent {
        reduce {
            state.copy(
                scheduleList = list,
                unavailableStartDateList = list.getUnavailableStartDateList(),
                unavailableEndDateList = if (state.startDate != null) {
                    list.getUnavailableEndDateList(state.startDate!!)
                } else emptyList(),
            )
        }
    }

    /**
     * Also copies siteId from HomeManager, which the preset-name collector requires to be
     * non-blank, and clears any preset input. For example, dates from Jan 1 to Jan 31 give
     * totalDays from calculateDayCount, while a missing date gives 0.
     */
    fun setInitInfo(scheduleItem: AdvancedTouScheduleItem) = intent {
        reduce {
            state.copy(
                initialScheduleItem = scheduleItem,
                siteId = manager.siteId,
                scheduleName = scheduleItem.scheduleName,
                scheduleNameError = null,
                scheduleNameValidationState = ValidationState.Normal,
                startDate = scheduleItem.startDate,
                endDate = scheduleItem.endDate,
                totalDays = if (scheduleItem.startDate != null && scheduleItem.endDate != null) {
                    calculateDayCount(scheduleItem.startDate!!, scheduleItem.endDate!!)
                } else 0,
                presetName = "",
                presetNameError = null,
                presetNameValidationState = ValidationState.Normal,
            )
        }
    }

    /**
     * Runs as a blockingIntent so each keystroke is reduced straight away, keeping the text field
     * in step with the state.
     */
    fun setScheduleName(name: String) = blockingIntent {
        // Checks run in order: a name of 21 or more characters reports TooManyCharacters even if
        // it is also a duplicate. The duplicate check is skipped when the name equals the
        // schedule's original name, so keeping that name is never flagged.
        val error = if (name.length > 20) TouNameError.TooManyCharacters
        else if (name.isBlank()) null
        else if (name != state.initialScheduleItem?.scheduleName
            && state.scheduleList.any { it.scheduleName == name }
        ) TouNameError.AlreadyExists
        else null
        // A blank name fails validation without showing an error message
        val validationState = if (error != null || name.isBlank()) ValidationState.Fail
        else ValidationState.Success

        reduce {
            state.copy(
                scheduleName = name,
                scheduleNameError = error,
                scheduleNameValidationState = validationState
            )
        }
    }

    /**
     * Picking a new start date clears the end date and totalDays, so the end date must be chosen
     * again against the freshly computed unavailable list.
     */
    fun setStartDate(startDate: LocalDate) = intent {
        reduce {
            state.copy(
                startDate = startDate,
                endDate = null,
                totalDays = 0,
                unavailableEndDateList = state.scheduleList.getUnavailableEndDateList(startDate)
            )
        }
    }

    /**
     * Without a start date, totalDays stays 0.
     */
    fun setEndDate(endDate: LocalDate) = intent {
        reduce {
            state.copy(
                endDate = endDate,
                totalDays = if (state.startDate != null) calculateDayCount(
                    state.startDate!!,
                    endDate
                ) else 0
            )
        }
    }

    fun setPresetName(name: String) = blockingIntent {
        // Names of 26 or more characters fail locally. Any other edit resets the state to Normal,
        // which is the signal for the debounced collector to run the server check.
        reduce { state.copy(presetName = name, presetNameValidationState = if (name.length > 25) ValidationState.Fail else ValidationState.Normal, presetNameError = if (name.length > 25) TouNameError.TooManyCharacters else null) }
    }

    /**
     * Uses the siteId from the current state snapshot; any result other than Success, such as an
     * error, maps to Fail.
     */
    internal suspend fun validatePresetName(name: String): ValidationState {
        val siteId = container.stateFlow.value.siteId
        val result = advancedTouRepository.validatePresetName(siteId, name)
        return if (result is SourceResult.Success) {
            if (result.data) ValidationState.Success else ValidationState.Fail
        } else ValidationState.Fail
    }

    // Checks the preset name with the server once the state has settled
    @OptIn(FlowPreview::class)
    private fun validatePresetNameFlow() = intent {
        // Launched in viewModelScope, so the collection runs until the view model is cleared.
        viewModelScope.launch {
            container.stateFlow
                .debounce(500)
                .collectLatest {
                    // Only Normal states are checked, so once a result is stored, further
                    // emissions do not query the server again until the name changes.
                    if (it.siteId.isNotBlank()
                        && it.presetName.isNotBlank()
                        && it.presetNameValidationState == ValidationState.Normal
                    ) {
                        val validationResult = validatePresetName(it.presetName)
                        reduce {
                            // If the name changed while the request ran, the result is dropped so
                            // it cannot be applied to the wrong name.
                            if (state.presetName != it.presetName) state else state.copy(
                                presetNameValidationState = validationResult,
                                presetNameError = when (validationResult) {
                                    ValidationState.Normal -> null
                                    // Fail always shows AlreadyExists, including when
                                    // validatePresetName returned Fail because of an error result.
                                    ValidationState.Fail -> TouNameError.AlreadyExists
                                    ValidationState.Success -> null
                                },
                            )
                        }
                    }
                }
        }
    }

    fun saveAsPreset() = intent {
        // Set before the request and cleared in both result branches.
        isSaving = true

        // The preset copies the initial schedule's operations, or an empty list if there is none.
        // Its id is generated here and sent to the repository.
        val presetItem = AdvancedTouPresetItem(
            presetId = generateGUID(),
            presetName = state.presetName,
            operationList = state.initialScheduleItem?.operationList ?: emptyList(),
        )

        when (val result = advancedTouRepository.createPresetWithOperations(
            siteId = state.siteId,
            presetId = presetItem.presetId,
            name = presetItem.presetName,
            operationList = presetItem.operationList,
        )) {
            is SourceResult.Success -> {
                isSaving = false
                postSideEffect(TouEditScheduleInfoSideEffect.SaveAsPresetSuccess(presetItem))
                // Clearing the preset name also leaves the collector nothing to validate, because
                // a blank name is skipped.
                reduce {
                    state.copy(
                        presetName = "",
                        presetNameError = null,
                        presetNameValidationState = ValidationState.Normal,
                    )
                }
            }

            is SourceResult.Error -> {
                isSaving = false
                postSideEffect(TouEditScheduleInfoSideEffect.SaveAsPresetFailed(result.message))
            }
        }
    }

    fun saveScheduleInfo() = intent {
        // Nothing is sent to the repository here; the edited copy is handed to the screen through
        // a side effect.
        val scheduleItem = state.initialScheduleItem?.copy(
            scheduleName = state.scheduleName,
            startDate = state.startDate,
            endDate = state.endDate,
        )
        // If setInitInfo has not run, there is no initial item, and nothing is posted.
        if (scheduleItem != null) {
            postSideEffect(TouEditScheduleInfoSideEffect.SaveSchedule(scheduleItem))
        }
    }
}
