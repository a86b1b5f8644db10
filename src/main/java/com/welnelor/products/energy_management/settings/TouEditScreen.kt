package com.welnelor.products.energy_management.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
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
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QRadioGroups
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.component.pretendardFontFamily
import com.welnelor.design.component.qPrimary
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.products.energy_management.InverterSettingState
import com.welnelor.products.energy_management.InverterSettingViewModel
import com.welnelor.products.energy_management.TouDayType
import com.welnelor.products.utils.TouSettingUtil
import com.welnelor.products.utils.getTitle
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun TouEditScreen(
	rootNavigation: RootNavigation,
	inverterSettingViewModel: InverterSettingViewModel,
	viewModel: TouEditViewModel,
) {

	val sharedState: InverterSettingState by inverterSettingViewModel.container.stateFlow.collectAsStateWithLifecycle()
	val touEditState: TouEditState by viewModel.container.stateFlow.collectAsStateWithLifecycle()

	val lazyListState = rememberLazyListState()

	val focusManager = LocalFocusManager.current
	val scope = rememberCoroutineScope()
	// One sheet state is shared by all four bottom sheets. Each sheet has its own show flag.
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	// rememberSaveable keeps the sheet and dialog flags across configuration changes.
	val isShowTimePickerBottomSheet = rememberSaveable { mutableStateOf(false) } // 바텀시트 show 여부
	val isShowActionInfoBottomSheet = rememberSaveable { mutableStateOf(false) } // 바텀시트 show 여부
	val isShowActionBottomSheet = rememberSaveable { mutableStateOf(false) } // 바텀시트 show 여부
	val isShowManualInfoBottomSheet = rememberSaveable { mutableStateOf(false) }
	
	val showTOUSaved = rememberSaveable { mutableStateOf(false) }
	val showCheckFirstDialog = rememberSaveable { mutableStateOf(false) }

	// Row index shared by the time picker, action and manual-info sheets. Each row button sets it
	// before opening a sheet, so the sheet always acts on the row that was tapped.
	val selectedTouTimeSchedule = rememberSaveable { mutableStateOf(0) }
	// Index into whichever action list the sheet shows (AC or non-AC). It is kept across openings
	// and rows, so the sheet opens on the last choice made, not on the row's current action.
	val selectedAction = rememberSaveable { mutableStateOf(0) }

	// Runs once when the screen enters composition. It seeds the edit list from whichever shared
	// list matches touDayType at that moment, so later changes to the shared state are not picked
	// up here.
	LaunchedEffect(true) {
		viewModel.initSchedule(
			touDayType = sharedState.touDayType,
			scheduleList = if (sharedState.touDayType == TouDayType.Weekday) sharedState.touWeekdaySchedule else sharedState.touWeekendSchedule,
		)
	}

	// Rebuilt when the editSchedule reference or isSelectAll changes. Reads inside derivedStateOf
	// also re-run it when they are snapshot state.
	val enableDelete =
		remember(viewModel.editSchedule, touEditState.isSelectAll) {
			derivedStateOf {
				val scheduleList = viewModel.editSchedule
				val isChecked = scheduleList.any { it.isChecked }

				// Delete is enabled when any row is checked, or when select-all is on and the list
				// is not empty. An empty list with select-all on stays disabled; one checked row
				// enables it whatever select-all says.
				!(
					!isChecked &&
						(
							scheduleList.isEmpty() ||
								!touEditState.isSelectAll
						)
				)
			}
		}

	viewModel.collectSideEffect { sideEffect ->
		when (sideEffect) {
			TouEditSideEffect.OnSaveTouScheduleEdit -> {
				// The whole edited list is handed to the shared view model. The callback raises
				// both the saved dialog and the check-first dialog together, and each flag is
				// cleared only by its own dismiss.
				inverterSettingViewModel.setTouSchedule(
					wholeTouList = viewModel.editSchedule,
				) {
					showCheckFirstDialog.value = true
					showTOUSaved.value = true
				}
			}

			TouEditSideEffect.AddNewSchedule -> {
				// lastIndex is -1 on an empty list, so this relies on the add having landed before
				// the side effect is collected.
				scope.launch {
					// 무조건 맨 끝에 추가한다고 가정하고 index 는 마지막 index 사용
					lazyListState.animateScrollToItem(viewModel.editSchedule.lastIndex)
				}
			}
		}
	}

	Scaffold(
		modifier = Modifier.addFocusCleaner(focusManager),
		topBar = {
			QToolBar(
				titleString =
					if (sharedState.touDayType == TouDayType.Weekday) {
						stringResource(
							com.welnelor.design.R.string.ess_inverter_txt_8,
						)
					} else {
						stringResource(
							com.welnelor.design.R.string.ess_inverter_txt_9,
						)
					},
				showBackIcon = true,
				onBackClick = {
					rootNavigation.popBackStack()
				},
			)
		},
		bottomBar = {
			QBottomButton(
				leftTitle = stringResource(com.welnelor.design.R.string.common_btn_save),
				onLeftClick = { viewModel.save() },
				leftEnabled = touEditState.isEnableSave,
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
					TouDeleteButton(enableDelete.value) {
						viewModel.deleteSelected()
					}
					TouAddButton(touEditState.isEnableAdd) {
						viewModel.addSchedule()
					}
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
					Checkbox(
						checked = touEditState.isSelectAll,
						onCheckedChange = {
							viewModel.selectAll(it)
						},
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

				// The empty-state block is drawn above the LazyColumn, which still composes, with
				// no items.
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

				// Schedule 영역
				LazyColumn(
					state = lazyListState,
					verticalArrangement = Arrangement.spacedBy(16.dp),
				) {
					itemsIndexed(
						items = viewModel.editSchedule,
					) { index, schedule ->
						Row(
							modifier = Modifier.fillMaxWidth(),
							verticalAlignment = Alignment.Top,
						) {
							Checkbox(
								checked = schedule.isChecked,
								onCheckedChange = {
									viewModel.selectSchedule(index, it)
								},
							)

							Column(
								modifier = Modifier.fillMaxWidth(),
								verticalArrangement = Arrangement.spacedBy(12.dp),
							) {
								// 시간, 액션
								Row(
									modifier = Modifier.fillMaxWidth(),
									verticalAlignment = Alignment.CenterVertically,
								) {
									QButton(
										modifier = Modifier.weight(1f),
										style = QommandButtonStyle.SOLID,
										text = schedule.startTime,
										onClick = {
											selectedTouTimeSchedule.value = index
											isShowTimePickerBottomSheet.value = true
										},
									)

									Spacer(modifier = Modifier.width(8.dp))

									QTextView(text = "_")

									Spacer(modifier = Modifier.width(8.dp))

									QButton(
										modifier = Modifier.weight(1f),
										style = QommandButtonStyle.SOLID,
										text = schedule.endTime,
										onClick = {
											if (!viewModel.isAC()) {
												selectedTouTimeSchedule.value = index
												isShowManualInfoBottomSheet.value = true
											}
										},
									)

									Spacer(modifier = Modifier.width(16.dp))

									QTextView(
										modifier =
											Modifier.clickable {
												// Opens an info sheet with an empty body. It does
												// not set the selected row.
												isShowActionInfoBottomSheet.value = true
											},
										text = stringResource(id = R.string.action),
										fontSize = 14.sp,
										fontWeight = FontWeight.Medium,
									)

									Spacer(modifier = Modifier.width(8.dp))

									QButton(
										modifier = Modifier.weight(1f),
										style = QommandButtonStyle.SOLID,
										text = schedule.getActionTitle(),
										onClick = {
											isShowActionBottomSheet.value = true
											selectedTouTimeSchedule.value = index
										},
									)
								}
							}
						}

						Gray16Divider(modifier = Modifier.fillMaxWidth())
					}
				}
			}
		}
	}

	if (showTOUSaved.value) {
		QDefaultDialog(
			state =
				DialogState.IconOnlyDialog(
					icon = R.drawable.ic_re_check_glass,
					message = stringResource(R.string.saved),
				),
			onDismissRequest = {
				showTOUSaved.value = false
			},
		)
	}

	if (showCheckFirstDialog.value) {
		QDefaultDialog(
			state =
				DialogState.IconDefaultDialog(
					icon = R.drawable.ic_re_error_glass,
					title = stringResource(
						id = com.welnelor.design.R.string.inverter_setting_dialog_check_first_title
					),
					description = stringResource(
						id = com.welnelor.design.R.string.inverter_setting_dialog_check_first_description
					),
					rightTitle = stringResource(id = R.string.re_50),
				),
			onDismissRequest = {
				showCheckFirstDialog.value = false
			},
		)
	}

	if (isShowTimePickerBottomSheet.value) {
		QBottomSheet(
			sheetState = sheetState,
			title = stringResource(R.string.tou_edit_start_time),
			coroutineScope = scope,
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
					onSnappedTime = {
						viewModel.setStartTime(
							index = selectedTouTimeSchedule.value,
							time = it,
						)
					},
				)
				Spacer(modifier = Modifier.height(10.dp))
				// Select only closes the sheet, because the time is already stored by
				// onSnappedTime. Its style follows isEnableSelectTime, but onClick closes the
				// sheet in either style.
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
					onClick = {
						isShowTimePickerBottomSheet.value = false
					},
				)
			}
		}
	}

	if (isShowActionInfoBottomSheet.value) {
		// Capped at 80% of the height.
		QBottomSheet(
			modifier = Modifier.fillMaxHeight(0.8f),
			sheetState = sheetState,
			title = stringResource(R.string.action),
			coroutineScope = scope,
			onDismissRequest = {
				isShowActionInfoBottomSheet.value = false
			},
		) { }
	}

	if (isShowActionBottomSheet.value) {
		QBottomSheet(
			sheetState = sheetState,
			title = stringResource(R.string.action),
			coroutineScope = scope,
			onDismissRequest = {
				isShowActionBottomSheet.value = false
			},
		) {
			Column {
				// The titles come from the AC list when isAC() is true, otherwise from the general
				// list. The chosen index is only meaningful against the same list.
				val touModeList =
					if (viewModel.isAC()) {
						touEditState.touACActionModeList.map {
							it.getTitle()
						}
					} else {
						touEditState.touActionModeList.map {
							it.getTitle()
						}
					}

				QRadioGroups(
					items = touModeList,
					selectedIndex = selectedAction.value,
					onButtonClick = { index ->
						selectedAction.value = index
					},
				)

				Spacer(modifier = Modifier.size(16.dp))

				QButton(
					modifier =
						Modifier
							.padding(horizontal = 20.dp)
							.padding(bottom = 8.dp)
							.fillMaxWidth(),
					text = stringResource(R.string.common_select),
					onClick = {
						viewModel.selectAction(selectedTouTimeSchedule.value, selectedAction.value)
						isShowActionBottomSheet.value = false
					},
				)
			}
		}
	}

	if (isShowManualInfoBottomSheet.value) {
		QBottomSheet(
			modifier = Modifier.fillMaxHeight(0.8f),
			sheetState = sheetState,
			title = stringResource(R.string.power),
			coroutineScope = scope,
			onDismissRequest = {
				isShowManualInfoBottomSheet.value = false
			},
		) { }
	}

	if (touEditState.isLoading) {
		// The no-op dismiss keeps the loading dialog up until isLoading turns false.
		LoadingProgressDialog(onDismissRequest = {})
	}
}
