/*
 * Shows a form for changing the account password and sends it through ChangePasswordViewModel. The
 * screen reads the form state from that view model and the profile fields from
 * MyPageSharedViewModel. Each keystroke goes to a view model setter, and the view model's
 * validation fields decide whether the bottom button is enabled. On click, the current profile
 * values are sent with the request. A success side effect raises a local flag that shows a
 * confirmation dialog, and dismissing that dialog leaves the screen.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.ValidationText
import com.welnelor.design.validation.ValidationState
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
internal fun ChangePasswordScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: ChangePasswordViewModel,
    rootNavigation: RootNavigation
) {
    // Each new state the view model emits recomposes the screen, and collection pauses while the
    // lifecycle is below STARTED.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // The profile values are read inside onClick at the moment of the click, so the request
    // carries whatever the shared state holds then.
    val myPageSharedState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()

    val scrollState = rememberScrollState()
    // rememberSaveable keeps the success flag through configuration changes, so an open
    // confirmation dialog is shown again after, for example, a rotation.
    var isShowCompletedDialog by rememberSaveable { mutableStateOf(false) }

    // The completion dialog is driven by a one-off side effect and a local flag, not by a field in
    // the view model state.
    viewModel.collectSideEffect { action ->
        when (action) {
            is ChangePasswordSideEffect.OnSuccessChangePassword -> {
                isShowCompletedDialog = true
            }

            ChangePasswordSideEffect.OnFailChangePassword -> {

            }
        }
    }

    // The button is enabled only when both new-password validation states are Success, and the
    // current-password field is not part of that check. For example, a valid new password whose
    // confirmation state is not Success leaves the button disabled.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_account_txt_4),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.mypage_account_txt_5),
                enabled = state.passwordValidationState == ValidationState.Success && state.confirmPasswordValidationState == ValidationState.Success,
                onClick = {
                    viewModel.updatePassword(
                        userId = myPageSharedState.appId,
                        name = myPageSharedState.userName,
                        email = myPageSharedState.userEmail,
                        localPhoneCode = myPageSharedState.localTelephoneCode,
                        phoneNumber = myPageSharedState.userTelephone,
                        usageReport = myPageSharedState.isIndividualUsage,
                        directMarketing = myPageSharedState.isDirectMarketing
                    )
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(paddingValues)
                .padding(
                    horizontal = 20.dp,
                    vertical = 32.dp
                )
        ) {
            // Unlike the two new-password fields, this one is not marked with "*", but
            // updatePassword signs in with it before the new password is sent.
            QTextField(
                label = stringResource(R.string.current_password),
                isPassword = true,
                text = state.inputCurrentPassword,
                hint = stringResource(R.string.enter_current_password),
                onTextChanged = viewModel::setCurrentPassword,
                errorMessage = stringResource(R.string.confirm_password_again)
            )

            // Equal 28dp gaps on each side of the divider separate the current password from the
            // new-password block.
            Spacer(modifier = Modifier.height(28.dp))

            Gray25Divider(modifier = Modifier.padding(horizontal = 8.dp), thickness = 1.dp)

            Spacer(modifier = Modifier.height(28.dp))

            // No errorMessage is passed here, so this field's feedback comes from its
            // validationState and the rule lines below it.
            QTextField(
                label = stringResource(R.string.new_password) + "*",
                isPassword = true,
                text = state.inputPassword,
                hint = stringResource(R.string.enter_new_password),
                onTextChanged = viewModel::setPassword,
                validationState = state.passwordValidationState
            )
            // The 16dp side padding indents the rule lines under the new-password field.
            Column(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                // Each rule line reads its own boolean from the state, so the three lines can pass
                // or fail independently of one another.
                ValidationText(
                    isValid = state.passwordLengthValid,
                    text = stringResource(R.string.validation_password_1)
                )

                ValidationText(
                    isValid = state.passwordHasNumberAndLetter,
                    text = stringResource(R.string.validation_password_2)
                )

                ValidationText(
                    isValid = state.passwordHasSpecialChar,
                    text = stringResource(R.string.validation_password_3)
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // This field passes both a validationState and an errorMessage, so it can show error
            // text that the new-password field above does not.
            QTextField(
                label = stringResource(R.string.confirm_new_password) + "*",
                isPassword = true,
                text = state.inputConfirmPassword,
                hint = stringResource(R.string.re_enter_new_password),
                onTextChanged = viewModel::setConfirmPassword,
                validationState = state.confirmPasswordValidationState,
                errorMessage = stringResource(R.string.confirm_password_again)
            )

            // The flag is cleared before popBackStack, so the dialog does not appear again if this
            // composition is still on screen.
            if (isShowCompletedDialog) {
                QDefaultDialog(
                    dialogState = DialogState.IconOnlyDialog(
                        icon = R.drawable.ic_re_check_glass,
                        title = stringResource(R.string.common_sign_success_1)
                    ),
                    onDismissRequest = {
                        isShowCompletedDialog = false
                        rootNavigation.popBackStack()
                    }
                )
            }

            // The empty handler means a dismiss request changes nothing on this screen, and the
            // dialog goes away only when state.isLoading becomes false.
            if (state.isLoading) {
                LoadingProgressDialog(onDismissRequest = {})
            }
        }
    }
}
