/*
 * Renders the schedule deletion screen from TouDeleteScheduleViewModel's state, which is seeded
 * once from the shared schedule list. Each new state becomes row states and an all-selected flag
 * for DeleteScheduleScreen, and checkbox taps are forwarded to the view model. Deleting hands the
 * selected IDs to TouScheduleSharedViewModel, so the shared list is what changes.
 */
package com.welnelor.advanced_tou.schedule.delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.advanced_tou.schedule.delete.DeleteScheduleScreen
import com.welnelor.common_feature.advanced_tou.schedule.delete.DeleteScheduleUIState
import com.welnelor.common_feature.advanced_tou.schedule.delete.ScheduleState
import com.welnelor.core.navigation.RootNavigation

@Composable
internal fun TouDeleteScheduleScreen(
    qNavigation: RootNavigation,
    model: TouDeleteScheduleViewModel = hiltViewModel(),
    sharedViewModel: TouScheduleSharedViewModel,
) {
    val stateFlow = model.container.stateFlow.collectAsStateWithLifecycle()
    val container = stateFlow.value

    // Keyed on the collected state, so it is rebuilt on each emission. With an empty schedule list
    // both sizes are 0, so the flag reads true.
    val isSelectedAll = remember(container) { derivedStateOf { stateFlow.value.selectedScheduleList.size == stateFlow.value.scheduleList.size } }
    // Rows are checked when their id is in the selected list. They are marked current when the id
    // equals currentOperatingScheduleId.
    val list = remember(container) {
        stateFlow.value.scheduleList.map {
            ScheduleState(
                scheduleId = it.id,
                scheduleName = it.scheduleName,
                startDate = it.startDate,
                endDate = it.endDate,
                isChecked = stateFlow.value.selectedScheduleList.contains(it.id),
                isCurrentOperating = it.id == stateFlow.value.currentOperatingScheduleId
            )
        }
    }

    // The constant key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(true) { model.setInitInfo(sharedViewModel.scheduleList) }

    Scaffold { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DeleteScheduleScreen(
                DeleteScheduleUIState(
                    scheduleList = list,
                    isAllChecked = isSelectedAll.value,
                    onCheckedAll = { model.setSelectAll(!isSelectedAll.value) },
                    onChecked = { model.setSelectSchedule(it) },
                    onClose = { qNavigation.popBackStack() },
                    onClickDelete = {
                        sharedViewModel.deleteScheduleItemList(stateFlow.value.selectedScheduleList)
                        qNavigation.popBackStack()
                    },
                    isEnableDelete = stateFlow.value.isDeletable
                )
            )
        }
    }
}
