/*
 * Renders a Wi-Fi connection screen driven by an Orbit view model. The screen reads the view
 * model's state flow for the access-point list, the selection, the current SSID, the connection
 * state and the loading flag. It sends user actions back through view-model calls such as
 * selectWifi, tryToConnectWifi, connectWiFi and disconnectWifi. One-shot side effects from the
 * view model only raise local saveable flags that open dialogs or the success sheet, pop
 * navigation, or call back into the view model. WifiConnectionListBox draws the selectable network
 * list and reports each pick with its lock flag, and InternetConnectionConnectionStatus draws the
 * status card for the current connection.
 */
package com.welnelor.mypage.account_settings.wifi.internet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.QommandButtonStyle
import com.welnelor.design.component.RadioBoxButtonWithIconGroup
import com.welnelor.design.component.RadioBoxColorType
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.TextPanel
import com.welnelor.design.component.TextPanelType
import com.welnelor.design.component.Label
import com.welnelor.design.component.gray25
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.util.IconUtil
import com.welnelor.domain.constants.ConnectionStatus
import com.welnelor.domain.constants.InternetConnectionType
import com.welnelor.domain.constants.WifiConnectionStatusType
import com.welnelor.domain.model.embedded.WiFiAP
import com.welnelor.mypage.account_settings.wifi.util.message
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun WifiInternetConnectionScreen(
    rootNavigation: RootNavigation,
    model: WifiInternetConnectionViewModel = hiltViewModel()
) {
    // The state is collected with lifecycle awareness, so updates are only gathered while the
    // screen is at least started. Every read below goes through state.value, so each new state
    // recomposes the parts that read it.
    val state = model.container.stateFlow.collectAsStateWithLifecycle()
    // Dialog and sheet visibility is screen-local state, not view-model state. rememberSaveable
    // keeps these flags across activity recreation, while the view model only signals when to
    // raise them.
    var showWifiPwdDialog by rememberSaveable { mutableStateOf(false) }
    var showPublicWifiDialog by rememberSaveable { mutableStateOf(false) }
    // This is true when the most recent pick was an unlocked network. It stays set until another
    // network is picked, so every Connect press in between reopens the public Wi-Fi dialog instead
    // of connecting.
    var selectedPublicWifi by rememberSaveable { mutableStateOf(false) }
    var showSuccessBottomSheet by rememberSaveable { mutableStateOf(false) }
    var showConnectionFailedDialog by rememberSaveable { mutableStateOf(false) }

    // Maps each one-shot side effect to a navigation step, a dialog flag or a view-model call.
    // QErrorHandler effects are ignored here, and the disconnect effect reuses the
    // connection-failed dialog rather than having one of its own.
    model.collectSideEffect {
        when (it) {
            // Losing communication with the device leaves this screen altogether.
            WifiConnectionSideEffect.FailToEMSCommunication -> rootNavigation.popBackStack()
            is WifiConnectionSideEffect.QErrorHandler -> return@collectSideEffect
            WifiConnectionSideEffect.ShowWifiConnectionFailedDialog -> {
                showConnectionFailedDialog = true
            }
            WifiConnectionSideEffect.ShowWifiConnectionSuccessDialog -> {
                showSuccessBottomSheet = true
            }
            WifiConnectionSideEffect.ShowWifiDisconnectDialog -> {
                showConnectionFailedDialog = true
            }
            WifiConnectionSideEffect.ShowWifiPasswordInputDialog -> {
                showWifiPwdDialog = true
            }
            // The view model asks for the reconnect through a side effect, and the screen starts
            // it by calling reconnectToDevice.
            WifiConnectionSideEffect.ReconnectToEMS -> {model.reconnectToDevice()}
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            QToolBar(
                title = stringResource(R.string.network_connection_wifi),
                trailingIcon = R.drawable.ic_cancel,
                onTrailingIconClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        bottomBar = {
            val wifiSsid = state.value.wifiSsid
            val selectedItem = state.value.selectedWifiIndex?.let {
                // selectedItem feeds the enabled rule below. The button is on when an index is
                // chosen and the pick is not the network that is already connected. Example:
                // connected to Home with Home selected gives false, while selecting Office, or
                // Home while still Connecting, gives true. getOrNull turns a stale index, for
                // example after a refresh shortens the list, into null instead of throwing; a null
                // ssid then differs from any non-null wifiSsid.
                state.value.wifiAPList.getOrNull(it)
            }

            QBottomButton(
                text = stringResource(R.string.connect),
                onClick = {
                    if (selectedPublicWifi) {
                        // An unlocked pick stops here: the warning opens, and the early return
                        // keeps tryToConnectWifi from running.
                        showPublicWifiDialog = true
                        return@QBottomButton
                    }

                    model.tryToConnectWifi()
                },
                enabled = (state.value.selectedWifiIndex != null)
                        && (wifiSsid != selectedItem?.ssid || state.value.wifiConnectionState != WifiConnectionStatusType.Connected)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(vertical = 24.dp, horizontal = 20.dp)
        ) {
            // Narrows the Wi-Fi state to the three-way ConnectionStatus that the status card
            // understands. Every state other than Connected and Connecting is shown as
            // Disconnected.
            val connectionStatus = when(state.value.wifiConnectionState) {
                WifiConnectionStatusType.Connected -> ConnectionStatus.Connected
                WifiConnectionStatusType.Connecting -> ConnectionStatus.Connecting
                else -> { ConnectionStatus.Disconnected }
            }

            // The current SSID is passed as the title, but the card only shows it while the status
            // is not Disconnected.
            InternetConnectionConnectionStatus(
                label = stringResource(R.string.wifi_status),
                title = state.value.wifiSsid,
                strength = state.value.connectedWifiStrength,
                type = InternetConnectionType.WIFI,
                connectionStatus = connectionStatus
            )

            // Disconnect is offered only in the Connected state, so it stays hidden while
            // Connecting.
            if (state.value.wifiConnectionState == WifiConnectionStatusType.Connected) {
                Spacer(modifier = Modifier.height(12.dp))

                QButton(
                    modifier = Modifier.fillMaxWidth(),
                    style = QommandButtonStyle.OUTLINED,
                    text = stringResource(R.string.disconnect),
                    onClick = {
                        model.disconnectWifi()
                    }
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // The pick is sent to the view model first, then its lock flag decides whether it
            // counts as public. An unlocked network sets selectedPublicWifi, and a locked one
            // clears it.
            WifiConnectionListBox(
                wifiList = state.value.wifiAPList,
                selectedWifiIndex = state.value.selectedWifiIndex,
                onWifiSelected = { index, locked ->
                    model.selectWifi(index)
                    selectedPublicWifi = !locked
                    if (!locked) {
                        // The warning appears as soon as the network is picked. Connect repeats
                        // the same warning because selectedPublicWifi stays true.
                        showPublicWifiDialog = true
                    }
                },
                onWifiListRefresh = {
                    model.checkConnectionState()
                }
            )
        }
    }

    // This is driven only by isLoading, so it goes away when the view model clears that flag.
    if (state.value.isLoading) {
        LoadingProgressDialog {}
    }

    // Both the button and an outside dismiss only clear the flag. The selection and
    // selectedPublicWifi are left as they are.
    if (showPublicWifiDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                R.drawable.img_error_72,
                28.dp,
                stringResource(R.string.inverter_setting_dialog_check_first_title),
                stringResource(R.string.public_wifi_not_allowed),
                buttonText = stringResource(R.string.inquiry_error_popup_ok),
                onClickButton = {
                    showPublicWifiDialog = false
                }
            ),
            onDismissRequest = {
                showPublicWifiDialog = false
            }
        )
    }

    // Raised by both the connection-failed and the disconnect side effects. Closing it in either
    // way only clears the flag.
    if (showConnectionFailedDialog) {
        QDefaultDialog(
            DialogState.IconDefaultDialog(
                R.drawable.img_error_72,
                28.dp,
                stringResource(R.string.connection_failed),
                stringResource(R.string.unable_internet),
                buttonText = stringResource(R.string.inquiry_error_popup_ok),
                onClickButton = {
                    showConnectionFailedDialog = false
                }
            ),
            onDismissRequest = {
                showConnectionFailedDialog = false
            }
        )
    }

    // Confirming clears this flag and starts connectWiFi; cancel or dismiss only clear the flag.
    if (showWifiPwdDialog) {
        QDefaultDialog(
            dialogState = DialogState.DefaultDialog(
                title = stringResource(R.string.wifi_password),
                content = {
                    Column(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                    ) {
                        // The field shows state.wifiPassword and writes each change back through
                        // setWifiPassword. The typed text is therefore held in view-model state
                        // rather than inside the dialog, and it persists after the dialog closes.
                        QTextField(
                            modifier = Modifier.fillMaxWidth(),
                            text = state.value.wifiPassword,
                            isPassword = true,
                            onTextChanged = model::setWifiPassword
                        )
                    }
                },
                buttonText = stringResource(R.string.inquiry_error_popup_ok),
                onClickButton = {
                    showWifiPwdDialog = false
                    model.connectWiFi()
                },
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onClickAdditionalButton = {
                    showWifiPwdDialog = false
                }
            ),
            onDismissRequest = {
                showWifiPwdDialog = false
            }
        )
    }

    // These are created outside the if, so the same scope and sheet state are remembered whether
    // or not the sheet is showing. skipPartiallyExpanded makes the sheet open straight to full
    // expansion.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if(showSuccessBottomSheet) {
        // Leaving the sheet always navigates away. Dismissing it pops two destinations, while the
        // Done button pops one.
        QBottomSheet(
            onDismissRequest = {
                rootNavigation.popBackStack()
                rootNavigation.popBackStack()
            },
            title = stringResource(R.string.connection_status_connected),
            scope = scope,
            sheetState = sheetState,
            ratio = 0.6,
            content = {
                Column(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // weight(1f) lets this centered block take all height above the Done button
                    // inside the full-height column.
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        QIcon(QIcons.SaveGlass, IconSize.SIZE_72)
                        Spacer(modifier = Modifier.height(16.dp))
                        QTextView(
                            text = stringResource(R.string.connection_status_connected) + "!",
                            fontSize = 20.sp,
                            lineHeight = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The connected SSID is passed as the format argument of the success
                        // string.
                        QTextView(
                            text = stringResource(R.string.wifi_connected_success, state.value.wifiSsid),
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Center
                        )

                        // The warning panel is shown only when model.homeManager.isUS() returns
                        // false, and the extra 36 dp spacer appears only with it.
                        if (!model.homeManager.isUS()) {
                            Spacer(modifier = Modifier.height(36.dp))
                            TextPanel(
                                type = TextPanelType.Warning,
                                text = stringResource(R.string.wifi_connected_success_info),
                            )
                        }
                    }

                    // The button sits below the weighted column, so it stays pinned to the bottom
                    // of the sheet.
                    QButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.common_btn_done),
                        onClick = {
                            rootNavigation.popBackStack()
                        }
                    )
                }
            }
        )
    }
}

/**
 * Draws the available-network list in a bordered, rounded box with a tap-to-refresh row under it.
 * It reports each pick by list index together with that network's lock flag.
 */
@Composable
private fun WifiConnectionListBox(
    wifiList: List<WiFiAP>,
    selectedWifiIndex: Int?,
    onWifiSelected: (Int, Boolean) -> Unit,
    onWifiListRefresh: () -> Unit
) {
    Label(text = stringResource(R.string.available_network))

    // Clip and border use the same 12 dp shape, so the contents are cut to the same outline the
    // border draws.
    Column(
        modifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    size = 12.dp
                )
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.gray25,
                shape = RoundedCornerShape(
                    size = 12.dp
                )
            )
    ) {
        // weight(1f) gives the radio group the height left over after the divider and the 44 dp
        // refresh row.
        RadioBoxButtonWithIconGroup(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            colorType = RadioBoxColorType.Gray,
            selectedRadioIndex = selectedWifiIndex,
            iconSize = 20.dp,
            iconTint = MaterialTheme.colorScheme.gray71,
            itemLists = wifiList.map {
                // Each access point becomes an (ssid, icon) pair in list order, so a radio index
                // is also an index into wifiList. The icon comes from the AP's strength level and
                // lock flag. An index outside the list reports locked as false, which the screen
                // then treats as an unlocked network.
                Pair(
                    it.ssid,
                    IconUtil.wifiWithLevel(it.strength.level, it.isLocked)
                )
            },
            onSelectedItem = { index ->
                onWifiSelected(index, wifiList.getOrNull(index)?.isLocked ?: false)
            }
        )

        Gray25Divider(
            thickness = 1.dp
        )

        // The whole 44 dp row is the tap target. It only calls the refresh callback, which the
        // screen wires to checkConnectionState.
        Row(
            modifier = Modifier
                .clickable(
                    onClick = {
                        onWifiListRefresh()
                    }
                )
                .height(44.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .padding(end = 4.dp),
                painter = painterResource(R.drawable.ic_re_refresh_default),
                contentDescription = "Refresh",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.gray33)
            )

            QTextView(
                text = stringResource(R.string.tap_to_refresh),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Draws a labelled status card for a LAN, LTE or Wi-Fi connection. The card holds a main text, a
 * trailing icon or loading animation, and, for Wi-Fi only, a second line with the status message.
 */
@Composable
fun InternetConnectionConnectionStatus(
    label: String,
    title: String? = "",
    strength: Int = 4,
    type: InternetConnectionType,
    connectionStatus: ConnectionStatus
) {
    // The Lottie asset is loaded and animated on every composition, whatever the status.
    // Iterations of Int.MAX_VALUE keep it looping, and it is only drawn while Connecting.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("pro2_loading.json"))
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    Column {
        Label(
            text = label
        )

        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(
                    MaterialTheme.colorScheme.gray25.copy(alpha = 0.5f)
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 14.dp,
                    bottom = 14.dp
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This when has no else branch, so LAN, LTE and WIFI are the only enum values. LAN
                // and LTE always show the status message. Wi-Fi shows the status message when
                // Disconnected and otherwise the SSID, with a null title becoming empty text.
                // Example: Wi-Fi connected to Home shows Home here and the Connected message on
                // the line below.
                QTextView(
                    text = when(type) {
                        InternetConnectionType.LAN, InternetConnectionType.LTE -> {
                            stringResource(
                                message(
                                    status = connectionStatus
                                )
                            )
                        }
                        InternetConnectionType.WIFI -> {
                            when(connectionStatus) {
                                ConnectionStatus.Disconnected -> {
                                    stringResource(
                                        message(
                                            status = connectionStatus
                                        )
                                    )
                                }
                                else -> { title.orEmpty() }
                            }
                        }
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f),
                    color = when (connectionStatus) {
                        // Disconnected text is drawn in gray33, and every other status in gray71.
                        ConnectionStatus.Disconnected -> {
                            MaterialTheme.colorScheme.gray33
                        }
                        else -> { MaterialTheme.colorScheme.gray71 }
                    }
                )

                // While Connecting, the looping animation replaces the icon.
                if (connectionStatus == ConnectionStatus.Connecting) {
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Connected uses the level icon for strength (default 4) with the lock flag
                    // set to true, whatever the connection type. Every other status uses WifiOff.
                    QIcon(
                        if (connectionStatus == ConnectionStatus.Connected) {
                            IconUtil.wifiWithLevelAndLock(strength, true)
                        } else {
                            QIcons.WifiOff
                        },
                        size = IconSize.SIZE_20,
                        tint = when(type) {
                            // Only LAN and Wi-Fi get the primary tint, and only while Connected.
                            // LTE is always gray33.
                            InternetConnectionType.LAN, InternetConnectionType.WIFI -> {
                                when(connectionStatus) {
                                    ConnectionStatus.Connected -> { AppColors.primary }
                                    else -> { MaterialTheme.colorScheme.gray33 }
                                }
                            }

                            else -> { MaterialTheme.colorScheme.gray33 }
                        }
                    )
                }
            }

            // The second line appears only for Wi-Fi and only when not Disconnected, because in
            // that case the main text already carries the Disconnected message.
            if (type == InternetConnectionType.WIFI) {
                when(connectionStatus) {
                    ConnectionStatus.Disconnected -> {}
                    else -> {
                        QTextView(
                            text = stringResource(
                                message(
                                    status = connectionStatus
                                )
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Light,
                            modifier = Modifier.padding(top = 4.dp),
                            color = MaterialTheme.colorScheme.gray33
                        )
                    }
                }
            }
        }
    }
}
