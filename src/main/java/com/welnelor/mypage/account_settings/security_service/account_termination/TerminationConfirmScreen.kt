/*
 * Shows the final termination screen, which has no back button and only a trailing cancel icon.
 * Tapping the icon opens the sign-in root and clears the back stack up to and including the splash
 * route, so screens from the terminated session cannot be reached again.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.QToolBar

@Composable
fun TerminationConfirmScreen(
    rootNavigation: RootNavigation,
) {
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.re_37),
                showBackButton = false,
                trailingIcon = R.drawable.ic_re_cancel,
                onTrailingIconClick = {
                    rootNavigation.navigateToRoot(
                        destination = RootDestination.SignIn,
                        backRoute = RootDestination.Splash.name,
                        inclusive = true,
                    )
                }
            )
        },
        content = `ComposableSingletons$TerminationConfirmScreenKt`.lambda_1,
    )

    // System back is swallowed; leaving this screen goes through the toolbar icon only.
    BackHandler(enabled = true) {

    }
}
