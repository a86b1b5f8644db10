/*
 * Shows the first account termination step, where the user reads the agreement and continues. The
 * toolbar back button pops this screen, and the bottom button moves on to the termination input
 * destination in the my-page graph. All navigation goes through rootNavigation, and the screen
 * holds no state of its own.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QToolBar

@Composable
fun TerminationAgreementScreen(
    rootNavigation: RootNavigation,
) {
    // Both text labels come from the design module's R, which is imported in place of this
    // module's resources.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.re_37),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() },
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.re_47),
                onClick = {
                    rootNavigation.navigateToMyPage(
                        RootMyPageDestination.AccountSettingsAgreementsTerminationInput
                    )
                }
            )
        },
        content = `ComposableSingletons$TerminationAgreementScreenKt`.lambda_1,
    )
}
