/*
 * Lets the user edit the account's country calling code and telephone number, then save them. On
 * entry, the shared account state seeds AccountInfoTelephoneViewModel once. After that, edits go
 * only to the view model. The save button sends the edited number along with the other account
 * fields, which it reads unchanged from MyPageSharedViewModel. The view model replies through side
 * effects: an invalid number shows a snackbar, and a successful save writes the saved code and
 * number back into the shared state and opens a "saved" dialog.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.util.CountryCodeNumUtil
import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.R
import com.welnelor.design.component.DialogState
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QDefaultDialog
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextFieldButton
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.RadioBottomSheet
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.showSnackbarDirect
import com.welnelor.design.validation.ValidationState
import com.welnelor.mypage.MyPageSharedViewModel
import org.orbitmvi.orbit.compose.collectSideEffect

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountInfoTelephoneScreen(
    myPageSharedViewModel: MyPageSharedViewModel,
    viewModel: AccountInfoTelephoneViewModel,
    rootNavigation: RootNavigation
) {
    // Both state flows are collected with lifecycle awareness, so collection pauses while the
    // screen is below the started state.
    val uiState by viewModel.container.stateFlow.collectAsStateWithLifecycle()
    val myPageSharedState by myPageSharedViewModel.container.stateFlow.collectAsStateWithLifecycle()

    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the country sheet opens straight to full height and never
    // stops halfway.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val bottomSheetConfiguration = LocalConfiguration.current
    // This list is rebuilt on every recomposition. Each index in it must map to the same code
    // through getCountryRegionCode with the same isUS flag, because both the initial index lookup
    // and onItemSelected rely on that mapping.
    val countryRegionCodeList = CountryCodeNumUtil.getCountryRegionCodeList(
        isUS = myPageSharedViewModel.isUS,
        language = viewModel.language.code
    )

    var showCountryCodeBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Starts at the entry matching localTelephoneCode (0 when none matches), then follows picks
    // made on this screen.
    var countryIndex by rememberSaveable {
        // The initializer runs only on first composition. If getCountryRegionCode returns 44 for
        // index 5, a stored "+44" selects index 5. Later changes to localTelephoneCode do not move
        // the index.
        mutableStateOf(
            countryRegionCodeList.indices.firstOrNull { index ->
                "+${CountryCodeNumUtil.getCountryRegionCode(isUS = myPageSharedViewModel.isUS, selectedRegionIndex = index)}" == myPageSharedState.localTelephoneCode
            } ?: 0
        )
    }
    // This starts as Normal, not Fail, so the seeded number counts as unchecked. Only typing
    // re-runs checkTelephoneValidation, and the save click passes whatever state is current.
    var telephoneValidation by rememberSaveable { mutableStateOf(ValidationState.Normal) }
    // It is saveable, so the "saved" dialog is still showing after a configuration change.
    var showSavedDialog by rememberSaveable { mutableStateOf(false) }

    // Runs once for each entry to the screen, seeding the view model from the shared
    // account state as it is at that moment. Later changes to the shared state do not reseed it.
    // Returning after a configuration change does not seed it again, so unsaved edits are kept.
    var telephoneSeeded by rememberSaveable { mutableStateOf(false) }
    // Keying on a constant makes the effect run once per composition entry. The saveable flag then
    // stops a recreated screen from overwriting edits in progress.
    LaunchedEffect(true) {
        if (!telephoneSeeded) {
            viewModel.setCountryCode(myPageSharedState.localTelephoneCode)
            viewModel.setTelephone(myPageSharedState.userTelephone)
            telephoneSeeded = true
        }
    }

    // Each side effect is handled while this composable is active.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            AccountInfoTelephoneSideEffect.InvalidTelephoneNumber -> {
                snackBarHostState.showSnackbarDirect("Please enter the valid telephone numbers.")
            }

            is AccountInfoTelephoneSideEffect.OnSuccessUpdateTelephone -> {
                // Writes the saved values back into the shared state, so screens that read it, and
                // any later entry to this screen, see the new number.
                myPageSharedViewModel.updateAccountTelephone(sideEffect.savedCountryCode, sideEffect.savedTelephone)
                showSavedDialog = true
            }
        }
    }

    // On save, name, email and the two consent flags come straight from the shared state. Only the
    // telephone, country code and validation state come from this screen.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.mypage_account_txt_1),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() }
            )
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(R.string.common_btn_save),
                onClick = {
                    viewModel.updateTelephone(
                        name = myPageSharedState.userName,
                        email = myPageSharedState.userEmail,
                        usageIndividualReport = myPageSharedState.isIndividualUsage,
                        directMarketing = myPageSharedState.isDirectMarketing,
                        telephoneValidationState = telephoneValidation
                    )
                },
                additionalButtonText = stringResource(R.string.common_btn_cancel),
                onAdditionalButtonClick = { rootNavigation.popBackStack() }
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState, snackbar = `ComposableSingletons$AccountInfoTelephoneScreenKt`.`lambda-1`) },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Row(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 24.dp, vertical = 28.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The weights 0.48 and 1 split the row width so this field takes about 0.48 / 1.48 ≈
            // 32% of it and the number field about 68%.
            QTextFieldButton(
                modifier = Modifier.weight(0.48f),
                label = stringResource(R.string.common_account_region),
                text = uiState.selectCountryCode,
                leadingIcon = QIcons.ArrowRight.res,
                onClick = { showCountryCodeBottomSheet = true }
            )
            // Every keystroke updates the view model and re-checks validity. The error text stays
            // empty unless the check returns Fail. The NumberPassword keyboard type brings up a
            // numeric keypad.
            QTextField(
                modifier = Modifier.weight(1f),
                label = stringResource(R.string.common_account_tele),
                text = uiState.inputTelephone,
                onTextChanged = { text ->
                    viewModel.setTelephone(text)
                    telephoneValidation = ValidationUtil.checkTelephoneValidation(text)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword
                ),
                validationState = telephoneValidation,
                errorMessage = if(telephoneValidation == ValidationState.Fail) stringResource(R.string.common_sign_invalid_4) else ""
            )
        }

        // BottomSheet for Country Code
        if (showCountryCodeBottomSheet) {
            // Picking an item updates the saveable index and sets the view model's code to "+"
            // plus the mapped code. Dismissing the sheet only hides it and keeps the last pick.
            RadioBottomSheet(
                title = stringResource(R.string.common_account_region),
                itemList = countryRegionCodeList,
                onDismissRequest = {
                    showCountryCodeBottomSheet = false
                },
                scope = scope,
                sheetState = bottomSheetState,
                selectedItemIndex = countryIndex,
                onItemSelected = { newIndex ->
                    countryIndex = newIndex
                    viewModel.setCountryCode("+${CountryCodeNumUtil.getCountryRegionCode(isUS = myPageSharedViewModel.isUS, selectedRegionIndex = newIndex)}")
                }
            )
        }

        // Show Saved Dialog
        if (showSavedDialog) {
            // Dismissing this dialog only hides it. The screen stays open and is not popped.
            QDefaultDialog(
                dialogState = DialogState.IconOnlyDialog(
                    icon = R.drawable.ic_re_check_glass,
                    title = stringResource(R.string.saved)
                ),
                onDismissRequest = { showSavedDialog = false }
            )
        }

        // Shown whenever the view model reports isLoading, drawn above the form.
        if (uiState.isLoading) {
            LoadingProgressDialog {}
        }
    }
}

@Composable
@Preview
private fun Preview() {
}
