/*
 * Bundles everything a time table screen shows as one immutable value: header details, add, save
 * and delete flags, the operation list, the current selection and a status. User actions are
 * reported back through the function-typed fields, which default to no-ops so a state can be built
 * before handlers are wired. Only the bottom sheet scaffold state has no default and must always
 * be passed in.
 */
package com.welnelor.common_feature.advanced_tou.time_table

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import com.welnelor.common_feature.advanced_tou.util.type.TouType

/**
 * The opt-in is required because BottomSheetScaffoldState is experimental Material 3 API. Data
 * class equality also compares the lambda fields, which match only by instance, so a copy given
 * fresh lambdas is never equal to the previous state.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class TimeTableUIState(
    // Header State
    val touType: TouType = TouType.Preset,
    val scheduleName: String = "",
    val date: String = "",
    val isSaveRequired: Boolean = true,
    val onClickEdit: (TouType) -> Unit = {},
    val hasChanges: Boolean = false,
    val onClickPopBack: () -> Unit = {},

    // Add, Delete State
    val isOperationAddEnable: Boolean = false,
    val isSaveEnable : Boolean = false,
    val bottomSheetScaffoldState : BottomSheetScaffoldState,
    val bottomSheetOffset: Float = 0F,
    val onClickAddOperation: () -> Unit = { },
    val onClickSaveOperation: () -> Unit = { },
    val onSaveCancel: (Boolean) -> Unit = { },
    val onClickDeleteOperation: () -> Unit = {},

    // Time Table State
    val operationList: List<OperationState> = emptyList(),
    val onClickEmptySpace: () -> Unit = {},

    // Operation State
    val selectedOperation: OperationState? = null,

    // Operation State - Interactions
    val onSelectOperation: (String) -> Unit = {},
    val operationTypeList: List<String> = emptyList(),
    val onSelectStartTime: (Pair<Int, Int>) -> Unit = {},
    val onSelectEndTime: (Pair<Int, Int>) -> Unit = {},
    val onSelectRepeatDays: (List<Int>) -> Unit = {},
    val onSelectOperationType: (Int) -> Unit = {},

    // TimeTable Status
    val timeTableStatus: TimeTableStatus = TimeTableStatus.None

)
