/*
 * Immutable form state for adding a schedule: the name and its validation result, the chosen date
 * range, the presets, the existing schedules and the blocked start and end date ranges. The
 * defaults describe an empty, unsaved form.
 */
package com.welnelor.advanced_tou.schedule.add

import com.welnelor.designlibrary.type.ValidationState
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouScheduleItem
import java.time.LocalDate

data class TouAddScheduleState(
    val name: String = "",
    val nameError: TouNameError? = null,
    val nameValidationState: ValidationState = ValidationState.Normal,

    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,

    val totalDays: Int = 0,

    val myPresetList: List<PresetType.MyPreset> = emptyList(),
    val selectedPreset: PresetType? = null,

    val scheduleList: List<AdvancedTouScheduleItem> = emptyList(),
    val unavailableStartDateList: List<Pair<LocalDate, LocalDate>> = emptyList(),
    val unavailableEndDateList: List<Pair<LocalDate, LocalDate>> = emptyList(),
) {
    /**
     * Returns true only when the name's validation state is Success, a preset is chosen and both
     * dates are set; nameError and totalDays aren't checked.
     */
    fun isSavable() =
        nameValidationState == ValidationState.Success && selectedPreset != null && startDate != null && endDate != null
}
