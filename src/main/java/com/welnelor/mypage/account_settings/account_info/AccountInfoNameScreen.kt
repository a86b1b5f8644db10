package com.welnelor.mypage.account_settings.account_info

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import com.welnelor.design.validation.ValidationState
import com.welnelor.mypage.MyPageSharedViewModel

import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Edits the account name: the text field and its validation come from viewModel, while the current
 * name, email, phone and consent flags come from myPageSharedViewModel. A successful save is
 * reported back to the shared model and confirmed with a dialog.
 */
@Composable
fun AccountInfoNameScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: AccountInfoNameViewModel,
    rootNavigation: RootNavigation
) {
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    // parentState is read both for the initial prefill and, at save time, for the values passed to
    // updateName, so the save always uses the latest shared values.
    val parentState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()
    // Saveable, so an open confirmation dialog is shown again after the activity is recreated.
    var isShowSaveDialog by rememberSaveable {
        mutableStateOf(false)
    }

    // Saveable, so this flag lasts across recreation. LaunchedEffect starts again when the screen
    // is recreated, and this flag is what stops the user's edits from being replaced.
    var isNamePrefilled by rememberSaveable {
        mutableStateOf(false)
    }

    // Prefill the input with the account's current name
    LaunchedEffect(key1 = true) {
        // Only the first run copies parentState.userName into the input. If the user typed "Ann"
        // and rotated the device, the input stays "Ann".
        if (!isNamePrefilled) {
            viewModel.setName(parentState.userName)
            isNamePrefilled = true
        }
    }

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is AccountInfoNameSideEffect.OnSuccessUpdateName -> {
                // Updating the shared model lets other my-page screens that read it show the saved
                // name without fetching it again.
                myPageSharedViewModel.updateAccountName(sideEffect.savedName)
                isShowSaveDialog = true
            }
        }
    }

    // Save stays disabled until nameValidationState is Success. When pressed, it sends the shared
    // state's email, phone code, number and both consent flags along with the request.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.mypage_account_txt_1),
                showBackButton = true,
                onBackClick = {
                    rootNavigation.popBackStack()
                }
            )
        },
        bottomBar = {
            QBottomButton(
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onAdditionalButtonClick = {
                    rootNavigation.popBackStack()
                },
                text = stringResource(R.string.common_btn_save),
                onClick = {
                    viewModel.updateName(
                        email = parentState.userEmail,
                        localPhoneCode = parentState.localTelephoneCode,
                        phoneNumber = parentState.userTelephone,
                        usageIndividualReport = parentState.isIndividualUsage,
                        directMarketing = parentState.isDirectMarketing
                    )
                },
                enabled = state.nameValidationState == ValidationState.Success
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValue ->
        QTextField(
            modifier = Modifier
                .padding(paddingValue)
                .padding(horizontal = 24.dp, vertical = 28.dp),
            text = state.inputName,
            onTextChanged = viewModel::setName,
            label = stringResource(R.string.common_account_name),
            validationState = state.nameValidationState,
            errorMessage = stringResource(R.string.validation_meesage_short)
        )
    }

    // Closing the dialog only hides it; the screen stays open until the user goes back.
    if (isShowSaveDialog) {
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_re_check_glass,
                title = stringResource(R.string.saved)
            ),
            onDismissRequest = {
                isShowSaveDialog = false
            }
        )
    }
    // Shown whenever the view model reports loading, on top of the form and any open dialog.
    if (state.isLoading) {
        LoadingProgressDialog { }
    }
}


@Preview(
    name = "Responsive Preview",
    showBackground = true
)
@Composable
private fun Preview() {

}
