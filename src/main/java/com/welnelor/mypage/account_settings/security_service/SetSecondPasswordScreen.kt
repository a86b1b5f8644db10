/*
 * Lets the user type and confirm a new second password and save it. Field values and validation
 * flags come from this screen's view model, while the save button sends the user's profile fields
 * from the shared my-page state to updatePassword. Results come back as one-shot side effects:
 * invalid input shows a snackbar, and success raises a saveable flag that opens a completion
 * dialog whose dismissal leaves the screen. While the view model reports loading, a progress
 * dialog is drawn over the form.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.ValidationText
import com.welnelor.design.component.showSnackbarDirect
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The password text is never passed to updatePassword here; it reaches the view model only through
 * setPassword and setConfirmPassword as the user types, so those calls must run before save for
 * the typed value to be current.
 */
@Composable
fun SetSecondPasswordScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: SetSecondPasswordViewModel,
    rootNavigation: RootNavigation
) {
    // collectAsStateWithLifecycle pauses collection while the screen is below the started state,
    // so the form reflects the latest state whenever it is visible.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // The save click reads this delegate when it fires, so updatePassword gets the profile values
    // current at click time, not at first composition.
    val myPageSharedState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()

    // SnackBar State
    val snackBarHostState = remember { SnackbarHostState() }

    // 스크롤 상태
    val scrollState = rememberScrollState()

    //다이얼로그 상태 관리
    var showCompletedDialog by rememberSaveable { mutableStateOf(false) }

    // Side effect
    viewModel.collectSideEffect { sideEffect ->
        when(sideEffect) {
            // The snackbar is shown from the side-effect coroutine, so it does not depend on any
            // state field and appears once per emitted effect.
            SetSecondPasswordSideEffect.InvalidInputPassword -> {
                snackBarHostState.showSnackbarDirect("Please enter the valid Password.")
            }
            SetSecondPasswordSideEffect.OnFailSetSecondPassword -> {
                // Nothing is shown on failure
            }
            // rememberSaveable keeps the flag across configuration changes, so the completion
            // dialog survives a rotation even though the side effect that set it is not replayed.
            SetSecondPasswordSideEffect.OnSuccessSetSecondPassword -> {
                //성공시 다이얼로그 표시.
                showCompletedDialog = true
            }
        }
    }

    // Passed as the Scaffold container colour so the area behind the content follows the theme
    // background.
    val background = MaterialTheme.colorScheme.background

    // In the content Column, verticalScroll comes before the padding modifiers, so the padding
    // scrolls with the content, and screenPadding keeps the form clear of the toolbar and the
    // bottom buttons.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.mypage_account_txt_4),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        bottomBar = {
            val saveChange = stringResource(id = R.string.common_btn_save)
            val cancel = stringResource(id = R.string.common_btn_cancel)
            QBottomButton(
                text = saveChange,
                onClick = {
                    viewModel.updatePassword(
                        name = myPageSharedState.userName,
                        email = myPageSharedState.userEmail,
                        localPhoneCode = myPageSharedState.localTelephoneCode,
                        phoneNumber = myPageSharedState.userTelephone,
                        usageReport = myPageSharedState.isIndividualUsage,
                        directMarketing = myPageSharedState.isDirectMarketing
                    )
                },
                enabled = true,
                additionalButtonText = cancel,
                onAdditionalButtonClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState, snackbar = secondPasswordSnackbar)
        },
        containerColor = background
    ) { screenPadding ->
        Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(screenPadding)
                    .padding(horizontal = 20.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 도움말 텍스트
            QTextView(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.message_13),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Left
            )

            Spacer(modifier = Modifier.height(28.dp))

            // 새로운 비밀번호 입력
            QTextField(
                label = stringResource(R.string.set_password),
                text = state.inputPassword,
                hint = stringResource(R.string.enter_new_password),
                onTextChanged = viewModel::setPassword,
                validationState = state.passwordValidationState,
                isPassword = true,
            )

            // 비밀번호 조건 상태 표시
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each checklist row follows its own boolean in state, so the rows can pass or
                // fail independently of the field's overall validationState.
                ValidationText(isValid = state.passwordLengthValid,
                    text = stringResource(id = R.string.validation_password_1))
                ValidationText(isValid = state.passwordHasNumberAndLetter,
                    text = stringResource(id = R.string.validation_password_2)
                )
                ValidationText(isValid = state.passwordHasSpecialChar,
                    text = stringResource(id = R.string.validation_password_3)
                )
            }

            // Separates the rule checklist from the confirm field.
            Spacer(modifier = Modifier.height(24.dp))

            // 새로운 비밀번호 확인 입력
            QTextField(
                label = "Confirm The Password",
                text = state.inputConfirmPassword,
                hint = stringResource(R.string.re_enter_new_password),
                onTextChanged = viewModel::setConfirmPassword,
                validationState = state.confirmPasswordValidationState,
                isPassword = true,
                errorMessage = stringResource(R.string.confirm_password_again)
            )

            // Dialog
            if (showCompletedDialog) {
                // The message is resolved only inside this branch, so it is looked up only while
                // the dialog is being shown.
                val message = stringResource(R.string.set_second_password_dialog_linked)
                val dialogState = DialogState.IconOnlyDialog(
                    icon = R.drawable.ic_re_check_glass,
                    title = message
                )
                // Dismissing clears the flag and pops the back stack in the same callback, so once
                // success is acknowledged the user is returned to the previous screen.
                QDefaultDialog(
                    dialogState = dialogState,
                    onDismissRequest = {
                        showCompletedDialog = false
                        rootNavigation.popBackStack()
                    }
                )
            }
            // Placed last in the Column so it is composed after the dialog check and covers the
            // form while the update request is in progress.
            if (state.isLoading) {
                // The trailing lambda is empty, so nothing extra runs through it while loading.
                LoadingProgressDialog {}
            }
        }
    }
}
