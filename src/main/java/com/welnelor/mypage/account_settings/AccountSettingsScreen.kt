/*
 * Renders the account settings page as a scrollable column of grouped setting rows. The rows are
 * filled from the state flow of the shared my-page view model, and some of them open edit
 * sub-screens through the root navigation. The toolbar's back button pops the main navigation
 * stack instead. Every navigation click is ignored while demo mode is on. The name, email and
 * telephone edits, and the whole family sharing and security block, also depend on the view
 * model's isUS flag. The security block shows a change-password row or a set-second-password row,
 * depending on the state's issuer type.
 */
package com.welnelor.mypage.account_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.MainPreviewNavigation
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.SettingCommonDivider
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.theme.isInDemoMode
import com.welnelor.domain.model.cloud.IssuerType
import com.welnelor.mypage.MyPageSharedViewModel
import com.welnelor.mypage.main.MyPageCommonLabel

/**
 * Both navigation parameters default to preview objects, so a caller that omits them gets those
 * instead of real navigation.
 */
@Composable
fun AccountSettingsScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    rootNavigation: RootNavigation = RootPreviewNavigation,
    mainNavigation: MainNavigation = MainPreviewNavigation
) {
    // Lifecycle-aware collection only gathers state while the lifecycle is at least STARTED. Each
    // newly emitted state recomposes the rows below with fresh values.
    val myPageState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()
    // Read once per composition; the click lambdas below capture this value rather than querying
    // demo mode at tap time.
    val isDemoMode = isInDemoMode()
    // Remembered so the scroll position survives recomposition caused by state updates.
    val scrollState = rememberScrollState()

    // Inside the Scaffold, innerPadding is applied before verticalScroll so the scrolling area
    // stays clear of the toolbar. The 16.dp padding comes after it and so insets the scrolled
    // content itself.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_title_account_settings),
                showBackButton = true,
                onBackClick = { mainNavigation.popBackStack() }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .padding(16.dp)
        ) {
            MyPageCommonLabel(stringResource(R.string.mypage_account_txt_1))
            Column(modifier = Modifier.fillMaxWidth().gray16Round12Background()) {
                // The home ID and app ID rows have no click modifier and no icon, so they only
                // display values.
                CommonSettingRow(
                    title = stringResource(R.string.common_account_home_id),
                    description = myPageState.homeId,
                    showClickIcon = false
                )
                SettingCommonDivider()
                CommonSettingRow(
                    title = stringResource(R.string.app_id),
                    description = myPageState.appId,
                    showClickIcon = false
                )
                SettingCommonDivider()
                CommonSettingRow(
                    title = stringResource(R.string.common_account_name),
                    description = myPageState.userName,
                    showClickIcon = true,
                    modifier = Modifier.clickable {
                        // The click icon is shown regardless of this check. In US or demo mode the
                        // row still looks tappable, but a tap does nothing.
                        if (!myPageSharedViewModel.isUS && !isDemoMode) {
                            rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsEditName)
                        }
                    }
                )
                SettingCommonDivider()
                CommonSettingRow(
                    title = stringResource(R.string.common_account_email),
                    description = myPageState.userEmail,
                    showClickIcon = true,
                    modifier = Modifier.clickable {
                        if (!myPageSharedViewModel.isUS && !isDemoMode) {
                            rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsEditEmail)
                        }
                    }
                )
                SettingCommonDivider()
                // The template always inserts a space between the two parts. If either part is
                // empty, a leading or trailing space remains in the shown text.
                CommonSettingRow(
                    title = stringResource(R.string.common_account_tele),
                    description = "${myPageState.localTelephoneCode} ${myPageState.userTelephone}",
                    showClickIcon = true,
                    modifier = Modifier.clickable {
                        if (!myPageSharedViewModel.isUS && !isDemoMode) {
                            rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsEditTelephone)
                        }
                    }
                )
            }
            // Separates the profile group from the sections that follow; it is added even when
            // those sections are skipped.
            Spacer(Modifier.height(24.dp))

            // When isUS is true, the family sharing and security sections are not composed at all,
            // so only the final 30.dp spacer follows.
            if (!myPageSharedViewModel.isUS) {
                MyPageCommonLabel(stringResource(R.string.mypage_account_txt_2))
                // There is no wrapping Column for this single row, so the rounded gray background
                // goes on the row's own modifier ahead of clickable.
                CommonSettingRow(
                    title = stringResource(R.string.mypage_account_txt_3),
                    showClickIcon = true,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable {
                            if (!isDemoMode) {
                                rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsFamilySharing)
                            }
                        }
                )
                Spacer(Modifier.height(24.dp))

                MyPageCommonLabel(stringResource(R.string.mypage_account_txt_4))
                Column(modifier = Modifier.gray16Round12Background()) {
                    // UNDEFINED selects the change-password row; any other issuer type selects the
                    // set-second-password row instead. Either way, exactly one of the two appears
                    // above the divider.
                    if (myPageState.issuerType == IssuerType.UNDEFINED) {
                        CommonSettingRow(
                            title = stringResource(R.string.mypage_account_txt_5),
                            showClickIcon = true,
                            modifier = Modifier.clickable {
                                if (!isDemoMode) {
                                    rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsChangePassword)
                                }
                            }
                        )
                    } else {
                        CommonSettingRow(
                            title = stringResource(R.string.set_second_password),
                            showClickIcon = true,
                            modifier = Modifier.clickable {
                                if (!isDemoMode) {
                                    rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsSetSecondPassword)
                                }
                            }
                        )
                    }

                    // Placed after whichever password row was chosen, keeping the agreements row
                    // separated in both branches.
                    SettingCommonDivider()

                    CommonSettingRow(
                        title = stringResource(R.string.mypage_account_txt_6),
                        showClickIcon = true,
                        modifier = Modifier.clickable {
                            if (!isDemoMode) {
                                rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsAgreements)
                            }
                        }
                    )
                }
            }
            // Always composed, giving bottom space after the last group whether or not the isUS
            // sections appear.
            Spacer(Modifier.height(30.dp))
        }
    }
}

/**
 * The preview body is empty, so this preview renders nothing.
 */
@Preview
@Composable
fun AccountSettingsPreview() {
}
