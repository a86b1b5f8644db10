/*
 * Renders the sign-up input step as a scrollable form in which each field reads one state flow
 * from SignUpInputViewModel and writes back through its setter on every text change, so the view
 * model holds all text and validation results. Each field turns its own validation error type into
 * a localized message, and the bottom button's enabled flag comes only from the view model's
 * combined validation flow. Three saveable booleans decide which modal sheet is composed (the
 * country-code picker or one of two help texts), and all three sheets share one sheet state. Side
 * effects are collected separately, and a successful sign-up navigates to the completion
 * destination.
 */
@file:JvmName("SignUpInputScreenKt")

package com.welnelor.signup.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.RootDestination
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.SignUpRootDestination
import com.welnelor.core.util.CountryCodeNumUtil
import com.welnelor.design.component.gray500
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QBottomButton
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.QRadioGroups
import com.welnelor.design.component.QTextField
import com.welnelor.design.component.QTextFieldButton
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.util.addFocusCleaner
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.constants.Region
import com.welnelor.signup.SignUpViewModel
import com.welnelor.signup.util.component.SignUpStepView
import com.welnelor.signup.util.constant.SignUpStep
import com.welnelor.signup.util.constant.SignUpValidationError
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.compose.collectSideEffect

// ---- SignupInputScreen ----

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpInputScreen(
    rootNavigation: RootNavigation,
    sharedViewModel: SignUpViewModel,
    inputViewModel: SignUpInputViewModel,
) {
    val focusManager: FocusManager = LocalFocusManager.current
    // Remembered across recompositions, so the form keeps its scroll position while field states
    // update on each keystroke.
    val scrollState: ScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // One sheet state is passed to the region sheet and to both help sheets, so whichever of them
    // is composed drives its show and hide through this same object.
    val bottomSheetState: SheetState = androidx.compose.material3.rememberModalBottomSheetState()

    // 국가코드 리스트
    val countryRegionCodeList =
        CountryCodeNumUtil.getCountryRegionCodeList(
            isUS =
                inputViewModel.location in listOf(Region.US, Region.DevUS, Region.StageUS),
            language = inputViewModel.language.code,
        )

    // ViewModel State
    val sideEffectState =
        inputViewModel.container.stateFlow.collectAsStateWithLifecycle().value
    // Each flow is collected with lifecycle awareness and unwrapped to its current value here, so
    // a change in any field state recomposes this screen body.
    val nameState = inputViewModel.nameState.collectAsStateWithLifecycle().value
    val idState = inputViewModel.idState.collectAsStateWithLifecycle().value
    val passwordState = inputViewModel.passwordState.collectAsStateWithLifecycle().value
    val confirmPasswordState =
        inputViewModel.confirmPasswordState.collectAsStateWithLifecycle().value
    val emailState = inputViewModel.emailState.collectAsStateWithLifecycle().value
    val countryState = inputViewModel.countryState.collectAsStateWithLifecycle().value
    val telephoneState = inputViewModel.telephoneState.collectAsStateWithLifecycle().value
    val homeIdState = inputViewModel.homeIdState.collectAsStateWithLifecycle().value
    val activationCodeState =
        inputViewModel.activationCodeState.collectAsStateWithLifecycle().value
    // Combined flag computed by the view model; the screen never checks the individual fields
    // itself before allowing account creation.
    val totalValidationState =
        inputViewModel.totalValidation.collectAsStateWithLifecycle().value

    // BottomSheet 표시 상태
    var isDropdownOpen by rememberSaveable { mutableStateOf(false) }
    // Like isDropdownOpen above, these flags are saved across configuration changes, so a help
    // sheet that was open is composed again after the activity is recreated.
    var isHomeIdDropdownOpen by rememberSaveable { mutableStateOf(false) }
    var isActivationCodeDropdownOpen by rememberSaveable { mutableStateOf(false) }

    // SideEffect Handler
    HandleSideEffect(
        viewModel = inputViewModel,
        navigateToSignUpComplete = {
            rootNavigation.navigateToSignUp(
                destination = SignUpRootDestination.Complete,
                backRoute = RootDestination.SignIn.name,
                inclusive = true,
            )
        },
    )

    // The content lambda's it is the PaddingValues left by the top and bottom bars, applied first
    // in the form Column's modifier chain.
    Scaffold(
        modifier =
            Modifier.addFocusCleaner(focusManager),
        topBar = {
            Column {
                // Back pops the navigation back stack directly without calling anything on the
                // view model.
                QToolBar(
                    title = stringResource(com.welnelor.design.R.string.common_account_create),
                    showBackButton = true,
                    onBackClick = {
                        rootNavigation.popBackStack()
                    },
                )
                // The step indicator is fixed at the Input step, and the view model's location is
                // passed along with it.
                SignUpStepView(
                    step = SignUpStep.Input,
                    region = inputViewModel.location,
                )
            }
        },
        bottomBar = {
            QBottomButton(
                text = stringResource(com.welnelor.design.R.string.common_account_create),
                onClick = CreateAccountAction(inputViewModel, sharedViewModel),
                enabled = totalValidationState,
            )
        },
    ) {
        // Modifier order matters: padding(it) sits before verticalScroll, so the bar insets stay
        // fixed, while the 32dp vertical padding comes after it and scrolls with the fields;
        // swapping the two changes which space moves.
        Column(
            modifier =
                Modifier
                    .padding(it)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(scrollState)
                    .padding(vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Name has a single fixed error text, and whether it shows depends only on the
            // validationState set by the view model.
            QTextField(
                label = "${stringResource(com.welnelor.design.R.string.common_account_name)}*",
                text = nameState.name,
                hint = stringResource(com.welnelor.design.R.string.common_account_name_txt),
                onTextChanged = { inputViewModel.setName(it) },
                errorMessage = stringResource(id = com.welnelor.design.R.string.validation_meesage_short),
                validationState = nameState.validationState,
            )

            // The ID message is chosen from validationErrorType, so one field can show different
            // texts for format, duplicate and unknown failures.
            QTextField(
                label = "${stringResource(com.welnelor.design.R.string.login_id)}*",
                text = idState.id,
                hint = stringResource(com.welnelor.design.R.string.common_account_create_txt),
                onTextChanged = { inputViewModel.setId(it) },
                errorMessage =
                    when (idState.validationErrorType) {
                        // RegexInvalid is split by the length flag: with a valid length the
                        // characters are at fault, so the text is followed by a newline and the
                        // literal set of allowed symbols (the \$ is an escaped dollar sign, not a
                        // string template); with an invalid length the general ID message is
                        // shown.
                        SignUpValidationError.RegexInvalid -> {
                            if (idState.isIdLengthValid) {
                                "${stringResource(com.welnelor.design.R.string.re_68)}\n!@#\$*()-_+,.~<>[]{}=|"
                            } else {
                                stringResource(com.welnelor.design.R.string.sign_up_error_message_id)
                            }
                        }

                        // AlreadyUse and Unknown use the same shared messages as the email field
                        // below.
                        SignUpValidationError.AlreadyUse -> {
                            stringResource(com.welnelor.design.R.string.sign_up_erorr_message_alreay_use)
                        }

                        SignUpValidationError.Unknown -> {
                            stringResource(com.welnelor.design.R.string.sign_up_erorr_message_unknown)
                        }

                        else -> {
                            // Any other error type yields null, so no error text is passed for it;
                            // AlreadyUseInInstaller, for example, lands here for the ID field.
                            null
                        }
                    },
                validationState = idState.validationState,
            )

            Column {
                // Unlike the other fields, no errorMessage is passed, so the checklist below is
                // the only place password rule failures are spelled out.
                QTextField(
                    label = "${stringResource(com.welnelor.design.R.string.login_pw)}*",
                    text = passwordState.password,
                    hint = stringResource(com.welnelor.design.R.string.common_account_pw_txt),
                    onTextChanged = {
                        inputViewModel.setPassword(it)
                    },
                    isPassword = true,
                    validationState = passwordState.validationState,
                )
                Spacer(modifier = Modifier.height(12.dp))

                // The three booleans come straight from the password state; with
                // isPasswordLengthValid true and the other two false, only the first row is
                // tinted.
                PasswordValidationListView(
                    characterValidation = passwordState.isPasswordLengthValid,
                    numAndLetterValidation =
                        passwordState.isPasswordHasNumberAndLetterValid,
                    specialCharacterValidation = passwordState.isPasswordHasSpecialCharValid,
                )
            }

            // The error text is fixed, and when it appears depends on
            // confirmPasswordState.validationState alone.
            QTextField(
                label =
                    "${stringResource(com.welnelor.design.R.string.change_password_confirm_label)}*",
                text = confirmPasswordState.confirmPassword,
                hint = stringResource(com.welnelor.design.R.string.common_account_pw_txt_re),
                onTextChanged = {
                    inputViewModel.setConfirmPassword(it)
                },
                isPassword = true,
                errorMessage = stringResource(id = com.welnelor.design.R.string.validation_message_not_same),
                validationState = confirmPasswordState.validationState,
            )

            // Uses the email keyboard type; the message mapping is the same as the ID field's,
            // plus an installer-specific case.
            QTextField(
                label = "${stringResource(com.welnelor.design.R.string.common_account_email)}*",
                text = emailState.email,
                hint = stringResource(com.welnelor.design.R.string.common_account_email_txt),
                onTextChanged = { inputViewModel.setEmail(it) },
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                    ),
                errorMessage =
                    when (emailState.validationErrorType) {
                        SignUpValidationError.RegexInvalid -> {
                            stringResource(com.welnelor.design.R.string.common_sign_invalid_3)
                        }

                        SignUpValidationError.AlreadyUse -> {
                            stringResource(com.welnelor.design.R.string.sign_up_erorr_message_alreay_use)
                        }

                        SignUpValidationError.Unknown -> {
                            stringResource(com.welnelor.design.R.string.sign_up_erorr_message_unknown)
                        }

                        // This case exists only in the email mapping; the ID field sends the same
                        // error type to null.
                        SignUpValidationError.AlreadyUseInInstaller -> {
                            stringResource(com.welnelor.design.R.string.sign_up_erorr_message_alreay_use_installer)
                        }

                        else -> {
                            // Unlisted error types give null, so no message is passed.
                            null
                        }
                    },
                validationState = emailState.validationState,
            )

            // The region button shows countryState.code, not the index; tapping it only sets
            // isDropdownOpen, and the country changes only when the sheet's Next button calls
            // setCountry.
            TelephoneWithRegionView(
                region = countryState.code,
                telephone = telephoneState.telephone,
                telephoneValidation = telephoneState.validationState,
                onTextChanged = { value -> inputViewModel.setTelephone(value) },
                onRegionClicked = {
                    isDropdownOpen = true
                },
            )

            // The info icon next to the label opens the home ID help sheet instead of changing any
            // field state.
            TextFieldWithLabelIcon(
                label = "${stringResource(com.welnelor.design.R.string.common_account_home_id)}*",
                labelIcon = QIcons.Info,
                onLabelIconClick = { isHomeIdDropdownOpen = true },
                text = homeIdState.homeId,
                hint = stringResource(com.welnelor.design.R.string.common_account_home_id_txt),
                onTextChanged = { inputViewModel.setHomeId(it) },
                validationState = homeIdState.validationState,
                errorMessage =
                    when (homeIdState.validationErrorType) {
                        // Three distinct error types collapse into one home ID message, while any
                        // other type gives null.
                        SignUpValidationError.RegexInvalid,
                        SignUpValidationError.InCorrect,
                        SignUpValidationError.Unknown,
                        -> {
                            stringResource(com.welnelor.design.R.string.sign_up_error_message_home_id)
                        }

                        else -> {
                            null
                        }
                    },
            )

            // Activation code uses a number keyboard and, like home ID, has an info icon that
            // opens its own help sheet.
            TextFieldWithLabelIcon(
                label = "${stringResource(com.welnelor.design.R.string.common_account_activation)}*",
                labelIcon = QIcons.Info,
                onLabelIconClick = { isActivationCodeDropdownOpen = true },
                text = activationCodeState.activationCode,
                hint = stringResource(com.welnelor.design.R.string.common_account_activation_txt),
                onTextChanged = {
                    inputViewModel.setActivationCode(it)
                },
                validationState = activationCodeState.validationState,
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                errorMessage =
                    when (activationCodeState.validationErrorType) {
                        // Unknown, RegexInvalid and InCorrect all show the same activation code
                        // message.
                        SignUpValidationError.Unknown,
                        SignUpValidationError.RegexInvalid,
                        SignUpValidationError.InCorrect,
                        -> stringResource(com.welnelor.design.R.string.sign_up_error_message_activation_code)

                        else -> {
                            null
                        }
                    },
            )
        }

        // 로딩화면 드로잉
        if (sideEffectState.isLoading) {
            // The dismiss request is an empty lambda, so the dialog stays until the view model's
            // isLoading turns false.
            LoadingProgressDialog(onDismissRequest = {})
        }

        // 국가코드 BottomSheet
        if (isDropdownOpen) {
            // The code list is rebuilt on each recomposition from the view model: the US list is
            // requested when location is US, DevUS or StageUS, together with the current language
            // code. Because the sheet is composed only while isDropdownOpen is true, each opening
            // starts from the current countryState.index.
            RegionBottomSheet(
                countryRegionCodeList = countryRegionCodeList,
                onDismissRequest = { isDropdownOpen = false },
                scope = coroutineScope,
                sheetState = bottomSheetState,
                selectedRegionIndex = countryState.index,
                onRegionSelected = { inputViewModel.setCountry(it) },
            )
        }

        // 홈ID 도움말
        if (isHomeIdDropdownOpen) {
            // Home ID and activation help differ only in title, description and the flag they
            // reset when dismissed.
            HelpBottomSheet(
                title = stringResource(com.welnelor.design.R.string.common_account_home_id),
                description = stringResource(com.welnelor.design.R.string.site_id_information),
                onDismissRequest = { isHomeIdDropdownOpen = false },
                scope = coroutineScope,
                sheetState = bottomSheetState,
            )
        }

        // 인증코드 도움말
        if (isActivationCodeDropdownOpen) {
            HelpBottomSheet(
                title = stringResource(com.welnelor.design.R.string.common_account_activation),
                description = stringResource(com.welnelor.design.R.string.activation_code_information),
                onDismissRequest = { isActivationCodeDropdownOpen = false },
                scope = coroutineScope,
                sheetState = bottomSheetState,
            )
        }
    }
}

/**
 * Lays out three fixed rule rows, indented 16dp, with the booleans mapped one-to-one to the
 * validation_password_1, _2 and _3 strings in that order.
 */
@Composable
fun PasswordValidationListView(
    characterValidation: Boolean,
    numAndLetterValidation: Boolean,
    specialCharacterValidation: Boolean,
) {
    Column(
        modifier =
            Modifier
                .padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PasswordValidationCheckView(
            validationCondition =
                stringResource(
                    id = com.welnelor.design.R.string.validation_password_1,
                ),
            isChecked = characterValidation,
        )
        PasswordValidationCheckView(
            validationCondition =
                stringResource(
                    id = com.welnelor.design.R.string.validation_password_2,
                ),
            isChecked = numAndLetterValidation,
        )
        PasswordValidationCheckView(
            validationCondition =
                stringResource(
                    id = com.welnelor.design.R.string.validation_password_3,
                ),
            isChecked = specialCharacterValidation,
        )
    }
}

/**
 * Draws one rule row: the same check drawable every time, tinted when isChecked and left in its
 * own colors otherwise, followed by gray 12sp text.
 */
@Composable
fun PasswordValidationCheckView(
    validationCondition: String,
    isChecked: Boolean,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = com.welnelor.design.R.drawable.ic_re_check_default),
            contentDescription = "Check",
            colorFilter =
                if (isChecked) {
                    // A qPrimary tint marks a satisfied rule; the null branch leaves the drawable
                    // untinted.
                    androidx.compose.ui.graphics.ColorFilter.tint(
                        MaterialTheme.colorScheme.qPrimary,
                    )
                } else {
                    null
                },
        )
        Spacer(modifier = Modifier.size(4.dp))
        QTextView(
            text = validationCondition,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.gray500,
        )
    }
}

/**
 * Stateless row: it only shows the values it is given and forwards the click and text events,
 * while the screen decides what they change.
 */
@Composable
fun TelephoneWithRegionView(
    region: String,
    telephone: String,
    telephoneValidation: ValidationState,
    onTextChanged: (String) -> Unit,
    onRegionClicked: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The weights 10 and 22 split the row's width after the 16dp gap. On a 320dp row, 304dp
        // remain, so the region button gets 95dp and the phone field 209dp.
        QTextFieldButton(
            modifier = Modifier.weight(10f),
            label = "${stringResource(com.welnelor.design.R.string.common_account_region)}*",
            text = region,
            trailingIcon = QIcons.ArrowRight,
            onClick = onRegionClicked,
        )
        // NumberPassword requests a digit keypad; the error text is fixed, and its display is
        // governed by telephoneValidation.
        QTextField(
            modifier = Modifier.weight(22f),
            label = "${stringResource(com.welnelor.design.R.string.common_account_tele)}*",
            text = telephone,
            hint = stringResource(com.welnelor.design.R.string.common_account_tele_txt),
            errorMessage = stringResource(id = com.welnelor.design.R.string.common_sign_invalid_4),
            onTextChanged = onTextChanged,
            validationState = telephoneValidation,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                ),
        )
    }
}

/**
 * Picks a country index locally and reports it only when Next is pressed, so closing the sheet any
 * other way leaves the view model's country unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegionBottomSheet(
    countryRegionCodeList: List<String>,
    onDismissRequest: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    selectedRegionIndex: Int,
    onRegionSelected: (Int) -> Unit,
) {
    // Initialised once from selectedRegionIndex while the sheet stays composed. Radio taps change
    // only this local value, and it survives configuration changes.
    var selected by rememberSaveable { mutableStateOf(selectedRegionIndex) }
    QBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        onDismissRequest = onDismissRequest,
        title = stringResource(com.welnelor.design.R.string.common_account_region),
        scope = scope,
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Weight 1f lets the radio list take the Column's remaining height ahead of the Next
            // button.
            QRadioGroups(
                modifier = Modifier.weight(1f),
                selectedRadioIndex = selected,
                itemLists = countryRegionCodeList,
                onSelectedItem = { selected = it },
            )
            // On Next, the local index is first reported through onRegionSelected, which calls
            // setCountry on the screen, and then the function that QBottomSheet passes into its
            // content is called.
            QButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(com.welnelor.design.R.string.next),
                onClick = {
                    selected.let {
                        onRegionSelected(it)
                    }
                    it()
                },
            )
        }
    }
}

/**
 * A plain sheet with a title and one block of left-aligned 14sp text; it holds no state of its
 * own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpBottomSheet(
    title: String,
    description: String,
    onDismissRequest: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
) {
    QBottomSheet(
        modifier = Modifier.fillMaxWidth(),
        onDismissRequest = onDismissRequest,
        title = title,
        scope = scope,
        sheetState = sheetState,
    ) {
        QTextView(
            modifier = Modifier.padding(16.dp),
            text = description,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Draws its own label row above a label-less QTextField, so a clickable icon can sit beside the
 * label text. Defaults allow callers to omit hint, validation, keyboard options and error text.
 */
@Composable
fun TextFieldWithLabelIcon(
    modifier: Modifier = Modifier,
    label: String,
    labelIcon: QIcon,
    onLabelIconClick: () -> Unit,
    text: String,
    hint: String = "",
    onTextChanged: (String) -> Unit,
    validationState: ValidationState = ValidationState.Normal,
    keyboardOptions: KeyboardOptions? = null,
    onKeyboardDoneClick: () -> Unit = {},
    errorMessage: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 라벨 영역
        Column(
            modifier =
                Modifier
                    .padding(bottom = 8.dp)
                    .then(modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 16dp leading spacer indents the label text.
                Spacer(modifier = Modifier.size(16.dp))
                QTextView(text = label, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.size(4.dp))
                // clip is applied before clickable, so the click indication is drawn inside the
                // rounded shape around the icon.
                Box(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(50))
                            .clickable { onLabelIconClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    QIcon(
                        icon = labelIcon,
                        iconSize = IconSize.SIZE_14,
                    )
                }
            }
        }

        // All input and validation parameters are forwarded unchanged; only the label is handled
        // here.
        QTextField(
            text = text,
            hint = hint,
            onTextChanged = onTextChanged,
            validationState = validationState,
            keyboardOptions = keyboardOptions,
            errorMessage = errorMessage,
        )
    }
}

/**
 * Orbit's collectSideEffect runs the block for each effect emitted by the view model's container.
 */
@Composable
fun HandleSideEffect(
    viewModel: SignUpInputViewModel,
    navigateToSignUpComplete: () -> Unit,
) {
    viewModel.collectSideEffect {
        // Only OnSuccessSignUp leads to an action; OnFailSignUp and any other effect do nothing
        // here.
        when (it) {
            SignUpInputSideEffect.OnFailSignUp -> {
            }

            SignUpInputSideEffect.OnSuccessSignUp -> {
                // Calls the lambda from SignUpInputScreen, which navigates to
                // SignUpRootDestination.Complete with SignIn's route name as backRoute and
                // inclusive set to true.
                navigateToSignUpComplete()
            }

            else -> {
            }
        }
    }
}
