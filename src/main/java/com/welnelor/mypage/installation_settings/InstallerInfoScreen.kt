/*
 * Renders the installer section of the installation settings as a vertically scrolling column. The
 * column holds a heading label followed by three label/value rows for company, telephone and
 * email, taken from the InstallerState passed in.
 */
package com.welnelor.mypage.installation_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnelor.design.R
import com.welnelor.mypage.main.MyPageCommonLabel

@Composable
fun InstallerInfoScreen(installerState: InstallerState) {
    // The scroll state is remembered across recompositions, so the scroll position survives state
    // updates.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyPageCommonLabel(label = stringResource(R.string.install_info))
        // Rows appear in list order. Labels come from string resources, while values are passed
        // through unchanged.
        InstallationInfoList(
            list = listOf(
                InstallationSettingInfo(
                    stringResource(R.string.company),
                    installerState.company
                ),
                InstallationSettingInfo(
                    stringResource(R.string.common_account_tele),
                    installerState.telephone
                ),
                InstallationSettingInfo(
                    stringResource(R.string.common_account_email),
                    installerState.email
                )
            )
        )
    }
}
