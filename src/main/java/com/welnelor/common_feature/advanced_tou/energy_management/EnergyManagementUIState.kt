package com.welnelor.common_feature.advanced_tou.energy_management

/**
 * The energy management screen: the operation modes and the selected one, the storm cover switch,
 * and, while time of use is selected, the schedules and the default operation. Indexes of -1 mean
 * nothing is selected.
 */
data class EnergyManagementUIState(
    val operationModeList: List<String> = emptyList(),
    val selectedOperationIndex: Int = -1,
    val isStormCoverEnabled: Boolean = false,
    val onOperationModeSelected: (Int) -> Unit = {},
    val onPresetClick: () -> Unit = {},
    val onScheduleClick: () -> Unit = {},
    val onEditScheduleClick: () -> Unit = {},
    val scheduleList: List<ScheduleUIState> = emptyList(),
    val onScheduleSelected: (String) -> Unit = {},
    val defaultModeList: List<String> = emptyList(),
    val selectedDefaultIndex: Int = -1,
    val onDefaultModeSelected: (Int) -> Unit = {},
    val onBackClick: () -> Unit = {},
    val onSaveClick: () -> Unit = {},
    val isScheduleIncomplete: Boolean = false,
    val hasSchedule: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val onStormCoverToggle: (Boolean) -> Unit = {},
    val hasScheduleWithoutOperation: Boolean = false,
    val isTouSelected: Boolean = false,
    val isStromy: Boolean = false,
)
