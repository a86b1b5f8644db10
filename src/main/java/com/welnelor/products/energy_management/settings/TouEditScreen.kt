/*
 * Renders the editor for one day type's time-of-use schedule and connects its controls to two view
 * models. On first composition the screen seeds TouEditViewModel from the shared
 * InverterSettingViewModel state. It then shows viewModel.editSchedule as a list of
 * TouTimeModeItem rows, whose checkbox, expand, time, action and power callbacks are built from
 * the view model and the screen's state holders. Which entry is being edited and which bottom
 * sheet or dialog is visible live in saveable flags held by the screen, so each sheet acts on the
 * entry at selectedTouTimeSchedule. Saving is driven by a side effect from the edit view model,
 * after which the screen pushes a copy of the list into the shared view model.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.commandiron.wheel_picker_compose.WheelTimePicker
import com.commandiron.wheel_picker_compose.core.TimeFormat
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.WheelPickerDefaults
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.util.QDateFormat
import com.welnelor.core.util.format
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.Gray16Divider
import com.welnelor.design.component.Gray23Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QRadioGroups
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextFieldButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.design.component.gray15
import com.welnelor.design.component.gray23
import com.welnelor.design.component.gray25
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.pretendardFontFamily
import com.welnelor.design.component.qError
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.transparent
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.design.util.noRippleClickable
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.constants.CldTouMode
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.products.energy_management.InverterSettingState
import com.welnelor.products.energy_management.InverterSettingViewModel
import com.welnelor.products.energy_management.TouDayType
import com.welnelor.products.utils.TouSettingUtil
import com.welnelor.products.utils.getTitle
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Hosts the whole editing flow for either the weekday or the weekend schedule, as chosen by
 * sharedState.touDayType. Both state flows are collected with lifecycle awareness, so collection
 * pauses while the screen is below STARTED. Entries are read straight from viewModel.editSchedule
 * rather than from touEditState. The empty-state check, the delete rule, the time picker and the
 * copy made on save therefore all use that one list.
 */
@Composable
fun TouEditScreen(
	rootNavigation: RootNavigation,
	inverterSettingViewModel: InverterSettingViewModel,
	viewModel: TouEditViewModel,
) {

	// Shared state supplies the day type, both saved schedules and the start and end dates shown
	// in the header. In this screen it is changed only through setTouSchedule when a save side
	// effect arrives.
	val sharedState: InverterSettingState by inverterSettingViewModel.container.stateFlow.collectAsStateWithLifecycle()
	// Edit-screen flags: select-all, whether save, add and time selection are enabled, the loading
	// state, and the two action mode lists the action sheet draws from.
	val touEditState: TouEditState by viewModel.container.stateFlow.collectAsStateWithLifecycle()

	// Held at screen level so the AddNewSchedule side effect can scroll the same list that the
	// LazyColumn shows.
	val lazyListState = rememberLazyListState()

	val focusManager = LocalFocusManager.current
	// Scope tied to this composition, used for the scroll after adding an entry and handed to
	// every QBottomSheet.
	val scope = rememberCoroutineScope()
	// One sheet state is shared by all four bottom sheets. skipPartiallyExpanded makes each sheet
	// open straight to its full height instead of stopping at a half-expanded step.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	// Sheet and dialog flags use rememberSaveable, so a sheet or dialog that is open stays open
	// across configuration changes.
	val isShowTimePickerBottomSheet = rememberSaveable { mutableStateOf(false) } // 바텀시트 show 여부
	val isShowActionInfoBottomSheet = rememberSaveable { mutableStateOf(false) } // 바텀시트 show 여부
	val isShowActionBottomSheet = rememberSaveable { mutableStateOf(false) } // 바텀시트 show 여부
	val isShowManualInfoBottomSheet = rememberSaveable { mutableStateOf(false) }
	
	// Handed to the save callback together with showCheckFirstDialog; each flag is cleared by its
	// own dialog's dismiss handler.
	val showTOUSaved = rememberSaveable { mutableStateOf(false) }
	val showCheckFirstDialog = rememberSaveable { mutableStateOf(false) }

	// Index into viewModel.editSchedule of the entry the time and action sheets act on. It is a
	// position, not an identity, so removing or reordering entries changes which entry it points
	// at. The time picker reads the list by this index, so the index must be in range while that
	// sheet is open.
	val selectedTouTimeSchedule = rememberSaveable { mutableStateOf(0) }
	// Radio position inside the action sheet, relative to whichever mode list that sheet shows.
	// The radio group's callback is given only this state, so picking a radio changes no entry by
	// itself; the entry changes only through the select button's handler.
	val selectedAction = rememberSaveable { mutableStateOf(0) }

	// Keyed on a constant, so this runs once when the screen enters composition and not on
	// recomposition. It reads sharedState as it is at that moment, passing the weekday schedule
	// for Weekday and the weekend schedule for any other day type.
	LaunchedEffect(true) {
		viewModel.initSchedule(
			touDayType = sharedState.touDayType,
			savedSchedule = if (sharedState.touDayType == TouDayType.Weekday) sharedState.touWeekdaySchedule else sharedState.touWeekendSchedule,
		)
	}

	// Delete is enabled when any entry is checked, or when select-all is on and the list is not
	// empty. Example: three entries, none checked, select-all on gives enabled; an empty list with
	// select-all on gives disabled. remember is keyed on the list object and isSelectAll, and
	// derivedStateOf re-evaluates whenever snapshot state it reads changes.
	val enableDelete =
		remember(viewModel.editSchedule, touEditState.isSelectAll) {
			derivedStateOf {
				val scheduleList = viewModel.editSchedule
				val isChecked = scheduleList.any { it.isChecked }

				// The double negation reduces to isChecked || (list not empty && isSelectAll).
				!(
					!isChecked &&
						(
							scheduleList.isEmpty() ||
								!touEditState.isSelectAll
						)
				)
			}
		}

	// Orbit side effects are one-shot events handled here as they arrive, unlike the state flows
	// above, which always hold a current value.
	viewModel.collectSideEffect { sideEffect ->
		when (sideEffect) {
			TouEditSideEffect.OnSaveTouScheduleEdit -> {
				// A copy of the whole edited list is handed to the shared view model, so later
				// edits here don't reach it unsaved. The callback raises the check-first dialog
				// for a single entry and the saved dialog otherwise.
				inverterSettingViewModel.setTouSchedule(
					newSchedule = viewModel.editSchedule.toList(),
					onComplete = TouEditScreenShowDialogOnSave(viewModel, showCheckFirstDialog, showTOUSaved),
				)
			}

			TouEditSideEffect.AddNewSchedule -> {
				// The scroll suspends, so it is launched in the screen's coroutine scope instead
				// of running inside the side-effect handler.
				scope.launch {
					// 무조건 맨 끝에 추가한다고 가정하고 index 는 마지막 index 사용
					touEditScreenScrollToLast(lazyListState, viewModel)
				}
			}
		}
	}

	// The toolbar title follows the day type the same way initSchedule chose its schedule: Weekday
	// gets one string, and every other value gets the other.
	Scaffold(
		modifier = Modifier.addFocusCleaner(focusManager),
		topBar = {
			QToolBar(
				title =
					if (sharedState.touDayType == TouDayType.Weekday) {
						stringResource(
							com.welnelor.design.R.string.ess_inverter_txt_8,
						)
					} else {
						stringResource(
							com.welnelor.design.R.string.ess_inverter_txt_9,
						)
					},
				showBackButton = true,
				onBackClick = TouEditScreenNavigateBack(rootNavigation),
			)
		},
		bottomBar = {
			QBottomButton(
				text = stringResource(com.welnelor.design.R.string.common_btn_save),
				onClick = TouEditScreenSave(viewModel),
				enabled = touEditState.isEnableSave,
			)
		},
	) { paddingValues ->
		Column(
			modifier =
				Modifier
					.padding(paddingValues),
		) {
			// Start Date | End Date
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// The header period is the start date, a tilde, then either the permanent label or
				// the end date, with both dates in QDateFormat.TouDate. When isEndDatePermanent is
				// true, the stored endDate is not shown at all.
				QTextView(
					modifier =
						Modifier
							.padding(start = 20.dp)
							.padding(vertical = 18.dp),
					text =
						"${sharedState.startDate.format(QDateFormat.TouDate)}~" +
							if (sharedState.isEndDatePermanent) {
								stringResource(R.string.permanent)
							} else {
								sharedState.endDate.format(
									QDateFormat.TouDate,
								)
							},
					fontSize = 14.sp,
					fontWeight = FontWeight.Medium,
				)

				// Delete | Add
				Row(
					modifier =
						Modifier
							.padding(end = 20.dp),
					horizontalArrangement = Arrangement.spacedBy(12.dp),
					verticalAlignment = Alignment.Top,
				) {
					// Delete follows the derived enableDelete rule above, while Add follows the
					// view model's isEnableAdd flag directly.
					TouDeleteButton(enableDelete.value, TouEditScreenDeleteChecked(viewModel))
					TouAddButton(touEditState.isEnableAdd, TouEditScreenAddSchedule(viewModel))
				}
			}

			Gray16Divider(
				modifier = Modifier.fillMaxWidth().height(8.dp)
			)

			// 스케줄 리스트
			Column(
				modifier =
					Modifier
						.fillMaxSize()
						.padding(vertical = 16.dp, horizontal = 20.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				// selectAll
				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically,
				) {
					// The checkbox mirrors touEditState.isSelectAll, and its handler receives the
					// requested checked value. The label beside it switches to the deselect-all
					// text while select-all is on.
					Checkbox(
						checked = touEditState.isSelectAll,
						onCheckedChange = TouEditScreenSelectAll(viewModel),
						colors =
							CheckboxDefaults.colors(
								uncheckedColor = MaterialTheme.colorScheme.gray33,
								checkedColor = MaterialTheme.colorScheme.qPrimary,
							),
					)
					QTextView(
						text =
							if (touEditState.isSelectAll) {
								stringResource(
									com.welnelor.design.R.string.tou_edit_deselect_all,
								)
							} else {
								stringResource(
									com.welnelor.design.R.string.tou_edit_select_all,
								)
							},
						fontSize = 14.sp,
						fontWeight = FontWeight.Medium,
					)
				}

				Spacer(modifier = Modifier.height(16.dp))

				// The empty-state column is drawn in addition to the LazyColumn below, not in
				// place of it; with no entries, the LazyColumn simply has no rows.
				if (viewModel.editSchedule.isEmpty()) {
					Column(
						modifier = Modifier.fillMaxSize(),
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.CenterHorizontally,
					) {
						QIcon(
							icon = QIcons.Empty,
							size = IconSize.SIZE_24,
						)
						Spacer(modifier = Modifier.height(8.dp))
						QTextView(
							modifier = Modifier.fillMaxWidth(),
							text =
								stringResource(
									R.string.inverter_setting_empty_schedule_txt,
								),
							fontSize = 14.sp,
							fontWeight = FontWeight.Light,
							textAlign = TextAlign.Center,
							color = MaterialTheme.colorScheme.gray33,
						)
					}
				}

				// Schedule 영역: one TouTimeModeItem per entry of the edit list.
				LazyColumn(
					state = lazyListState,
					verticalArrangement = Arrangement.spacedBy(16.dp),
					content = EditScheduleContent(
						viewModel,
						selectedTouTimeSchedule,
						isShowTimePickerBottomSheet,
						isShowActionInfoBottomSheet,
						isShowActionBottomSheet,
						isShowManualInfoBottomSheet,
					),
				)
			}
		}
	}

	// The saved confirmation shows only an icon and a title, and dismissing it just clears the
	// flag, with no navigation.
	if (showTOUSaved.value) {
		QDefaultDialog(
			dialogState =
				DialogState.IconOnlyDialog(
					icon = R.drawable.ic_re_check_glass,
					title = stringResource(R.string.saved),
				),
			onDismissRequest = {
				showTOUSaved.value = false
			},
		)
	}

	// The check-first dialog carries a title, a message and one button. Its dismiss handler clears
	// the flag and does nothing else.
	if (showCheckFirstDialog.value) {
		QDefaultDialog(
			dialogState =
				DialogState.IconDefaultDialog(
					icon = R.drawable.ic_re_error_glass,
					title = stringResource(
						id = com.welnelor.design.R.string.inverter_setting_dialog_check_first_title
					),
					message = stringResource(
						id = com.welnelor.design.R.string.inverter_setting_dialog_check_first_description
					),
					buttonText = stringResource(id = R.string.re_50),
				),
			onDismissRequest = {
				showCheckFirstDialog.value = false
			},
		)
	}

	// Start-time sheet for the entry at selectedTouTimeSchedule. The wheel opens on that entry's
	// startTime as converted by TouSettingUtil.getTouDefaultLocalTime, and each snapped time goes
	// to IndexedTimeSetter with the same index holder. The select button's handler is given only
	// the sheet flag, so any change to the entry comes from onSnappedTime.
	if (isShowTimePickerBottomSheet.value) {
		QBottomSheet(
			sheetState = sheetState,
			title = stringResource(R.string.tou_edit_start_time),
			scope = scope,
			onDismissRequest = {
				isShowTimePickerBottomSheet.value = false
			},
		) {
			Column(
				modifier = Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.Center,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				Spacer(modifier = Modifier.height(10.dp))
				// AM/PM wheel with five visible rows in a 240 by 152 dp box. The selector gets a
				// transparent color and a zero-width transparent border, so no highlight band is
				// drawn over the centre row.
				WheelTimePicker(
					timeFormat = TimeFormat.AM_PM,
					startTime =
						TouSettingUtil.getTouDefaultLocalTime(
							viewModel.editSchedule[selectedTouTimeSchedule.value].startTime,
						),
					size = DpSize(240.dp, 152.dp),
					rowCount = 5,
					textStyle =
						TextStyle(
							fontSize = 20.sp,
							fontFamily = pretendardFontFamily,
							fontWeight = FontWeight.Medium,
							color = MaterialTheme.colorScheme.gray71,
						),
					textColor = MaterialTheme.colorScheme.gray71,
					selectorProperties =
						WheelPickerDefaults.selectorProperties(
							color = Color.Transparent,
							border = BorderStroke(0.dp, Color.Transparent),
						),
					onSnappedTime = IndexedTimeSetter(viewModel, selectedTouTimeSchedule),
				)
				Spacer(modifier = Modifier.height(10.dp))
				// The button style reflects touEditState.isEnableSelectTime; its click goes to
				// DismissTimePicker with the sheet flag.
				QButton(
					modifier =
						Modifier
							.padding(horizontal = 20.dp)
							.padding(bottom = 8.dp)
							.fillMaxWidth(),
					style =
						if (touEditState.isEnableSelectTime) {
							QommandButtonStyle.SOLID
						} else {
							QommandButtonStyle.DISABLED
						},
					text = stringResource(R.string.common_select),
					onClick = DismissTimePicker(isShowTimePickerBottomSheet),
				)
			}
		}
	}

	// Action information sheet, capped at 80% of the available height.
	if (isShowActionInfoBottomSheet.value) {
		QBottomSheet(
			modifier = Modifier.fillMaxHeight(0.8f),
			sheetState = sheetState,
			title = stringResource(R.string.action),
			scope = scope,
			onDismissRequest = {
				isShowActionInfoBottomSheet.value = false
			},
		) { }
	}

	// Action chooser for the entry at selectedTouTimeSchedule. The radio group opens on
	// selectedAction, not on the entry's current mode.
	if (isShowActionBottomSheet.value) {
		QBottomSheet(
			sheetState = sheetState,
			title = stringResource(R.string.action),
			scope = scope,
			onDismissRequest = {
				isShowActionBottomSheet.value = false
			},
		) {
			Column {
				// The titles come from the AC list when isAC is true, otherwise from the general
				// list. The chosen index is only meaningful against the same list.
				val touModeList =
					if (viewModel.isAC) {
						touEditState.touACActionModeList.map {
							it.getTitle()
						}
					} else {
						touEditState.touActionModeList.map {
							it.getTitle()
						}
					}

				// Only titles are passed to the radio group, so its callback reports a position in
				// touModeList. That same position indexes touACActionModeList or
				// touActionModeList, depending on isAC.
				QRadioGroups(
					itemLists = touModeList,
					selectedRadioIndex = selectedAction.value,
					onSelectedItem = TouEditScreenSetActionIndex(selectedAction),
				)

				Spacer(modifier = Modifier.size(16.dp))

				// This handler is given the sheet flag, the entry index and the chosen radio index
				// together. That ties the radio choice to the entry at selectedTouTimeSchedule.
				QButton(
					modifier =
						Modifier
							.padding(horizontal = 20.dp)
							.padding(bottom = 8.dp)
							.fillMaxWidth(),
					text = stringResource(R.string.common_select),
					onClick = TouEditScreenSetIndexedAction(viewModel, isShowActionBottomSheet, selectedTouTimeSchedule, selectedAction),
				)
			}
		}
	}

	// Power information sheet, capped at 80% of the available height like the action information
	// sheet.
	if (isShowManualInfoBottomSheet.value) {
		QBottomSheet(
			modifier = Modifier.fillMaxHeight(0.8f),
			sheetState = sheetState,
			title = stringResource(R.string.power),
			scope = scope,
			onDismissRequest = {
				isShowManualInfoBottomSheet.value = false
			},
		) { }
	}

	// Blocking progress dialog: its dismiss handler does nothing, so it stays up until isLoading
	// turns false.
	if (touEditState.isLoading) {
		LoadingProgressDialog(onDismissRequest = {})
	}
}

// One time-of-use schedule entry: checkbox, time range, mode label, power input
// and the expandable edit section.
@Composable
fun TouTimeModeItem(
    index: Int,
    touTimeMode: TouTimeMode,
    onClickTime: () -> Unit,
    onClickActionInformation: () -> Unit,
    onClickAction: () -> Unit,
    onClickManualInformation: () -> Unit,
    onManualPowerInput: (String) -> Unit,
    onItemChecked: (Boolean) -> Unit,
    onItemExpandedChanged: (Boolean) -> Unit,
    onManualPowerPlus: (Boolean) -> Unit,
) {
    // The arrow rotation animates between 0 and 180 degrees over 300 ms whenever isExpanded flips,
    // so the down arrow points up while the entry is expanded.
    val rotationAngle by animateFloatAsState(
        targetValue = if (touTimeMode.isExpanded) 180f else 0f, // Rotate by 180 degrees
        animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing),
        label = ""
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The item keeps no state of its own apart from the animation. Checked, expanded, sign and
        // power text all come from touTimeMode, and each control only reports the requested change
        // through its callback.
        Checkbox(
            checked = touTimeMode.isChecked,
            onCheckedChange = {
                onItemChecked(it)
            },
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.qPrimary,
                uncheckedColor = MaterialTheme.colorScheme.gray33
            )
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.gray23,
                    RoundedCornerShape(12.dp)
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(modifier = Modifier.width(58.dp), contentAlignment = Alignment.TopStart) {
                    // The row number is one-based and zero-padded to two digits: index 0 shows 01,
                    // index 11 shows 12, and index 99 shows 100.
                    QTextView(
                        text = String.format("%02d", index + 1),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .padding(vertical = 12.dp)
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp)
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Both time texts switch to the error color when isDuplicate is set.
                            QTextView(
                                text = touTimeMode.startTime,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = if (touTimeMode.isDuplicate) MaterialTheme.colorScheme.qError else MaterialTheme.colorScheme.gray71
                            )
                            QTextView(
                                text = " ~ " + touTimeMode.endTime,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = if (touTimeMode.isDuplicate) MaterialTheme.colorScheme.qError else MaterialTheme.colorScheme.gray71
                            )

                        }
                        // For CldTouMode.Select a fixed prompt string is shown in gray33 instead
                        // of a mode title; every other mode shows its getTitle() in gray71.
                        QTextView(
                            text = if (touTimeMode.mode == CldTouMode.Select) stringResource(R.string.ess_inverter_txt_11) else touTimeMode.mode.getTitle(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = if (touTimeMode.mode == CldTouMode.Select) MaterialTheme.colorScheme.gray33 else MaterialTheme.colorScheme.gray71
                        )
                        if (touTimeMode.mode == CldTouMode.Manual) {
                            // Manual power summary: an empty value shows an error prompt;
                            // otherwise it shows the sign, the digits and W. For example, value
                            // 1200 with isPowerPlus false shows -1200W. The color follows
                            // isPowerValidation even for the empty prompt.
                            QTextView(
                                text = if (touTimeMode.value.isEmpty()) stringResource(R.string.inverter_setting_manul_power_error_txt)
                                else if (touTimeMode.isPowerPlus) "+" + touTimeMode.value + "W"
                                else "-" + touTimeMode.value + "W",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Light,
                                color = if (touTimeMode.isPowerValidation) MaterialTheme.colorScheme.gray71 else MaterialTheme.colorScheme.qError
                            )
                        }
                    }

                    // Sends the inverted expanded flag. Nothing changes on screen until the caller
                    // updates touTimeMode.isExpanded.
                    IconButton(onClick = { onItemExpandedChanged(!touTimeMode.isExpanded) }) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = null,
                            modifier = Modifier.rotate(rotationAngle)  // Apply the rotation animation
                        )
                    }
                }
            }

            // The edit section fades and resizes vertically as it appears and disappears, driven
            // by the same isExpanded flag as the arrow.
            AnimatedVisibility(
                visible = touTimeMode.isExpanded,
                enter = fadeIn() + expandVertically(),  // Smooth animation for appearance
                exit = fadeOut() + shrinkVertically(), // Smooth disappearance
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Gray23Divider(modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp))
                    Spacer(modifier = Modifier.height(16.dp))
                    // Only the start time has a field here; endTime appears only in the summary.
                    // The field shows the error state, plus the duplicate message below it, when
                    // isDuplicate is set.
                    QTextFieldButton(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        label = stringResource(R.string.tou_edit_start_time),
                        text = touTimeMode.startTime,
                        error = touTimeMode.isDuplicate,
                        trailingIcon = QIcons.ArrowRight,
                        onClick = onClickTime
                    )
                    if (touTimeMode.isDuplicate) {
                        QTextView(
                            text = stringResource(R.string.tou_edit_schedule_duplicate),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = MaterialTheme.colorScheme.qError,
                            modifier = Modifier
                                .padding(start = 32.dp)
                                .padding(top = 8.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.padding(start = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.size(16.dp))
                        QTextView(
                            text = stringResource(R.string.action),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    onClickActionInformation()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            QIcon(icon = QIcons.Info, size = IconSize.SIZE_14)
                        }
                    }
                    Spacer(modifier = Modifier.size(6.dp))
                    // The action field shows the current mode's title as its text, with the select
                    // string as a hint.
                    QTextFieldButton(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        hint = stringResource(R.string.common_select),
                        text = touTimeMode.mode.getTitle(),
                        trailingIcon = QIcons.ArrowRight,
                        onClick = onClickAction
                    )
                    // Power controls appear only for Manual mode, matching the summary line above.
                    if (touTimeMode.mode == CldTouMode.Manual) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Row(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.Bottom,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The left column holds the label row and the sign toggle at a fixed
                            // 72 dp height. The text field on the right takes an equal share of
                            // the row width and is bottom-aligned with it.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(72.dp),
                                horizontalAlignment = Alignment.Start,
                                verticalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Spacer(modifier = Modifier.size(16.dp))
                                    QTextView(
                                        text = stringResource(R.string.power),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                    )
                                    Spacer(modifier = Modifier.size(4.dp))
                                    Box(
                                        modifier = Modifier
                                            .clip(CircleShape)
                                            .clickable {
                                                onClickManualInformation()
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        QIcon(icon = QIcons.Info, size = IconSize.SIZE_14)
                                    }
                                }
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(48.dp),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // Gray outline behind the whole sign toggle, drawn first so
                                    // the selected half's primary border sits on top of it.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .border(
                                                1.dp,
                                                MaterialTheme.colorScheme.gray25,
                                                RoundedCornerShape(12.dp)
                                            )
                                    )
                                    // Two equal halves, each weighted 1f, split the toggle's
                                    // width.
                                    Row(
                                        modifier = Modifier.fillMaxHeight(),

                                        ) {
                                        // Minus half, which reports false. Whichever half matches
                                        // isPowerPlus gets a 10% primary fill, a primary border
                                        // and a primary icon tint; the other half stays
                                        // transparent with a gray33 icon.
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(48.dp)
                                                .noRippleClickable {
                                                    onManualPowerPlus(false)
                                                }
                                                .background(
                                                    color = if (!touTimeMode.isPowerPlus) MaterialTheme.colorScheme.qPrimary.copy(
                                                        alpha = 0.1f
                                                    ) else MaterialTheme.colorScheme.transparent,
                                                    shape = RoundedCornerShape(12.dp)
                                                )
                                                .border(
                                                    1.dp,
                                                    color = if (!touTimeMode.isPowerPlus) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.transparent,
                                                    shape = RoundedCornerShape(12.dp)
                                                ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_minus),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                colorFilter = ColorFilter.tint(color = if (!touTimeMode.isPowerPlus) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray33)
                                            )
                                        }
                                        // Plus half mirrors the minus half with the condition
                                        // inverted, and reports true.
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(48.dp)
                                                .noRippleClickable {
                                                    onManualPowerPlus(true)
                                                }
                                                .background(
                                                    color = if (touTimeMode.isPowerPlus) MaterialTheme.colorScheme.qPrimary.copy(
                                                        alpha = 0.1f
                                                    ) else MaterialTheme.colorScheme.transparent,
                                                    shape = RoundedCornerShape(12.dp)
                                                )
                                                .border(
                                                    1.dp,
                                                    color = if (touTimeMode.isPowerPlus) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.transparent,
                                                    shape = RoundedCornerShape(12.dp)
                                                ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_plus),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                colorFilter = ColorFilter.tint(color = if (touTimeMode.isPowerPlus) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray33)
                                            )
                                        }
                                    }
                                }
                            }
                            // Typed text goes unchanged to onManualPowerInput. The W unit is
                            // hidden while the value is empty so that only the hint shows.
                            // Validation is Normal when empty, Success when isPowerValidation is
                            // true, and Fail otherwise.
                            QTextField(
                                modifier = Modifier.weight(1f),
                                text = touTimeMode.value,
                                hint = "1 ~ 5000W",
                                unit = if (touTimeMode.value.isEmpty()) "" else "W",
                                onTextChanged = onManualPowerInput,
                                validationState = if (touTimeMode.value.isEmpty()) ValidationState.Normal else if (touTimeMode.isPowerValidation) ValidationState.Success else ValidationState.Fail,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number // Numeric keyboard
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }

            }
        }
    }
}

/**
 * Square 40 dp delete button. When enabled it is transparent with a primary border and a primary
 * icon. When disabled it has a gray15 fill, no border and a gray33 icon, and clicks are switched
 * off through clickable's enabled flag.
 */
@Composable
fun TouDeleteButton(
    isEnable: Boolean,
    onClick: () -> Unit,
) {
    // The clip comes first, so the fill drawn after it and the click ripple both follow the 12 dp
    // rounded corners.
    val size = Modifier
        .size(40.dp)
        .clip(shape = RoundedCornerShape(12.dp))

    Box(
        modifier = (if (isEnable) size.border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.qPrimary,
            shape = RoundedCornerShape(12.dp)
        ) else size.background(color = MaterialTheme.colorScheme.gray15))
            .clickable(
                enabled = isEnable,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = if (isEnable)
                    MaterialTheme.colorScheme.qPrimary
                else
                    MaterialTheme.colorScheme.gray33
            )
        )
    }
}

/**
 * Square 40 dp add button that always has a border. Only the border and icon color change with
 * isEnable, primary when on and gray23 when off, and clicks are switched off when it is disabled.
 */
@Composable
fun TouAddButton(
    isEnable: Boolean,
    onClick: () -> Unit,
) {
    val size = Modifier
        .size(40.dp)
        .clip(shape = RoundedCornerShape(12.dp))

    // Here clickable comes before the border, unlike in the delete button; the earlier 12 dp clip
    // still bounds the ripple.
    Box(
        modifier = size.clickable(
            enabled = isEnable,
            onClick = onClick,
        ).border(
            width = 1.dp,
            color = if (isEnable) MaterialTheme.colorScheme.qPrimary
            else MaterialTheme.colorScheme.gray23,
            shape = RoundedCornerShape(12.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (isEnable) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray23
            )
        )
    }
}
