/*
 * Shows a two-tab account recovery screen. One page finds an ID from an email, and the other
 * handles a password request from an ID and an email. The bottom button validates and acts on
 * whichever page is showing. State comes from the view model's Orbit container, and side effects
 * from the same container set saveable flags that open the failure and email-sent dialogs. The
 * dialogs and the loading overlay are drawn after the Scaffold, and the pages, tabs and button
 * logic are all keyed to FindAccountType ordinals.
 */
package com.welnelor.findaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QLineTabBar
import com.welnelor.design.component.QToolBar
import com.welnelor.design.validation.ValidationState
import com.welnelor.findaccount.find_id.FindIdContent
import com.welnelor.findaccount.find_password.FindPasswordContent
import org.orbitmvi.orbit.compose.collectSideEffect

@Composable
fun FindAccountScreen(
    viewModel: FindAccountViewModel,
    rootNavigation: RootNavigation,
) {

    val focusManager = LocalFocusManager.current
    // The screen recomposes on each new state, and collection pauses while the lifecycle is below
    // STARTED.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // The page count equals the number of FindAccountType entries. Each page index is compared
    // with an entry's ordinal, so reordering the enum reorders the pages, the tab labels and the
    // button logic together.
    val pagerState = rememberPagerState { FindAccountType.values().size }
    val coroutineScope = rememberCoroutineScope()

    // rememberSaveable keeps these flags across configuration changes, so an open dialog is shown
    // again after rotation without the side effect being replayed.
    val showFindIdFailDialog = rememberSaveable { mutableStateOf(false) }
    val showFindPasswordFailDialog = rememberSaveable { mutableStateOf(false) }
    val showCheckEmailDialog = rememberSaveable { mutableStateOf(false) }

    // The callbacks only set a flag to true. Each dialog resets its own flag on dismiss or on its
    // button.
    HandleSideEffect(
        viewModel,
        { showFindIdFailDialog.value = true },
        { showFindPasswordFailDialog.value = true },
        { showCheckEmailDialog.value = true }
    )

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.common_find_account),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() }
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_btn_find),
                enabled = when (pagerState.currentPage) {
                    // On the ID page the button is enabled only when the email's validation state
                    // is Success, and any other ValidationState keeps it disabled.
                    FindAccountType.ID.ordinal -> state.emailForIDValidationState == ValidationState.Success
                    FindAccountType.PASSWORD.ordinal -> {
                        // The password page needs both the ID and the email to be Success, so one
                        // valid field alone leaves the button disabled.
                        state.idForPasswordValidationState == ValidationState.Success &&
                                state.emailForPasswordValidationState == ValidationState.Success
                    }

                    else -> false
                },
                onClick = {
                    focusManager.clearFocus()
                    when (pagerState.currentPage) {
                        // currentPage is read when the click happens, so the request matches the
                        // tab visible at that moment. Focus is cleared first.
                        FindAccountType.ID.ordinal -> viewModel.findId()
                        FindAccountType.PASSWORD.ordinal -> viewModel.findPassword()
                        else -> {}
                    }
                }
            )
        }
    ) { innerPadding ->

        Column(modifier = Modifier.padding(innerPadding)) {
            // The tab bar shares pagerState with the pager below. Its labels are mapped from the
            // same enum in the same order, so tab i labels page i.
            QLineTabBar(
                pagerState = pagerState,
                tabs = FindAccountType.values().map { stringResource(id = it.res) },
                scope = coroutineScope
            )
            // A page index that matches neither ordinal has no branch and renders nothing.
            HorizontalPager(state = pagerState) { page ->
                when (page) {
                    FindAccountType.ID.ordinal -> {
                        // The ID page also receives idResult from state, so a found ID is shown
                        // inline. Only failure goes through a dialog.
                        FindIdContent(
                            email = state.emailForID,
                            emailValidationState = state.emailForIDValidationState,
                            onEmailChanged = viewModel::setEmailForFindID,
                            findIdResult = state.idResult
                        )
                    }

                    FindAccountType.PASSWORD.ordinal -> {
                        FindPasswordContent(
                            id = state.idForPassword,
                            idValidationState = state.idForPasswordValidationState,
                            email = state.emailForPassword,
                            emailValidationState = state.emailForPasswordValidationState,
                            onIdChanged = viewModel::setIdForFindPassword,
                            onEmailChanged = viewModel::setEmailForFindPassword
                        )
                    }
                }
            }
        }
    }

    // The two failure dialogs share the icon, title and button text, and differ only in their
    // message.
    if (showFindIdFailDialog.value) {
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.img_error_72,
                iconSize = 28.dp,
                title = stringResource(R.string.common_account_find_txt_8),
                message = stringResource(R.string.common_account_find_txt_4),
                buttonText = stringResource(R.string.common_account_find_txt_9)
            ),
            onDismissRequest = { showFindIdFailDialog.value = false }
        )
    }

    if (showFindPasswordFailDialog.value) {
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.img_error_72,
                iconSize = 28.dp,
                title = stringResource(R.string.common_account_find_txt_8),
                message = stringResource(R.string.common_account_find_txt_10),
                buttonText = stringResource(R.string.common_account_find_txt_9)
            ),
            onDismissRequest = { showFindPasswordFailDialog.value = false }
        )
    }

    if (showCheckEmailDialog.value) {
        // onDismissRequest does nothing, so this dialog closes only through onClickButton, which
        // also leaves the screen.
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_re_check_glass,
                iconSize = 28.dp,
                title = stringResource(R.string.find_account_check_email),
                message = stringResource(R.string.re_12),
                buttonText = stringResource(R.string.re_50),
                onClickButton = {
                    showCheckEmailDialog.value = false
                    rootNavigation.popBackStack()
                }
            ),
            onDismissRequest = { }
        )
    }

    // The loading overlay is driven by state rather than a flag. Its dismiss handler does nothing,
    // so it stays until the view model sets isLoading back to false.
    if (state.isLoading) {
        LoadingProgressDialog(
            onDismissRequest = {}
        )
    }
}

/**
 * Maps each FindAccountSideEffect to the matching dialog callback. The else branch ignores any
 * other side-effect type, so a new type shows nothing until a branch is added here.
 */
@Composable
fun HandleSideEffect(
    viewModel: FindAccountViewModel,
    showFindIdFailDialog: () -> Unit,
    showFindPasswordFailDialog: () -> Unit,
    showCheckEmailDialog: () -> Unit
) {
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is FindAccountSideEffect.FindIDFailed -> showFindIdFailDialog()
            is FindAccountSideEffect.FindPWFailed -> showFindPasswordFailDialog()
            is FindAccountSideEffect.EmailSent -> showCheckEmailDialog()
            else -> {}
        }
    }
}
