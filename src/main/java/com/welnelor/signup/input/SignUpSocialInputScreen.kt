/*
 * Builds the sign-up input step for a user who arrived through a social login. Field values and
 * validation states come from flows on SignUpInputViewModel, each edit goes back through the
 * matching setter, and SignUpViewModel supplies the social account and the optional agreements
 * chosen earlier. The email field and the name field's editability depend on what the social
 * account already holds. The create button is enabled only by socialTotalValidation, and the
 * callback handed to HandleSideEffect moves on to the Complete destination. Three saveable flags
 * open a region picker and two help sheets, and all of them share one sheet state and coroutine
 * scope.
 */
package com.welnelor.signup.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.core.util.CountryCodeNumUtil
import com.welnelor.design.R
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QToolBar
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.domain.constants.Region
import com.welnelor.signup.SignUpViewModel
import com.welnelor.signup.util.component.SignUpStepView
import com.welnelor.signup.util.constant.SignUpStep
import com.welnelor.signup.util.constant.SignUpValidationError

/**
 * sharedViewModel carries data across sign-up steps, and only its socialAccount and
 * optionalAgreement are read here. inputViewModel owns this step's per-field state and the
 * account-creation call.
 */
@Composable
fun SignUpSocialInputScreen(
    rootNavigation: RootNavigation,
    sharedViewModel: SignUpViewModel,
    inputViewModel: SignUpInputViewModel
) {
    // Passed to addFocusCleaner on the Scaffold modifier.
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // This one sheet state is handed to the region sheet and to both help sheets, so they do not
    // each keep their own.
    val sheetState = rememberModalBottomSheetState()
    // The first argument is true only when the view model's location is Region.US, DevUS or
    // StageUS. It is paired with the current language code to pick the country list. The list is
    // not remembered, so the lookup runs again on every recomposition.
    val countryList = CountryCodeNumUtil.getCountryRegionCodeList(
        listOf(
            Region.US,
            Region.DevUS,
            Region.StageUS
        ).contains(inputViewModel.location),
        inputViewModel.language.code
    )

    // Only isLoading is read from this container state, to show the progress dialog.
    val uiState = inputViewModel.container.stateFlow.collectAsStateWithLifecycle()

    // Each field's flow is collected only while the lifecycle is at least STARTED, and every
    // emission recomposes the fields that read it.
    val emailState = inputViewModel.emailState.collectAsStateWithLifecycle()
    val nameState = inputViewModel.nameState.collectAsStateWithLifecycle()
    val countryState = inputViewModel.countryState.collectAsStateWithLifecycle()
    val telephoneState = inputViewModel.telephoneState.collectAsStateWithLifecycle()
    val homeIdState = inputViewModel.homeIdState.collectAsStateWithLifecycle()
    val activationCodeState = inputViewModel.activationCodeState.collectAsStateWithLifecycle()
    // This is a single combined flag that decides whether the create button is enabled.
    val socialTotalValidation = inputViewModel.socialTotalValidation.collectAsStateWithLifecycle()

    // rememberSaveable keeps an open sheet open across configuration changes, which a plain
    // remember would lose.
    val showRegionBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showHomeIdHelpBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showActivationCodeBottomSheet = rememberSaveable { mutableStateOf(false) }

    // The callback calls navigateToSignUp with Complete as the target, SignIn as backRoute and
    // inclusive = true.
    HandleSideEffect(inputViewModel) {
        rootNavigation.navigateToSignUp(
            SignUpRootDestination.Complete,
            backRoute = RootDestination.SignIn.name,
            inclusive = true
        )
    }

    // The bottom button reads optionalAgreement as a pair. Its first value goes in as
    // individualUsageAgreement and its second as directMarketingAgreement, so swapping the pair
    // order would swap the two consents sent with createSocialAccount.
    Scaffold(
        modifier = Modifier.addFocusCleaner(focusManager),
        topBar = {
            Column {
                // The back arrow only pops the back stack and does not clear any entered field
                // state.
                QToolBar(
                    title = stringResource(id = R.string.common_account_create),
                    onBackClick = { rootNavigation.popBackStack() }
                )
                // The step indicator is fixed at SignUpStep.Input and is given the same location
                // value used for the country list.
                SignUpStepView(
                    step = SignUpStep.Input,
                    region = inputViewModel.location
                )
            }
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(id = R.string.common_account_create),
                onClick = {
                    val isMarketingUsePolicyAgree =
                        sharedViewModel.optionalAgreement.first
                    val isAdvertisingInformationAgree =
                        sharedViewModel.optionalAgreement.second
                    inputViewModel.createSocialAccount(
                        socialAccount = sharedViewModel.socialAccount,
                        individualUsageAgreement = isMarketingUsePolicyAgree,
                        directMarketingAgreement = isAdvertisingInformationAgree
                    )
                },
                enabled = socialTotalValidation.value
            )

        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(scrollState)
                    .padding(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {

                // Email is asked only when the social account did not provide one
                if (sharedViewModel.socialAccount.email.isEmpty()) {
                    // Only RegexInvalid, AlreadyUse and Unknown produce text. Any other error type
                    // yields null, so the field shows no error message.
                    val errorMessage = when (emailState.value.validationErrorType) {
                        SignUpValidationError.RegexInvalid -> stringResource(id = R.string.common_sign_invalid_3)
                        SignUpValidationError.AlreadyUse -> stringResource(id = R.string.sign_up_erorr_message_alreay_use)
                        SignUpValidationError.Unknown -> stringResource(id = R.string.sign_up_erorr_message_unknown)
                        else -> null
                    }
                    // This field exists only when the social email is empty, so setEmail and its
                    // validation only run in that case.
                    QTextField(
                        label = stringResource(id = R.string.common_account_email) + "*",
                        hint = stringResource(id = R.string.common_account_email_txt),
                        text = emailState.value.email,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        validationState = emailState.value.validationState,
                        onTextChanged = inputViewModel::setEmail,
                        errorMessage = errorMessage
                    )
                }

                // The name can only be edited when the social account has none
                QTextField(
                    label = stringResource(id = R.string.common_account_name) + "*",
                    hint = stringResource(id = R.string.common_account_name_txt),
                    text = nameState.value.name,
                    validationState = nameState.value.validationState,
                    enable = sharedViewModel.socialAccount.name.isEmpty(),
                    onTextChanged = inputViewModel::setName,
                    errorMessage = stringResource(id = R.string.validation_meesage_short)
                )

                // The remember calls are keyed on the MutableState object. The lambda therefore
                // stays the same across recompositions, and all it does is set the flag that shows
                // RegionBottomSheet below.
                TelephoneWithRegionView(
                    region = countryState.value.code,
                    telephone = telephoneState.value.telephone,
                    telephoneValidation = telephoneState.value.validationState,
                    onTextChanged = inputViewModel::setTelephone,
                    onRegionClicked = remember(showRegionBottomSheet) {
                        { showRegionBottomSheet.value = true }
                    }
                )

                // RegexInvalid and InCorrect fall through to the same home ID message. Unknown
                // gets the generic message, and every other type gets null.
                val homeIdErrorMessage = when (homeIdState.value.validationErrorType) {
                    SignUpValidationError.RegexInvalid,
                    SignUpValidationError.InCorrect -> stringResource(id = R.string.sign_up_error_message_home_id)
                    SignUpValidationError.Unknown -> stringResource(id = R.string.sign_up_erorr_message_unknown)
                    else -> null
                }
                // The info icon next to the label opens the home ID help sheet, while text changes
                // go to setHomeId.
                TextFieldWithLabelIcon(
                    label = stringResource(id = R.string.common_account_home_id) + "*",
                    hint = stringResource(id = R.string.common_account_home_id_txt),
                    labelIcon = QIcons.Info,
                    onLabelIconClick = remember(showHomeIdHelpBottomSheet) {
                        { showHomeIdHelpBottomSheet.value = true }
                    },
                    text = homeIdState.value.homeId,
                    validationState = homeIdState.value.validationState,
                    onTextChanged = inputViewModel::setHomeId,
                    errorMessage = homeIdErrorMessage
                )

                // RegexInvalid and InCorrect are separate branches that resolve to the same
                // activation-code string. Unknown uses the generic message, and any other type
                // shows nothing.
                val activationCodeErrorMessage =
                    when (activationCodeState.value.validationErrorType) {
                        SignUpValidationError.RegexInvalid -> stringResource(id = R.string.sign_up_error_message_activation_code)
                        SignUpValidationError.Unknown -> stringResource(id = R.string.sign_up_erorr_message_unknown)
                        SignUpValidationError.InCorrect -> stringResource(id = R.string.sign_up_error_message_activation_code)
                        else -> null
                    }

                // This field uses a number keyboard, but the keyboard type does not restrict what
                // setActivationCode receives.
                TextFieldWithLabelIcon(
                    label = stringResource(id = R.string.common_account_activation) + "*",
                    hint = stringResource(id = R.string.common_account_activation_txt),
                    labelIcon = QIcons.Info,
                    text = activationCodeState.value.activationCode,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    validationState = activationCodeState.value.validationState,
                    onTextChanged = inputViewModel::setActivationCode,
                    onLabelIconClick = remember(showActivationCodeBottomSheet) {
                        { showActivationCodeBottomSheet.value = true }
                    },
                    errorMessage = activationCodeErrorMessage
                )
            }

            if (uiState.value.isLoading) {
                // The dialog is shown for as long as isLoading stays true, and it is passed an
                // empty lambda.
                LoadingProgressDialog {}
            }

            if (showRegionBottomSheet.value) {
                // The current countryState index marks the selected row, a pick goes to
                // setCountry, and dismissing clears showRegionBottomSheet. Because the flag is
                // saveable, the sheet reappears after recreation until it is dismissed.
                RegionBottomSheet(
                    countryRegionCodeList = countryList,
                    onDismissRequest = remember(showRegionBottomSheet) {
                        { showRegionBottomSheet.value = false }
                    },
                    scope = coroutineScope,
                    sheetState = sheetState,
                    selectedRegionIndex = countryState.value.index,
                    onRegionSelected = inputViewModel::setCountry
                )
            }

            if (showHomeIdHelpBottomSheet.value) {
                // This help sheet shows the home ID title with its information text. Dismissing it
                // resets only showHomeIdHelpBottomSheet.
                HelpBottomSheet(
                    title = stringResource(id = R.string.common_account_home_id),
                    description = stringResource(id = R.string.site_id_information),
                    onDismissRequest = remember(showHomeIdHelpBottomSheet) {
                        { showHomeIdHelpBottomSheet.value = false }
                    },
                    scope = coroutineScope,
                    sheetState = sheetState
                )
            }

            if (showActivationCodeBottomSheet.value) {
                // This sheet is the activation-code counterpart of the home ID help sheet, with
                // its own flag and the shared sheet state.
                HelpBottomSheet(
                    title = stringResource(id = R.string.common_account_activation),
                    description = stringResource(id = R.string.activation_code_information),
                    onDismissRequest = remember(showActivationCodeBottomSheet) {
                        { showActivationCodeBottomSheet.value = false }
                    },
                    scope = coroutineScope,
                    sheetState = sheetState
                )
            }
        }
    )
}
