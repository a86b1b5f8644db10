/*
 * Renders the advanced TOU energy management screen entirely from an EnergyManagementUIState and
 * sends every user action back through the lambdas that state carries. The screen holds no data of
 * its own apart from the flag for the save confirmation dialog. Selections travel as indexes into
 * operationModeList and defaultModeList, schedule taps travel as item ids, and the storm cover
 * switch reports its new Boolean. The schedule, preset and default mode parts exist only while
 * isTouSelected is true. The default mode part also needs isScheduleIncomplete.
 */
package com.welnelor.common_feature.advanced_tou.energy_management

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.EmptyContentView
import com.welnelor.common_feature.advanced_tou.component.EnergyManagementSaveWithNoOperationDialog
import com.welnelor.common_feature.advanced_tou.component.InfoHeaderView
import com.welnelor.common_feature.advanced_tou.component.ScheduleListItem
import com.welnelor.common_feature.advanced_tou.util.formatToString
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.selection.QcSwitch
import com.welnelor.designlibrary.component.selection.radio.QcRadioListButtonGroup
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.util.noRippleClickable
import java.time.LocalDate

/**
 * Advanced TOU energy management: the operation mode, the storm cover switch and, while time of
 * use is selected, the seasonal schedules and the default operation for the days no schedule
 * covers. Saving with a schedule that has no operation asks first.
 */
@Composable
fun EnergyManagementScreen(
    state: EnergyManagementUIState,
) {
    // The dialog flag lives only in this composition. It is not written to saved instance state,
    // so it does not survive the screen being recreated.
    val showSaveWithNoOperationDialog = remember { mutableStateOf(false) }

    // The save button stays at the bottom in the bottomBar slot, outside the scrolling content.
    Scaffold(
        topBar = {
            QcTopBar(
                title = stringResource(R.string.energy_management_title),
                topBarStyle = QcTopBar.Screen,
                onPopBack = state.onBackClick,
            )
        },
        bottomBar = {
            QcBottomButton(
                buttonText = stringResource(R.string.save_txt),
                onButtonClick = {
                    if (state.isTouSelected && state.hasScheduleWithoutOperation) {
                        // The check needs both flags, so a schedule without an operation blocks
                        // direct saving only while its TOU section is shown.
                        showSaveWithNoOperationDialog.value = true
                    } else {
                        // Without that case, saving goes straight to the state holder with no
                        // confirmation.
                        state.onSaveClick()
                    }
                },
                buttonEnable = state.isSaveEnabled,
            )
        },
        containerColor = MaterialTheme.colorScheme.qBackground,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(MaterialTheme.colorScheme.qBackground)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // While a storm warning holds the system in storm cover, the user sees why.
            if (state.isStromy) {
                // The banner depends only on isStromy, the same flag that sets the switch position
                // below.
                InfoHeaderView(
                    modifier = Modifier,
                    message = stringResource(R.string.storm_cover_operation_mode_message),
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SectionTitle(stringResource(R.string.energy_operation_mode))
                // A tap reports the row's index to onOperationModeSelected. A
                // selectedOperationIndex of -1 leaves every row unchecked.
                QcRadioListButtonGroup(
                    itemList = state.operationModeList,
                    // The list is lazy inside this scrolling column, so its height is bounded.
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 600.dp)
                        .roundBorder(MaterialTheme.colorScheme.gray25),
                    selectedRadioIndex = state.selectedOperationIndex,
                    onSelectedItem = state.onOperationModeSelected,
                )

                // The gap separates the mode list from the storm cover row.
                Spacer(modifier = Modifier.height(16.dp))

                // The storm cover row has its own border, apart from the radio group.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .roundBorder(MaterialTheme.colorScheme.gray25)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label is plain text. Only the switch reacts to taps.
                    QcText(
                        text = stringResource(R.string.energy_policy_storm_cover),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                    // The switch position comes only from isStromy. isStormCoverEnabled decides
                    // whether the user may flip it, and the requested value goes to
                    // onStormCoverToggle.
                    QcSwitch(
                        enabled = state.isStormCoverEnabled,
                        checked = state.isStromy,
                        onCheckedChange = state.onStormCoverToggle,
                    )
                }

                // Everything below this point, including the default mode list, is composed only
                // while time of use is the selected mode.
                if (state.isTouSelected) {
                    // The larger gap marks the start of the seasonal schedule part.
                    Spacer(modifier = Modifier.height(32.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title and the edit icon share one row, pushed to opposite ends.
                        SectionTitle(stringResource(R.string.energy_seasonal_schedule))
                        // Editing the list (removing schedules) only makes sense once there is one.
                        if (state.hasSchedule) {
                            // Tapping the icon calls onEditScheduleClick with no argument.
                            QcImage(
                                image = QcImages.Edit,
                                modifier = Modifier.noRippleClickable(state.onEditScheduleClick),
                                size = ImageSize.SIZE_20,
                            )
                        }
                    }

                    // The hasSchedule flag, not the emptiness of scheduleList, decides between the
                    // list and the empty message. The two values must therefore agree.
                    if (state.hasSchedule) {
                        // One bordered column holds every schedule row.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .roundBorder(MaterialTheme.colorScheme.gray25),
                        ) {
                            // Each row reports its own itemId through onScheduleSelected. The last
                            // row is marked by comparing its index with lastIndex.
                            state.scheduleList.forEachIndexed { index, schedule ->
                                ScheduleListItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    isLastIndex = index == state.scheduleList.lastIndex,
                                    scheduleName = schedule.scheduleName,
                                    time = "${schedule.startDate.formatToString()} ~ ${schedule.endDate.formatToString()}",
                                    isCurrentOperating = schedule.isOperating,
                                    isSaveRequired = schedule.isChanged,
                                    onScheduleClick = { state.onScheduleSelected(schedule.itemId) },
                                )
                            }
                        }
                    } else {
                        // This message replaces the list when there are no schedules.
                        EmptyContentView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            message = stringResource(R.string.inverter_setting_empty_schedule_txt),
                        )
                    }

                    // The two action buttons follow the list or the empty message.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Adding a schedule uses onScheduleClick, which takes no id. Opening an
                    // existing schedule goes through onScheduleSelected instead.
                    QcButton(
                        text = stringResource(R.string.energy_add_new_schedule),
                        modifier = Modifier.fillMaxWidth(),
                        type = QcButtonType.OUTLINED,
                        onClick = state.onScheduleClick,
                    )
                    // The preset button sits below the add button.
                    Spacer(modifier = Modifier.height(8.dp))
                    // onPresetClick leaves this screen's state unchanged. Any effect comes from
                    // the state holder's lambda.
                    QcButton(
                        text = stringResource(R.string.energy_preset_setting),
                        modifier = Modifier.fillMaxWidth(),
                        type = QcButtonType.OUTLINED,
                        onClick = state.onPresetClick,
                    )

                    // The default operation runs on the days the schedules leave uncovered.
                    if (state.isScheduleIncomplete) {
                        // The default mode part is separated by the same larger gap as the
                        // schedule part.
                        Spacer(modifier = Modifier.height(32.dp))
                        // The section title is drawn with the same SectionTitle style.
                        SectionTitle(stringResource(R.string.energy_default_mode))
                        // The explanation text sits between the title and the mode list.
                        QcText(
                            modifier = Modifier.padding(bottom = 8.dp),
                            text = stringResource(R.string.energy_default_mode_message),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start,
                            color = MaterialTheme.colorScheme.gray33,
                        )
                        // The default mode list works like the operation mode list: index -1
                        // selects nothing, and a tap reports the row's index to
                        // onDefaultModeSelected.
                        QcRadioListButtonGroup(
                            itemList = state.defaultModeList,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 600.dp)
                                .roundBorder(MaterialTheme.colorScheme.gray25),
                            selectedRadioIndex = state.selectedDefaultIndex,
                            onSelectedItem = state.onDefaultModeSelected,
                        )
                    }
                }
            }
        }
    }

    // Saving is confirmed when a schedule has no operation yet; cancel only closes the dialog.
    if (showSaveWithNoOperationDialog.value) {
        // Every way out of the dialog clears the flag. The save path clears it before calling
        // onSaveClick, so the dialog is gone when saving starts.
        EnergyManagementSaveWithNoOperationDialog(
            onClickSaveButton = {
                showSaveWithNoOperationDialog.value = false
                state.onSaveClick()
            },
            onClickCancelButton = { showSaveWithNoOperationDialog.value = false },
            onDismiss = { showSaveWithNoOperationDialog.value = false },
        )
    }
}

/**
 * Draws one section heading in the screen's shared title style, with 12 dp of space above and
 * below.
 */
@Composable
private fun SectionTitle(title: String) {
    // A single text element makes up the whole heading.
    QcText(
        modifier = Modifier.padding(vertical = 12.dp),
        text = title,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.gray71,
    )
}

/**
 * Previews the fullest layout: time of use selected at index 1, one operating schedule, and
 * isScheduleIncomplete set so that the default mode list is shown as well.
 */
@Preview(name = "Light mode", group = "Advanced TOU", showBackground = true)
@Composable
fun EnergyManagementScreenPreview() {
    // The state lambdas keep their empty defaults, so taps in the preview do nothing.
    EnergyManagementScreen(
        state = EnergyManagementUIState(
            operationModeList = listOf("Self-consumption", "Time of use", "Standby"),
            selectedOperationIndex = 1,
            isStormCoverEnabled = true,
            scheduleList = listOf(
                ScheduleUIState(
                    itemId = "1",
                    scheduleName = "Summer",
                    startDate = LocalDate.of(2024, 6, 1),
                    endDate = LocalDate.of(2024, 8, 31),
                    isOperating = true,
                ),
            ),
            defaultModeList = listOf("Self-consumption", "Charge from solar"),
            selectedDefaultIndex = 0,
            isScheduleIncomplete = true,
            hasSchedule = true,
            isSaveEnabled = true,
            isTouSelected = true,
        )
    )
}

/**
 * Draws the light preview again inside DarkThemePreview, so both previews always show the same
 * sample state.
 */
@Preview(name = "Dark mode", group = "Advanced TOU", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EnergyManagementScreenPreviewDarkMode() {
    // The dark theme wrapper is applied around the light preview's content.
    DarkThemePreview {
        // The same sample state is reused for the dark preview.
        EnergyManagementScreenPreview()
    }
}
