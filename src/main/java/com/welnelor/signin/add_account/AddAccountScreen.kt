/*
 * Renders a form for linking another account: id and password fields, social sign-in buttons and
 * an optional Apple web view, all driven by one SignInViewModel. Field edits go to the model
 * through setId and setPassword, and the fields show the values read back from the model's state
 * flow, so the model owns the input. The model answers each attempt with side effects, which this
 * composable turns into saveable flags and message text that decide which dialog is drawn after
 * the Scaffold. A LoginSuccess effect is passed back to the model as onAddAccount, and
 * LinkComplete opens a confirmation whose dismissal leaves the screen.
 */
package com.welnelor.signin.add_account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray33
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.signin.SignInSideEffect
import com.welnelor.signin.SignInViewModel
import com.welnelor.signin.SignInWithAppleWebView
import com.welnelor.signin.SocialSignInButtons
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * The view model comes from Hilt by default, and the navigation default is a preview object, so
 * real callers are expected to pass their own navigation for back-stack pops to take effect.
 */
@Composable
fun AddAccount(
    model: SignInViewModel = hiltViewModel(),
    navigation: RootNavigation = RootPreviewNavigation,
) {
    // State is collected with the lifecycle, so collection pauses while the screen is below the
    // started state and resumes with the latest value.
    val state by model.container.stateFlow.collectAsStateWithLifecycle()
    // The side-effect handler is not a composable scope, so it cannot call stringResource and
    // reads strings through this context instead.
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // Each dialog flag uses rememberSaveable, so an open dialog or web view is restored after a
    // configuration change instead of being lost.
    var showWebView by rememberSaveable { mutableStateOf(false) }

    var showAccountLinkedDialog by rememberSaveable { mutableStateOf(false) }

    var showFailedLoginDialog by rememberSaveable { mutableStateOf(false) }
    var showErrorDialog by rememberSaveable { mutableStateOf(false) }
    // Text written by the effect handler and kept across recreation together with the flags; it
    // starts empty and only holds a value after an error effect.
    var errorMessage by rememberSaveable { mutableStateOf("") }
    var errorTitle by rememberSaveable { mutableStateOf("") }
    var showServerErrorDialog by rememberSaveable { mutableStateOf(false) }

    // Every effect from the model's container lands here; most branches only fill in text and
    // raise a flag, and the dialogs below react on the next recomposition.
    model.collectSideEffect { effect ->
        when (effect) {
            is SignInSideEffect.LoginSuccess -> {
                // A successful login does not finish the flow here; the token goes back to the
                // model, which is expected to answer later with LinkComplete or an error effect.
                model.onAddAccount(effect.accessToken)
            }

            is SignInSideEffect.NeedSocialSignUp -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.login_failed_attempts)
                showErrorDialog = true
            }

            SignInSideEffect.SignInServerError -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.sign_in_error_message_server_error)
                showServerErrorDialog = true
            }

            SignInSideEffect.DeviceNotExist -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.message_5)
                showErrorDialog = true
            }

            SignInSideEffect.DeviceInfoError -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.message_6)
                showErrorDialog = true
            }

            SignInSideEffect.AlreadyUse -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.sign_up_erorr_message_alreay_use)
                showErrorDialog = true
            }

            SignInSideEffect.SignUpFailUnknown -> {
                // This branch uses a fixed English title instead of a string resource.
                errorTitle = "Unknown";
                errorMessage = context.getString(R.string.sign_up_erorr_message_unknown)
                showErrorDialog = true
            }

            // The failure counter is kept, so repeated failures can reach the five-failure state.
            SignInSideEffect.SignInFail -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.login_failed_attempts)
                showErrorDialog = true
            }

            SignInSideEffect.SignInFail5Times -> {
                // clearFailureCount is called before the dialog opens, so the count starts again
                // from zero after the five-failure dialog has been shown.
                model.clearFailureCount()
                showFailedLoginDialog = true
            }

            SignInSideEffect.AccountNotCustomer -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.message_7)
                showErrorDialog = true
            }

            SignInSideEffect.EmptyField -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.common_sign_incorrect)
                showErrorDialog = true
            }

            SignInSideEffect.AlreadyInLocal -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                // This message is a fixed English string, unlike the resource-based messages in
                // the other branches.
                errorMessage = "Duplicated current user"
                showErrorDialog = true
            }

            SignInSideEffect.SocialLoginEmailNotVerified -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage = context.getString(R.string.login_social_email_error_description)
                showErrorDialog = true
            }

            SignInSideEffect.AppleLoginPrivateEmail -> {
                errorTitle = context.getString(R.string.inquiry_error_popup_title)
                errorMessage =
                    context.getString(R.string.login_apple_email_private_error_description)
                showErrorDialog = true
            }

            // The back stack is popped when the confirmation dialog is dismissed, because popping
            // is the last step of a successful link.
            SignInSideEffect.LinkComplete -> {
                showAccountLinkedDialog = true
            }

            // Ignored on this screen: it opens no dialog and does not navigate.
            SignInSideEffect.SignInComplete -> {}

        }
    }

    // The Scaffold places the toolbar and the bottom buttons; the link button clears focus first
    // so the keyboard closes, then calls signIn with true and the current id and password. It is
    // always enabled, so a click reaches signIn even when both fields are empty. The back arrow
    // and the cancel button both just pop the back stack.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .addFocusCleaner(focusManager),
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.mypage_account_txt_2),
                showBackButton = true,
                onBackClick = {
                    navigation.popBackStack()
                },
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.family_sharing_link_account_btn),
                onClick = {
                    focusManager.clearFocus()
                    model.signIn(true, state.id, state.password)
                },
                enabled = true,
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onAdditionalButtonClick = {
                    navigation.popBackStack()
                }
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp, vertical = 20.dp),
        ) {
            // The trailing icon clears the id through the model with an empty string rather than
            // editing local text.
            QTextField(
                hint = stringResource(id = R.string.login_id),
                text = state.id,
                onTextChanged = { model.setId(it) },
                validationState = state.idValidation,
                leadingIcon = QIcons.UserAccount.res,
                onTrailingIconClick = { model.setId("") }
            )
            // Fixed 24 dp gaps separate the fields, the divider text and the social buttons.
            Spacer(modifier = Modifier.size(24.dp))
            // The Done action has an empty handler, so pressing Done on the keyboard does not
            // submit; only the bottom button starts a password sign-in.
            QTextField(
                hint = stringResource(id = R.string.login_pw),
                text = state.password,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                onTextChanged = { model.setPassword(it) },
                validationState = state.passwordValidation,
                onKeyboardDoneClick = { },
                leadingIcon = QIcons.Password.res,
                isPassword = true,
            )
            Spacer(modifier = Modifier.size(24.dp))
            // The divider label is centred on its own row through align, while the rest of the
            // column keeps its default start alignment.
            QTextView(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.common_or),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.gray33,
            )
            Spacer(modifier = Modifier.size(24.dp))
            // isAdd is true here, as it is for the Apple web view and for the signIn call, so
            // every path on this screen runs as an add-account attempt. Apple login does not sign
            // in directly; it raises showWebView so the web view below is drawn.
            SocialSignInButtons(
                isAdd = true,
                viewModel = model,
                context = context,
                showAppleLoginWebView = {
                    showWebView = true
                },
            )
        }
    }

    // The web view stays open until it calls dismissRequest, which lowers the flag.
    if (showWebView) {
        SignInWithAppleWebView(
            isAdd = true,
            viewModel = model,
            dismissRequest = {
                showWebView = false
            },
        )
    }

    // The loading dialog's dismiss handler does nothing, so the dialog stays until the model sets
    // isLoading back to false.
    if (state.isLoading) {
        LoadingProgressDialog {}
    }

    // This dialog has no button; its only exit is the dismiss handler, which also leaves the
    // screen.
    if (showAccountLinkedDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = "Linked!"
            )
        ) {
            // The flag is lowered before the pop, so the dialog would not reappear if this screen
            // were shown again.
            showAccountLinkedDialog = false
            navigation.popBackStack()
        }
    }

    // This dialog builds its title and message from string resources rather than from the text set
    // in the effect handler; the button and the dismiss handler both only lower the flag.
    if (showServerErrorDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_error_glass,
                title = stringResource(id = R.string.notice),
                message = stringResource(id = R.string.sign_in_error_message_server_error),
                buttonText = stringResource(id = R.string.re_50),
                onClickButton = { showServerErrorDialog = false }
            )
        ) {
            showServerErrorDialog = false
        }
    }

    if (showFailedLoginDialog) {
        // The title is the literal "5 " followed by the failed-attempts string, for example "5 "
        // plus the resource text.
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_error_glass,
                title = "5 " + stringResource(id = R.string.login_failed_attempts),
                message = stringResource(id = R.string.login_failed_max_attempts_message),
                buttonText = stringResource(id = R.string.faq_close),
                onClickButton = { showFailedLoginDialog = false }
            )
        ) {
            showFailedLoginDialog = false
        }
    }

    // The general error dialog shows errorMessage from the last effect, with a title taken from a
    // fixed string resource; closing it by button or by dismissal lowers the flag but keeps the
    // text until the next effect replaces it.
    if (showErrorDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_error_glass,
                title = stringResource(id = R.string.inquiry_error_popup_title),
                message = errorMessage,
                buttonText = stringResource(id = R.string.faq_close),
                onClickButton = { showErrorDialog = false }
            )
        ) {
            showErrorDialog = false
        }
    }
}
