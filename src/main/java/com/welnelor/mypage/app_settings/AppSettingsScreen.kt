/*
 * Builds the app settings screen in Compose, with language, display theme, account region, app
 * version, an incident email choice and a link to open-source licenses. Values come from three
 * flows on AppSettingsViewModel, each seeded with an initial value, plus the state of the shared
 * my-page view model. Two local flags decide which bottom sheet is shown, and both sheets reuse
 * one sheet state and coroutine scope. Picking a language updates the current Configuration's
 * locale before calling setLanguage. The theme sheet calls setTheme on each pick, then applyTheme
 * when applied or restoreTheme when dismissed.
 */
package com.welnelor.mypage.app_settings

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.util.getLocationName
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.QRadioButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.SettingCommonDivider
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.theme.isInDemoMode
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Theme
import com.welnelor.mypage.MyPageSharedViewModel
import com.welnelor.mypage.main.MyPageCommonLabel
import java.util.Locale

@Composable
fun AppSettingsScreen(
    mainNavigation: MainNavigation,
    myPageSharedViewModel: MyPageSharedViewModel,
    model: AppSettingsViewModel = hiltViewModel()
) {
    // The cast expects the composition's context to be an Activity; it is used only to start the
    // licenses screen.
    val activity = LocalContext.current as Activity
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val myPageState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()
    // The initial values are shown until each flow emits, so the rows have text on the first
    // frame.
    val selectedLanguage by model.languageFlow.collectAsStateWithLifecycle(model.initialLanguage)
    val theme by model.themeFlow.collectAsStateWithLifecycle(model.initialTheme)
    val region by model.regionFlow.collectAsStateWithLifecycle(model.initialRegion)
    val isDemoMode = isInDemoMode()

    // These are plain remember flags, so they return to false if the composition is recreated;
    // each one controls one of the sheets at the end of this function.
    var showSelectLanguageBottomSheet by remember { mutableStateOf(false) }
    var showThemeBottomSheet by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open fully. The same state object is
    // passed to both the language and theme sheets.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.mypage_title_1),
                showBackButton = true,
                onBackClick = mainNavigation::popBackStack
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyPageCommonLabel(label = stringResource(id = R.string.general_setting))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .gray16Round12Background(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The row shows the display name of the stored language, and tapping it only
                // raises the flag; the sheet itself is drawn after the Scaffold.
                CommonSettingRow(
                    modifier = Modifier.clickable { showSelectLanguageBottomSheet = true },
                    title = stringResource(id = R.string.language),
                    showClickIcon = true,
                    description = Language.getDisplayLanguage(selectedLanguage)
                )
                SettingCommonDivider()
                CommonSettingRow(
                    modifier = Modifier.clickable { showThemeBottomSheet = true },
                    title = stringResource(id = R.string.display_theme),
                    showClickIcon = true,
                    description = when (theme) {
                        Theme.Auto -> stringResource(id = R.string.auto_setting)
                        Theme.Dark -> stringResource(id = R.string.dark_mode)
                        Theme.Light -> stringResource(id = R.string.light_mode)
                    }
                )
                SettingCommonDivider()
                // The region and version rows have no click modifier and the click icon is hidden,
                // so they are read-only.
                CommonSettingRow(
                    title = stringResource(R.string.common_account_region),
                    showClickIcon = false,
                    description = region.getLocationName()
                )
                SettingCommonDivider()
                CommonSettingRow(
                    title = stringResource(R.string.version),
                    showClickIcon = false,
                    description = model.version
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The whole notification block, including its trailing spacer, is left out when the
            // shared view model reports isUS.
            if (!myPageSharedViewModel.isUS) {
                MyPageCommonLabel(label = stringResource(id = R.string.notification_setting))

                Column(
                    modifier = Modifier
                        .gray16Round12Background()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    QTextView(
                        text = stringResource(id = R.string.incident_email),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The radios read their state from the shared my-page state, not from a local
                    // variable. In demo mode the callback does nothing, so the selection does not
                    // move.
                    EmailRadioItems(
                        myPageState.isAlarmMailReceive,
                        { isReceive ->
                            if (!isDemoMode) {
                                // The shared state changes only when updateAlarmMailReceive calls
                                // back, and the radios redraw from that value.
                                model.updateAlarmMailReceive(isReceive) { myPageSharedViewModel.updateIsAlarmMailReceive(it) }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }

            // This row sits outside the grey rounded group, so it draws without that background.
            CommonSettingRow(
                title = stringResource(R.string.open_source_library),
                titleFontWeight = FontWeight.Medium,
                showClickIcon = true,
                modifier = Modifier.clickable {
                    // The license list screen comes from the Play services OSS licenses library
                    // and is started as a separate Activity.
                    activity.startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
                }
            )
        }
    }

    if (showSelectLanguageBottomSheet) {
        // The item list and the selected-item handler both call Language.getList with the same
        // isUS value, so a tapped index maps back to the same entry. An index outside that list
        // falls back to English. The new locale is written into the configuration and resources
        // first, and only then is setLanguage called.
        RadioBottomSheet(
            title = stringResource(R.string.select_language),
            itemList = Language.getList(myPageSharedViewModel.isUS).map {
                // Each entry is shown by its display name, in the order getList returns.
                Language.getDisplayLanguage(it)
            },
            onDismissRequest = {
                showSelectLanguageBottomSheet = false
            },
            scope = coroutineScope,
            sheetState = bottomSheetState,
            selectedItemIndex = selectedLanguage.ordinal,
            onItemSelected = {
                val list = Language.getList(myPageSharedViewModel.isUS)
                val selectedItem = list.getOrNull(it) ?: Language.English
                // Apply the chosen locale to the current resources before saving it
                configuration.setLocale(Locale(selectedItem.code))
                context.createConfigurationContext(configuration)
                context.resources.updateConfiguration(
                    configuration,
                    context.resources.displayMetrics
                )
                model.setLanguage(selectedItem)
            }
        )
    }

    // Each pick in the sheet goes straight to setTheme. Dismissing calls restoreTheme and applying
    // calls applyTheme, and both then clear the flag to close the sheet.
    if (showThemeBottomSheet) {
        ThemeBottomSheet(
            selectedTheme = theme,
            sheetState = bottomSheetState,
            scope = coroutineScope,
            onDismiss = {
                model.restoreTheme()
                showThemeBottomSheet = false
            },
            onSelected = {
                model.setTheme(it)
            },
            onApply = {
                model.applyTheme()
                showThemeBottomSheet = false
            }
        )
    }
}

/**
 * Draws two mutually exclusive radio buttons, Receive and Reject, from a single boolean. The
 * callback fires only when a tap would change that boolean.
 */
@Composable
fun EmailRadioItems(
    isReceive: Boolean,
    onReceiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The two halves each get weight 1f, so the options split the width equally.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping to a circle before clickable keeps the touch ripple round around the
            // button.
            QRadioButton(
                isReceive,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // A tap on the option that is already selected is ignored. For example,
                        // with isReceive true, tapping Receive makes no call, and tapping Reject
                        // calls onReceiveChange(false).
                        if (!isReceive) onReceiveChange(true)
                    }
            )
            Spacer(modifier = Modifier.width(4.dp))
            QTextView(
                text = stringResource(R.string.receive),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light
            )
        }

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button is checked when isReceive is false, so exactly one of the two is always
            // checked.
            QRadioButton(
                !isReceive,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // This mirrors the Receive guard: the callback fires only when moving from
                        // receiving to rejecting.
                        if (isReceive) onReceiveChange(false)
                    }
            )
            Spacer(modifier = Modifier.width(4.dp))
            QTextView(
                text = stringResource(R.string.reject),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light
            )
        }
    }
}
