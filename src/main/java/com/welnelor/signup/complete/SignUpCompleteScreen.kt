/*
 * Shows the last step of sign-up: a centered success icon with a bold headline and a gray subline,
 * between a titled toolbar and a bottom done button. The back arrow and the done button make the
 * same navigateToRoot call to SignIn, passing the Complete route name as backRoute with inclusive
 * set, so both exits behave the same. A preview renders the screen with RootPreviewNavigation.
 */
package com.welnelor.signup.complete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.design.R
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray33

/**
 * Because navigation defaults to RootPreviewNavigation, a caller that omits it gets the preview
 * navigator rather than a real one.
 */
@Composable
fun SignUpCompleteScreen(
    navigation: RootNavigation = RootPreviewNavigation,
) {
    // Any change to the exit behaviour has to be made in both the topBar and bottomBar lambdas,
    // which repeat the same call.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.common_account_create),
                onBackClick = {
                    navigation.navigateToRoot(
                        destination = RootDestination.SignIn,
                        backRoute = SignUpRootDestination.Complete.name,
                        inclusive = true,
                    )
                },
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_btn_done),
                onClick = {
                    navigation.navigateToRoot(
                        destination = RootDestination.SignIn,
                        backRoute = SignUpRootDestination.Complete.name,
                        inclusive = true,
                    )
                },
            )
        }
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize()
                .padding(bottom = scaffoldPadding.calculateTopPadding()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Column is padded by the scaffold insets and then again at the bottom by the top
            // inset, which lifts the centered group by half the toolbar height; for example, a
            // 56dp top inset would raise it by 28dp.
            QIcon(
                icon = QIcons.SaveGlass,
                iconSize = IconSize.SIZE_72
            )
            Spacer(modifier = Modifier.size(20.dp))
            // The exclamation mark is appended in code, so it shows in every locale whatever the
            // resource text is.
            QTextView(
                text = stringResource(R.string.common_sign_success_1) + "!",
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.size(12.dp))
            // The secondary line takes its color from the theme's gray33 extension, so it follows
            // the active color scheme.
            QTextView(
                text = stringResource(R.string.common_sign_success_2),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.gray33
            )
        }
    }
}

/**
 * showSystemUi draws the status and navigation bars around the preview.
 */
@Preview(showSystemUi = true)
@Composable
private fun SignUpCompletePreview() {
    SignUpCompleteScreen(navigation = RootPreviewNavigation)
}
