/*
 * Composable that shows the energy management screen. It connects this screen's Orbit view model
 * with two shared view models that are passed in. Side effects from the screen's model either
 * raise dialog flags or write fetched presets and schedule baselines into the shared models. On
 * first composition it either takes pending schedule edits back from the schedule model or loads
 * the configuration from scratch. It then maps the state into a single EnergyManagementUIState,
 * draws the dialogs on top, and handles back so that unsaved changes are not dropped without a
 * prompt.
 */
package com.welnelor.advanced_tou.energy_management

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.advanced_tou.preset.TouPresetSharedViewModel
import com.welnelor.advanced_tou.schedule.TouScheduleSharedViewModel
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.energy_management.EnergyManagementScreen
import com.welnelor.common_feature.advanced_tou.energy_management.EnergyManagementUIState
import com.welnelor.common_feature.advanced_tou.energy_management.ScheduleUIState
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.core.util.getTitle
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.TouOperationMode
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.designlibrary.component.dialog.QcDialog
import com.welnelor.designlibrary.component.dialog.QcDialogType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.domain.constants.SystemConfig
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The schedule and preset view models come from the caller and are not resolved here. This screen
 * writes fetched presets and baseline schedule data into them. It reads pending operation mode and
 * schedule edits back from them, so they must be the same instances the schedule and preset
 * screens use.
 */
@Composable
fun TouEnergyManagementScreen(
    qNavigation: RootNavigation,
    model: TouEnergyManagementViewModel = hiltViewModel(),
    scheduleViewModel: TouScheduleSharedViewModel,
    presetViewModel: TouPresetSharedViewModel,
) {
    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below STARTED and resumes with the latest value.
    val state by model.container.stateFlow.collectAsStateWithLifecycle()
    val snackBarHostState = remember { SnackbarHostState() }

    // Every dialog flag uses rememberSaveable, so an open dialog survives configuration changes.
    // Each flag is set true by a side effect or a back press, and only that dialog's own dismiss
    // or cancel sets it back to false.
    val showSaveSuccessDialog = rememberSaveable { mutableStateOf(false) }
    val showSaveFailedDialog = rememberSaveable { mutableStateOf(false) }
    val showDeviceNotConnectedDialog = rememberSaveable { mutableStateOf(false) }
    val showServerErrorDialog = rememberSaveable { mutableStateOf(false) }
    val showSaveScheduleErrorDialog = rememberSaveable { mutableStateOf(false) }
    val showLoadScheduleErrorDialog = rememberSaveable { mutableStateOf(false) }
    val showLoadPresetErrorDialog = rememberSaveable { mutableStateOf(false) }
    val showLeaveWithoutSavingDialog = rememberSaveable { mutableStateOf(false) }

    // Both mode lists are built once from the system config with no remember key. The indexOf
    // lookups and the selection callbacks below all depend on these exact list instances and their
    // order.
    val defaultModeList = remember { TouOperationMode.getList(CommonConfig.systemConfig) }
    val operationModeList = remember { OperationMode.getList(CommonConfig.systemConfig) }

    // Failure effects only raise a dialog flag. Success effects push data into the shared models
    // so other screens see the fetched or saved values.
    model.collectSideEffect { event ->
        when (event) {
            is TouEnergyManagementSideEffect.FetchPresetFailed -> {
                showLoadPresetErrorDialog.value = true
            }
            is TouEnergyManagementSideEffect.FetchPresetSuccess -> {
                // The shared preset list is replaced with a fresh mutable copy of the fetched list
                // rather than merged into the old one.
                presetViewModel.presetList = event.presetList.toMutableList()
            }
            is TouEnergyManagementSideEffect.FetchTouFailed -> {
                showLoadScheduleErrorDialog.value = true
            }
            is TouEnergyManagementSideEffect.FetchTouSuccess -> {
                // A successful fetch and a successful save both call setInitTou, so the schedule
                // model's baseline follows whatever the device last reported or accepted.
                scheduleViewModel.setInitTou(event.touItem)
            }
            is TouEnergyManagementSideEffect.SaveEnergyPolicyFailed -> {
                showSaveFailedDialog.value = true
            }
            is TouEnergyManagementSideEffect.SaveEnergyPolicySuccess -> {
                // The saved operation mode becomes the new initial mode in the schedule model
                // before the success dialog is shown.
                scheduleViewModel.setInitOperationMode(event.operationMode)
                showSaveSuccessDialog.value = true
            }
            is TouEnergyManagementSideEffect.SaveFailed -> {
                showSaveScheduleErrorDialog.value = true
            }
            is TouEnergyManagementSideEffect.SaveSuccess -> {
                scheduleViewModel.setInitTou(event.touItem)
            }
            is TouEnergyManagementSideEffect.DeviceNotConnected -> {
                showDeviceNotConnectedDialog.value = true
            }
        }
    }

    // A constant key means this runs once each time the screen enters composition, not on
    // recomposition. It runs again whenever the screen re-enters composition, for example on
    // returning from the schedule or preset screens.
    LaunchedEffect(true) {
        // If the schedule model holds unsaved edits, they are pushed into this model instead of
        // refetching. A refetch would replace the edits the user made on the schedule screens.
        if (scheduleViewModel.hasChanges) {
            // A null pending operation mode is skipped, so only the schedule TOU is applied.
            scheduleViewModel.operationMode?.let { model.setOperationMode(it) }
            model.setSiteTou(scheduleViewModel.siteTouItem)
        } else {
            // For AC_Case3 and AC_Case4 only, the storm cover state is fetched first. join()
            // suspends until that job finishes, so getConfiguration always starts afterwards for
            // these configs.
            if (model.manager.systemConfig == SystemConfig.AC_Case3 || model.manager.systemConfig == SystemConfig.AC_Case4) {
                model.fetchStormCoverState().join()
            }

            model.getConfiguration(scheduleConfigurationHandler(scheduleViewModel))
        }
    }

    // Each schedule becomes one UI row. Example: ids [1, 2], changed ids [2], operating id 1 gives
    // row 1 as operating and unchanged, and row 2 as changed and not operating. The rows are
    // rebuilt only when state or the hasChanges flag changes.
    val scheduleList = remember(state, scheduleViewModel.hasChanges) {
        state.touScheduleList.map {
            ScheduleUIState(
                itemId = it.id,
                scheduleName = it.scheduleName,
                startDate = it.startDate,
                endDate = it.endDate,
                isChanged = it.id in scheduleViewModel.changedScheduleIdList,
                isOperating = it.id == state.currentOperatingScheduleId,
            )
        }
    }
    // This is true when at least one schedule has an empty operation list. With no schedules at
    // all it is false.
    val hasScheduleWithoutOperation = remember(state) {
        state.touScheduleList.any { it.operationList.isEmpty() }
    }

    // The scaffold provides the snackbar slot and content padding. The column applies that padding
    // so the screen content clears the scaffold's insets.
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                snackBarHostState,
                snackbar = { Snackbar(it) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // indexOf returns -1 when the selected or default mode is not in its list. Storm cover
            // can only be toggled outside demo mode, while storm cover is not active, and for
            // configs other than AC_Case1 and AC_Case1_NoConsumption. Save is enabled only when
            // the model reports the state as savable, either model has changes, and the app is not
            // in demo mode.
            EnergyManagementScreen(
                state = EnergyManagementUIState(
                    operationModeList = operationModeList.map { it.getTitle() },
                    selectedOperationIndex = operationModeList.indexOf(state.selectedOperationMode),
                    isStormCoverEnabled = CommonConfig.isDemo.not() && state.isStormCoverActivate.not() && model.manager.systemConfig != SystemConfig.AC_Case1 && model.manager.systemConfig != SystemConfig.AC_Case1_NoConsumption,
                    onOperationModeSelected = onOperationModeSelected(
                        operationModeList = operationModeList,
                        model = model,
                        scheduleViewModel = scheduleViewModel,
                    ),
                    onPresetClick = onPresetClick(qNavigation),
                    onScheduleClick = onScheduleClick(qNavigation),
                    onEditScheduleClick = onEditScheduleClick(qNavigation),
                    scheduleList = scheduleList,
                    onScheduleSelected = onScheduleSelected(scheduleViewModel, qNavigation),
                    defaultModeList = defaultModeList.map { it.getTitle() },
                    selectedDefaultIndex = defaultModeList.indexOf(state.defaultOperation),
                    onDefaultModeSelected = onDefaultModeSelected(
                        defaultModeList = defaultModeList,
                        model = model,
                        scheduleViewModel = scheduleViewModel,
                    ),
                    onBackClick = onBackClick(
                        scheduleViewModel = scheduleViewModel,
                        model = model,
                        qNavigation = qNavigation,
                        showLeaveWithoutSavingDialog = showLeaveWithoutSavingDialog,
                    ),
                    onSaveClick = onSaveClick(
                        model = model,
                        scheduleViewModel = scheduleViewModel,
                    ),
                    isScheduleIncomplete = state.hasFullSchedule.not(),
                    hasSchedule = scheduleList.isNotEmpty(),
                    isSaveEnabled = state.isSavable && (scheduleViewModel.hasChanges || model.hasChanges) && CommonConfig.isDemo.not(),
                    onStormCoverToggle = onStormCoverToggle(model = model, scheduleViewModel = scheduleViewModel),
                    hasScheduleWithoutOperation = hasScheduleWithoutOperation,
                    isTouSelected = state.isTouSelected,
                    isStromy = state.isStormCoverActivate,
                ),
            )
        }
    }

    // The loading overlay is composed after the scaffold, so it appears over the content whenever
    // model.isLoading is true.
    if (model.isLoading) {
        LoadingProgressDialog(loadingDismissHandler)
    }

    // Each flag is independent, so more than one of these dialogs can be composed at the same
    // time.
    run {
        if (showSaveSuccessDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.IconOnlyDialog(
                    title = stringResource(R.string.saved_txt),
                    imageRes = QcImages.SaveGlass,
                    imageSize = ImageSize.SIZE_72,
                ),
                onDismissRequest = { showSaveSuccessDialog.value = false },
            )
        }
        // The save failure and server error dialogs show the same title and message.
        if (showSaveFailedDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.unable_to_save),
                    buttonText = stringResource(R.string.ok_txt),
                    message = stringResource(R.string.unable_to_save_dialog_msg2),
                    imageRes = QcImages.GlassError,
                ),
                onDismissRequest = { showSaveFailedDialog.value = false },
            )
        }
        // Not being connected to the device also appears as an unable-to-save dialog, but with the
        // other message.
        if (showDeviceNotConnectedDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.unable_to_save),
                    buttonText = stringResource(R.string.ok_txt),
                    message = stringResource(R.string.unable_to_save_dialog_msg1),
                    imageRes = QcImages.GlassError,
                ),
                onDismissRequest = { showDeviceNotConnectedDialog.value = false },
            )
        }
        if (showServerErrorDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.unable_to_save),
                    buttonText = stringResource(R.string.ok_txt),
                    message = stringResource(R.string.unable_to_save_dialog_msg2),
                    imageRes = QcImages.GlassError,
                ),
                onDismissRequest = { showServerErrorDialog.value = false },
            )
        }
        // The schedule and preset load errors reuse the device message under their own titles.
        if (showLoadScheduleErrorDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.unable_to_load_schedule),
                    buttonText = stringResource(R.string.ok_txt),
                    message = stringResource(R.string.unable_to_save_dialog_msg1),
                    imageRes = QcImages.GlassError,
                ),
                onDismissRequest = { showLoadScheduleErrorDialog.value = false },
            )
        }
        if (showLoadPresetErrorDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.unable_to_load_preset),
                    buttonText = stringResource(R.string.ok_txt),
                    message = stringResource(R.string.unable_to_save_dialog_msg1),
                    imageRes = QcImages.GlassError,
                ),
                onDismissRequest = { showLoadPresetErrorDialog.value = false },
            )
        }
        if (showSaveScheduleErrorDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.unable_to_save_schedule),
                    buttonText = stringResource(R.string.ok_txt),
                    message = stringResource(R.string.unable_to_save_dialog_msg1),
                    imageRes = QcImages.GlassError,
                ),
                onDismissRequest = { showSaveScheduleErrorDialog.value = false },
            )
        }
        // Leave clears the schedule model before popping the screen. This matters because on the
        // next entry the LaunchedEffect branches on scheduleViewModel.hasChanges. Cancel and
        // outside dismiss only hide the dialog.
        if (showLeaveWithoutSavingDialog.value) {
            QcDialog(
                dialogStyle = QcDialogType.DefaultDialog(
                    title = stringResource(R.string.dialog_leave_without_saving),
                    buttonText = stringResource(R.string.leave_txt),
                    message = stringResource(R.string.dialog_leave_without_saving_description),
                    imageRes = QcImages.GlassError,
                    additionalButtonText = stringResource(R.string.cancel_txt),
                    onClickButton = {
                        scheduleViewModel.clear()
                        qNavigation.popBackStack()
                    },
                    onClickAdditionalButton = { showLeaveWithoutSavingDialog.value = false },
                ),
                onDismissRequest = { showLeaveWithoutSavingDialog.value = false },
            )
        }
    }

    // System back checks the same two change flags as the Save button. With pending changes it
    // opens the leave confirmation. Otherwise it does what the dialog's Leave button does: it
    // clears the schedule model and then pops.
    BackHandler {
        if (scheduleViewModel.hasChanges || model.hasChanges) {
            showLeaveWithoutSavingDialog.value = true
        } else {
            scheduleViewModel.clear()
            qNavigation.popBackStack()
        }
    }
}
