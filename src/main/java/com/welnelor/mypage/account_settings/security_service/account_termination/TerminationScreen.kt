/*
 * Renders the account termination screen, where the user must type a confirmation text before the
 * account can be terminated. Each edit goes to the view model, which returns the text and its
 * validation state through its Orbit state flow. The bottom button opens either a confirmation
 * dialog or a validation error dialog, depending on that state. Confirming triggers termination
 * and clears the shared family accounts. The view model's success side effect then navigates to
 * the termination confirmation destination.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootMyPageDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.validation.ValidationState
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Takes the shared view model alongside the screen's own, so that confirming termination can also
 * clear the family accounts held outside this screen.
 */
@Composable
fun TerminationScreen(
    viewModel: TerminationViewModel,
    sharedViewModel: MyPageSharedViewModel,
    rootNavigation: RootNavigation
) {
    // Collection follows the lifecycle, so state updates are only observed while the screen is at
    // least started. The button, text field and loading dialog all read from this single snapshot.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // Kept with rememberSaveable so that an open dialog survives configuration changes; plain
    // remember would close it on recreation.
    var showValidationErrorDialog by rememberSaveable {
        mutableStateOf(false)
    }
    var showConfirmDialog by rememberSaveable {
        mutableStateOf(false)
    }

    // Only the success side effect is handled here. Navigation happens when the view model reports
    // success, not when the confirm button is clicked.
    viewModel.collectSideEffect {
        when (it) {
            TerminationSideEffect.OnSuccessTerminateAccount -> {
                rootNavigation.navigateToMyPage(RootMyPageDestination.AccountSettingsAgreementsTerminationConfirm)
            }
        }
    }

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.re_37),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                }
            )

        },
        bottomBar = {
            QBottomButton(
                text = stringResource(id = R.string.re_48),
                onClick = {
                    when (state.inputDeleteValidationState) {
                        // A Success state opens the confirmation dialog, and any other validation
                        // state opens the error dialog. With the button disabled unless the state
                        // is Success, this branch is the normal path.
                        ValidationState.Success -> showConfirmDialog = true
                        else -> showValidationErrorDialog = true
                    }
                },
                enabled = state.inputDeleteValidationState == ValidationState.Success,
                additionalButtonText = stringResource(id = R.string.common_btn_cancel),
                onAdditionalButtonClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding)
                    .padding(horizontal = 20.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                QTextView(
                    text = stringResource(id = R.string.re_40),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Start,
                )

                // Fixed 28dp gap between the description text and the input field.
                Spacer(modifier = Modifier.height(28.dp))

                // Each keystroke goes to setInputDelete, and the field redraws from
                // state.inputDelete. The error message is shown according to the validation state
                // the view model computes, not anything computed here.
                QTextField(
                    text = state.inputDelete,
                    label = stringResource(id = R.string.re_52),
                    hint = stringResource(id = R.string.re_53),
                    onTextChanged = viewModel::setInputDelete,
                    validationState = state.inputDeleteValidationState,
                    errorMessage = stringResource(id = R.string.re_24),
                )
            }
        }
    )

    // The cancel button's handler does nothing, so closing the dialog relies on onDismissRequest
    // resetting the flag.
    if (showConfirmDialog) {
        // clearFamilyAccounts is called in the same click right after terminateAccount, before any
        // success side effect arrives.
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_error_glass,
                title = stringResource(id = R.string.re_43),
                message = stringResource(id = R.string.re_44),
                additionalButtonText = stringResource(id = R.string.common_btn_cancel),
                onClickAdditionalButton = {},
                buttonText = stringResource(id = R.string.re_51),
                onClickButton = {
                    viewModel.terminateAccount()
                    sharedViewModel.clearFamilyAccounts()
                },
            ),
            onDismissRequest = { showConfirmDialog = false }
        )
    }

    // This dialog only explains the validation failure; its button handler is empty and the flag
    // is cleared through onDismissRequest.
    if (showValidationErrorDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_error_glass,
                title = stringResource(id = R.string.re_41),
                message = stringResource(id = R.string.re_42),
                buttonText = stringResource(id = R.string.re_50),
                onClickButton = {},
            ),
            onDismissRequest = { showValidationErrorDialog = false }
        )
    }

    // The progress dialog overlays everything while the view model reports loading. Its empty
    // lambda means the dialog triggers no action of its own, so it disappears only when isLoading
    // turns false.
    if (state.isLoading) {
        LoadingProgressDialog {}
    }
}
