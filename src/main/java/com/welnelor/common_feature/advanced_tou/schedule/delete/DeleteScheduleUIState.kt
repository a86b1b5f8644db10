package com.welnelor.common_feature.advanced_tou.schedule.delete

/**
 * The delete schedule list: every schedule with its check mark, the select-all mark and the
 * callbacks. onChecked receives the schedule id. Defaults give an empty list with delete disabled.
 */
data class DeleteScheduleUIState(
    val scheduleList: List<ScheduleState> = emptyList(),
    val isAllChecked: Boolean = false,
    val onCheckedAll: () -> Unit = {},
    val onChecked: (String) -> Unit = {},
    val onClose: () -> Unit = {},
    val onClickDelete: () -> Unit = {},
    val isEnableDelete: Boolean = false,
)
