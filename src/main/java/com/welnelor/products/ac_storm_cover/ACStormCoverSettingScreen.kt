/*
 * Renders the storm cover settings screen from the state of the view model's Orbit container and
 * sends every switch, radio and save action back to that view model. Two saveable local flags
 * drive the dialogs. The success flag is raised by a side effect after saving. The
 * leave-confirmation flag is raised when back is pressed while the view model reports unsaved
 * changes. Storm cover events from the state are listed below the settings card as error panels. A
 * blocking loading dialog covers the screen while the state says it is loading.
 */
package com.welnelor.products.ac_storm_cover

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.orbitmvi.orbit.compose.collectSideEffect
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QSwitch
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.RadioTextItem
import com.welnelor.design.component.TextPanel
import com.welnelor.design.component.TextPanelType
import com.welnelor.design.component.TextsPanel
import com.welnelor.design.component.gray25
import com.welnelor.domain.model.cloud.StormCoverChargeType

/**
 * Takes its data only from the view model's state and isSettingChanged; the navigation default is
 * used only when the caller passes no navigation.
 */
@Composable
fun ACStormCoverSettingScreen(
    navigation: RootNavigation = RootPreviewNavigation,
    viewModel: ACStormCoverSettingViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and each emitted state recomposes
    // the readers below.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // rememberSaveable keeps the success dialog open across configuration changes and saved-state
    // restoration, since the side effect that opened it will not fire again.
    var showStormCoverSettingSuccessDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Saved for the same reason, so a pending leave confirmation survives a rotation.
    var showOnBackDialog by rememberSaveable {
        mutableStateOf(false)
    }

    // Only StormCoverSettingSuccess is handled here; any other side effect is ignored by this
    // screen.
    viewModel.collectSideEffect {
        if (it == ACStormCoverSideEffect.StormCoverSettingSuccess) {
            showStormCoverSettingSuccessDialog = true
        }
    }

    // The toolbar's back action and the Save button both use isSettingChanged, so Save is enabled
    // only in the case where leaving would ask for confirmation.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.storm_cover),
                showBackButton = true,
                onBackClick = {
                    if(viewModel.isSettingChanged()){
                        // Unsaved edits route back presses through the confirmation dialog instead
                        // of popping straight away.
                        showOnBackDialog = true
                    }else{
                        navigation.popBackStack()
                    }
                }
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(id = R.string.common_btn_save),
                onClick = viewModel::setStormCoverSetting,
                enabled = viewModel.isSettingChanged()
            )
        }
    ) {
        // padding(it) applies the Scaffold's inner padding first, so the list stays clear of the
        // toolbar and bottom button, and only then adds the screen's own margins.
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 20.dp, vertical = 24.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The settings card and the info panel form one list item, so the Spacer inside it
            // supplies their gap, while spacedBy separates this item from each event panel.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            BorderStroke(1.dp, MaterialTheme.colorScheme.gray25),
                            RoundedCornerShape(12.dp)
                        )
                ) {
                    // Header row: the weighted Spacer pushes the switch to the trailing edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        QTextView(
                            text = stringResource(id = R.string.storm_cover),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // The switch only reports the new value; its checked look comes back from
                        // state.isSwitchChecked after the view model updates.
                        QSwitch(
                            isChecked = state.isSwitchChecked,
                            onChanged = {
                                viewModel.setStormCoverSwitch(it)
                            },
                            modifier = Modifier.scale(0.66f)
                        )
                    }
                    // The charge options animate in and out with the switch. Hiding them does not
                    // change stormCoverChargeType here, so a previous choice shows again when the
                    // switch is turned back on.
                    AnimatedVisibility(
                        visible = state.isSwitchChecked,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        // Read once inside the animated scope and used as the divider colour,
                        // matching the card border.
                        val gray25 = MaterialTheme.colorScheme.gray25
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(horizontal = 12.dp),
                            color = gray25
                        )
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 16.dp)
                        ) {
                            // Each radio compares stormCoverChargeType with its own value, so the
                            // selection is drawn from state. If the type is neither of these two
                            // values, neither radio appears selected.
                            RadioTextItem(
                                title = stringResource(id = R.string.storm_cover_charge_from_solar),
                                isSelected = state.stormCoverChargeType == StormCoverChargeType.ChargeFromSolar,
                                onSelect = {
                                    viewModel.setStormCoverChargeType(StormCoverChargeType.ChargeFromSolar)
                                }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // Same pattern as the first option, with an extra description line.
                            RadioTextItem(
                                title = stringResource(id = R.string.storm_cover_charge_from_solar_grid),
                                description = stringResource(id = R.string.storm_cover_charge_from_solar_and_grid_description),
                                isSelected = state.stormCoverChargeType == StormCoverChargeType.ChargeFromSolarAndGrid,
                                onSelect = {
                                    viewModel.setStormCoverChargeType(StormCoverChargeType.ChargeFromSolarAndGrid)
                                }
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                // Fixed information texts, shown in the order listed, under the settings card.
                TextsPanel(
                    type = TextPanelType.Info,
                    texts = listOf(
                        stringResource(id = R.string.storm_cover_info_message_1),
                        stringResource(id = R.string.storm_cover_info_message_2),
                        stringResource(id = R.string.storm_cover_info_message_3)
                    )
                )
            }

            // The index is unused and no key is given, so event rows are matched by position when
            // the list changes.
            itemsIndexed(
                items = state.stormCoverEvents
            ) { _, event ->
                StormCoverEventTextPanel(event.eventType, event.startDate, event.endDate)
            }
        }
    }

    // Shown after a successful save; dismissing only clears the flag and stays on the screen.
    if(showStormCoverSettingSuccessDialog){
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = stringResource(R.string.saved)+"!"
            ),
            onDismissRequest = {
                showStormCoverSettingSuccessDialog = false
            }
        )
    }

    // The leave button pops the back stack without saving the pending edits. Dismissing the dialog
    // clears the flag and keeps the user on the screen.
    if(showOnBackDialog){
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_error_glass,
                title = stringResource(R.string.storm_cover_back_dialog_title),
                message = stringResource(R.string.storm_cover_back_dialog_description),
                buttonText = stringResource(R.string.storm_cover_back_dialog_continue),
                onClickButton = {},
                additionalButtonText = stringResource(R.string.storm_cover_back_dialog_leave),
                onClickAdditionalButton = {
                    navigation.popBackStack()
                },
            ),
            onDismissRequest = { showOnBackDialog = false }
        )
    }

    // onDismissRequest does nothing, so this dialog can't be closed by the user; it disappears only once
    // state.isLoading turns false.
    if(state.isLoading){
        LoadingProgressDialog(onDismissRequest = {})
    }
}

/**
 * Builds a two-line error panel for one event. For example, eventType "Rain" with dates "X" and
 * "Y" gives "Rain", a line break, then "X - Y". The strings are shown exactly as passed, with no
 * formatting.
 */
@Composable
fun StormCoverEventTextPanel(
    eventType: String,
    startDate: String,
    endDate: String
) {
    // The Error panel type styles each event the same way, whatever its eventType.
    TextPanel(
        type = TextPanelType.Error,
        text = "$eventType\n${startDate} - $endDate",
    )
}
