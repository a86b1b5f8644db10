/*
 * Immutable snapshot of the schedule edit screen, pairing each value with the callback that
 * changes it.
 */
package com.welnelor.common_feature.advanced_tou.schedule.edit

import java.time.LocalDate

/**
 * Every field has a default, so EditScheduleUiState() yields an empty state: both dates null,
 * empty disabled-date pair lists, totalDays zero, both save flags false and no-op callbacks.
 */
data class EditScheduleUiState(
    val scheduleNameState: ScheduleNameState = ScheduleNameState(),
    val startDate: LocalDate? = null,
    val onStartDateSelected: (LocalDate) -> Unit = {},
    val disableStartDateList: List<Pair<LocalDate, LocalDate>> = emptyList<Pair<LocalDate, LocalDate>>(),
    val endDate: LocalDate? = null,
    val onEndDateSelected: (LocalDate) -> Unit = {},
    val disableEndDateList: List<Pair<LocalDate, LocalDate>> = emptyList<Pair<LocalDate, LocalDate>>(),
    val totalDays: Int = 0,
    val isEnableSavePreset: Boolean = false,
    val presetNameState: PresetNameState = PresetNameState(),
    val onClickSavePreset: () -> Unit = {},
    val onClickDeleteSchedule: () -> Unit = {},
    val hasChanges: Boolean = false,
    val onClickPopBack: () -> Unit = {},
    val onClickSaveSchedule: () -> Unit = {},
    val isEnableSave: Boolean = false,
)
