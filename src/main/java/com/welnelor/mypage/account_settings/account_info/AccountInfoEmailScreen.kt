/*
 * Compose screen for changing the account email, driven by an Orbit view model plus a shared
 * my-page view model. The shared state supplies the current email to prefill the field and the
 * other profile fields sent with each save. Typing goes to the view model's setEmail, and Save
 * calls updateEmail. The view model answers through side effects: success writes the new email
 * back to the shared view model and opens a "saved" dialog, while an invalid email shows a
 * snackbar.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.showSnackbarDirect
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun AccountInfoEmailScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: AccountInfoEmailViewModel,
    rootNavigation: RootNavigation
) {
    // Read through .value during composition, so the field text, validation state and error
    // message recompose whenever the view model emits new state.
    val state = viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // Read at click time inside the Save handler, so updateEmail always gets the latest profile
    // values rather than ones captured earlier.
    val myPageSharedState = myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()
    val snackBarHostState = remember { SnackbarHostState() }
    // rememberSaveable keeps the dialog flag across activity recreation, whereas the snackbar host
    // above is plain remember and is rebuilt.
    var showEmailSavedDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Resolved here because stringResource is composable and cannot run inside the side-effect
    // lambda. The empty-value template is filled with the lowercased email label, and the result
    // is used for both the snackbar and the AlreadyUsed error.
    val invalidMessage = stringResource(
        R.string.account_info_empty_value,
        stringResource(R.string.common_account_email).lowercase()
    )
    // Prefill the input with the account's current email
    LaunchedEffect(true) {
        // A constant key makes this run only when the screen enters composition, not on
        // recomposition, so user edits are not overwritten.
        viewModel.setEmail(myPageSharedState.value.userEmail)
    }
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is AccountInfoEmailSideEffect.OnSuccessUpdateEmail -> {
                // Updating shared state first means later saves send the new address as
                // formerEmail and other my-page screens show it.
                myPageSharedViewModel.updateAccountEmail(sideEffect.savedEmail)
                showEmailSavedDialog = true
            }

            is AccountInfoEmailSideEffect.InvalidEmail -> {
                snackBarHostState.showSnackbarDirect(invalidMessage)
            }
        }
    }
    // Back and Cancel both pop the back stack without saving anything.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_account_txt_1),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState,
                snackbar = `ComposableSingletons$AccountInfoEmailScreenKt`.`lambda-1`
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(id = R.string.common_btn_save),
                onClick = {
                    viewModel.updateEmail(
                        name = myPageSharedState.value.userName,
                        formerEmail = myPageSharedState.value.userEmail,
                        localPhoneCode = myPageSharedState.value.localTelephoneCode,
                        phoneNumber = myPageSharedState.value.userTelephone,
                        usageIndividualReport = myPageSharedState.value.isIndividualUsage,
                        directMarketing = myPageSharedState.value.isDirectMarketing
                    )
                },
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onAdditionalButtonClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        QTextField(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 24.dp, vertical = 28.dp),
            label = stringResource(R.string.common_account_email),
            text = state.value.inputEmail,
            onTextChanged = viewModel::setEmail,
            validationState = state.value.validationState,
            errorMessage = when (state.value.validationErrorType) {
                // An empty string means no error text is shown under the field.
                EmailValidationError.None -> {
                    ""
                }

                EmailValidationError.InvalidFormat -> {
                    stringResource(R.string.common_sign_invalid_3)
                }

                // Shows the same text as the InvalidEmail snackbar rather than a separate message.
                EmailValidationError.AlreadyUsed -> {
                    invalidMessage
                }
            },
            enable = true
        )
    }
    // Drawn after the Scaffold so it overlays the form; dismissing it only clears the flag and
    // leaves the user on this screen.
    if (showEmailSavedDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = stringResource(R.string.saved)
            ),
            onDismissRequest = { showEmailSavedDialog = false }
        )
    }
    // Overlays the screen for as long as the view model's state reports loading.
    if (state.value.isLoading) {
        LoadingProgressDialog {

        }
    }
}

@Composable
@Preview
private fun Preview() {
}
