/*
 * Shows a numbered Wi-Fi setup guide with a connect or retry button, and reacts to the view
 * model's state and one-off side effects. State from the view model's container sets the button
 * label and shows a blocking loading dialog. Side effects open a failure dialog, go to the
 * internet connection page on success, or open the system Wi-Fi settings. Below API 33 the button
 * routes through a fine location permission request before calling connectToDevice.
 * WifiSettingStep draws each guide entry as an icon, a step label and an indented description.
 */
package com.welnelor.mypage.account_settings.wifi.setting

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QErrorDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import org.orbitmvi.orbit.compose.collectSideEffect

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun WifiSettingScreen(
    rootNavigation: RootNavigation,
    model: WifiSettingViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so updates are dropped while the screen is below the
    // started state; isRetry and isLoading are read from it below.
    val state by model.container.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Saveable so the dialog stays open across configuration changes; only the ConnectionFailure
    // side effect sets it, and both dialog callbacks clear it.
    var showConnectionFailureDialog by rememberSaveable { mutableStateOf(false) }
    // This callback runs only after a launched request is answered; a denial does nothing, so the
    // user must tap the button again.
    val fineLocationPermission = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) { granted ->
        if (granted) {
            model.connectToDevice()
        }
    }
    // Each side effect is handled once as it arrives, unlike state, which is re-read on every
    // recomposition.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            WifiSettingSideEffect.ConnectionFailure -> {
                showConnectionFailureDialog = true
            }

            WifiSettingSideEffect.ConnectionSuccess -> {
                // Success leaves this screen for the WifiInternetConnection page; this screen does
                // not pop itself first.
                rootNavigation.navigateToMyPage(RootMyPageDestination.WifiInternetConnection)
            }

            WifiSettingSideEffect.OpenWifiSettings -> {
                // Uses the composition's context to open the system Wi-Fi settings screen; the
                // result is not observed here.
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }
    if (showConnectionFailureDialog) {
        // Both the button and an outside dismiss only hide the dialog; neither starts a new
        // connection attempt.
        QErrorDialog(
            title = stringResource(R.string.connection_failed),
            message = stringResource(R.string.please_try_again),
            onClickButton = {
                showConnectionFailureDialog = false
            },
            dismissRequest = {
                showConnectionFailureDialog = false
            }
        )
    }
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.wifi_setting),
                onBackClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(if (state.isRetry) R.string.re_33 else R.string.connect),
                onClick = {
                    if (Build.VERSION.SDK_INT < 33) {
                        // Below API 33 connectToDevice runs at once if fine location is already
                        // granted; otherwise it is requested and runs once the user grants it.
                        // On 33 and above it runs with no permission check.
                        if (fineLocationPermission.status == PermissionStatus.Granted) {
                            model.connectToDevice()
                        } else {
                            fineLocationPermission.launchPermissionRequest()
                        }
                    } else {
                        model.connectToDevice()
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // Scaffold's inner padding is applied first so content clears the toolbar and bottom
        // button, then the fixed 40dp by 24dp inset.
        LazyColumn(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 40.dp, vertical = 24.dp)
        ) {
            item {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, bottom = 24.dp),
                    text = stringResource(R.string.wifi_setting_description)
                )
            }
            // The guide is read directly from the view model rather than from state; when it is
            // null only the description item is shown.
            model.wifiSettingGuide?.let { wifiSettingGuide ->
                itemsIndexed(
                    wifiSettingGuide.list
                ) { index, settingInfo ->
                    WifiSettingStep(
                        modifier = Modifier.fillMaxWidth(),
                        guide = settingInfo,
                        number = index + 1,
                    )
                    // Draws a divider between steps but not after the last; with three steps,
                    // dividers follow indexes 0 and 1 only.
                    if (index != wifiSettingGuide.list.size - 1) {
                        Gray25Divider(thickness = 1.dp)
                    }
                }
            }
        }
    }
    // Drawn after the Scaffold so it covers the whole screen; the empty lambda means a dismiss
    // request leaves it showing until isLoading turns false.
    if (state.isLoading) {
        LoadingProgressDialog {}
    }
}

/**
 * Shows one guide entry, numbered from 1 because the caller passes index + 1.
 */
@Composable
fun WifiSettingStep(
    guide: WifiSettingGuide,
    number: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                vertical = 12.dp
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            QIcon(
                icon = guide.icon,
                size = IconSize.SIZE_20
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            // The label is the step resource string plus a space and the number, so the second
            // entry reads as that string followed by " 2".
            QTextView(
                text = stringResource(R.string.common_step) + " $number",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        // The 28dp start padding equals the 20dp icon plus the 8dp spacer, so the description
        // lines up under the step label. guide.description is passed to stringResource, so it must
        // be a string resource id.
        QTextView(
            modifier = Modifier
                .padding(
                    start = 28.dp
                ),
            text = stringResource(guide.description),
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Start
        )
    }
}
