package com.welnelor.common_feature.advanced_tou.schedule.add

import java.time.LocalDate

/**
 * The add schedule form: name, date range with the dates other schedules already take, the total
 * days and the preset to start from. Defaults give an empty form with save disabled.
 */
data class AddScheduleUIState(
    val onClickPopBack: () -> Unit = {},
    val hasChanges: Boolean = false,
    val onSaveClick: () -> Unit = {},
    val isEnableSave: Boolean = false,
    val scheduleNameState: ScheduleNameState = ScheduleNameState(),
    val startDate: LocalDate? = null,
    val disableStartDateList: List<Pair<LocalDate, LocalDate>> = emptyList(),
    val onStartDateSelected: (LocalDate) -> Unit = {},
    val endDate: LocalDate? = null,
    val disableEndDateList: List<Pair<LocalDate, LocalDate>> = emptyList(),
    val onEndDateSelected: (LocalDate) -> Unit = {},
    val totalDays: Int = 0,
    val presetTypeName: String = "",
    val myPresetList: List<String> = emptyList(),
    val basicPresetList: List<String> = emptyList(),
    val isNonePresetSelected: Boolean = false,
    val onSelectNone: () -> Unit = {},
    val onSelectMyPreset: (String) -> Unit = {},
    val onSelectBasicPreset: (String) -> Unit = {},
)
