/*
 * Shows installation settings as a tab bar above a horizontal pager, under a top bar whose back
 * button pops the navigation stack. The region held by the view model sets the page count, the tab
 * titles and which screen each page shows; in the US region the installer tab is dropped. Every
 * page reads its state from the same view model. A loading dialog covers the content while the
 * view model reports loading.
 */
package com.welnelor.mypage.installation_settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.MainPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QLineTabBar
import com.welnelor.design.component.QToolBar
import com.welnelor.domain.constants.Region

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InstallationSettingsScreen(
    navigation: MainNavigation = MainPreviewNavigation,
    model: InstallationSettingsViewModel = hiltViewModel()
) {

    val viewModel = model

    // The pager calls this lambda to get its page count. For the US region it is one less than the
    // number of setting types, because the installer page is left out.
    val state = rememberPagerState {
        if (viewModel.location == Region.US) {
            InstallationSettingType.entries.size - 1
        } else {
            InstallationSettingType.entries.size
        }
    }

    // This scope goes to the tab bar along with the pager state, so tab clicks act on the same
    // pager the user swipes.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_title_2),
                showBackButton = true,
                onBackClick = { navigation.popBackStack() }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {

            // The titles must match the pages one for one, so the US list drops INSTALLER just as
            // the page count drops one.
            val list = if (viewModel.location == Region.US) {
                InstallationSettingType.entries.filter { it != InstallationSettingType.INSTALLER }.map { stringResource(it.stringRes) }
            } else {
                InstallationSettingType.entries.map { stringResource(it.stringRes) }
            }

            QLineTabBar(
                tabs = list,
                pagerState = state,
                scope = coroutineScope
            )
            //페이저
            HorizontalPager(
                state = state,
                beyondViewportPageCount = if (viewModel.location == Region.US) 1 else 2
            ) { page ->
                if (page == InstallationSettingType.GENERAL.ordinal) {
                    GeneralInfoScreen(
                        generalState = viewModel.generalState,
                        location = viewModel.location,
                        systemConfig = viewModel.systemConfig
                    )
                } else if (page == InstallationSettingType.INSTALLER.ordinal) {
                    // In the US region, the page at INSTALLER's ordinal shows the address screen
                    // instead. The titles line up only when ADDRESS comes right after INSTALLER in
                    // the enum.
                    if (viewModel.location == Region.US) {
                        AddressInfoScreen(addressState = viewModel.addressState)
                    } else {
                        InstallerInfoScreen(installerState = viewModel.installerState)
                    }
                } else if (page == InstallationSettingType.ADDRESS.ordinal) {
                    AddressInfoScreen(addressState = viewModel.addressState)
                }
            }
        }

        // Dismiss requests are ignored, so the dialog stays until isLoading turns false.
        if (viewModel.isLoading) {
            LoadingProgressDialog(
                onDismissRequest = {}
            )
        }

    }
}
