/*
 * Keeps one state flow per sign-up field, updates it from the screen's input, and combines the
 * fields into two readiness flags: one for the regular form and one for the social form. Name,
 * password, confirmation, country and telephone are validated at once inside their setters. ID,
 * e-mail, home ID and activation code are only stored by their setters; collectors started in init
 * wait for typing to pause and then pass the value to updateIdValidation or the matching apply
 * helper. The two create methods read the current field values, set isLoading in the Orbit
 * container around the use-case call, and post a success or failure side effect.
 */
package com.welnelor.signup.input

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.CountryCodeNumUtil
import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.constants.Region
import com.welnelor.domain.model.cloud.SocialAccount
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudSignUpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Hilt supplies both constructor arguments; localUseCase is not kept as a property and is read
 * only to set language and location at construction.
 */
@HiltViewModel
class SignUpInputViewModel @Inject constructor(
    localUseCase: LocalUseCase,
    internal val signUpUseCase: CloudSignUpUseCase,
) : BaseViewModel(),
    ContainerHost<SignUpInputState, SignUpInputSideEffect> {

    /**
     * Read once when the view model is built; location is later compared against the US regions in
     * setCountry.
     */
    val language = localUseCase.language
    /**
     * The Orbit container starts from a default SignUpInputState and carries the isLoading flag
     * and the sign-up side effects, separate from the per-field flows below.
     */
    override val container: Container<SignUpInputState, SignUpInputSideEffect> = container(SignUpInputState())
    val location = localUseCase.location

    private val _nameState = MutableStateFlow(NameState())
    val nameState = _nameState.asStateFlow()

    /**
     * Declared internal rather than private, so other code in the same module can update it, not
     * only this class.
     */
    internal val _idState = MutableStateFlow(IDState())
    val idState = _idState.asStateFlow()

    private val _passwordState = MutableStateFlow(PasswordState())
    val passwordState = _passwordState.asStateFlow()

    private val _confirmPasswordState = MutableStateFlow(ConfirmPasswordState())
    val confirmPasswordState = _confirmPasswordState.asStateFlow()

    internal val _emailState = MutableStateFlow(EmailState())
    val emailState = _emailState.asStateFlow()

    private val _countryState = MutableStateFlow(CountryState())
    val countryState = _countryState.asStateFlow()

    private val _telephoneState = MutableStateFlow(TelephoneState())
    val telephoneState = _telephoneState.asStateFlow()

    internal val _homeIdState = MutableStateFlow(HomeIDState())
    val homeIdState = _homeIdState.asStateFlow()

    internal val _activationCodeState = MutableStateFlow(ActivationCodeState())
    val activationCodeState = _activationCodeState.asStateFlow()

    // True only when every input field of the regular sign-up form is valid
    val totalValidation = combine(
        listOf(
            nameState,
            idState,
            passwordState,
            confirmPasswordState,
            emailState,
            countryState,
            telephoneState,
            homeIdState,
            activationCodeState
        )
    ) { states ->
        states.all { state ->
            when (state) {
                is NameState -> state.validationState == ValidationState.Success
                is IDState -> state.validationState == ValidationState.Success
                is PasswordState -> state.validationState == ValidationState.Success
                is ConfirmPasswordState -> state.validationState == ValidationState.Success
                is EmailState -> state.validationState == ValidationState.Success
                is CountryState -> state.validationState == ValidationState.Success
                is TelephoneState -> state.validationState == ValidationState.Success
                is HomeIDState -> state.validationState == ValidationState.Success
                is ActivationCodeState -> state.validationState == ValidationState.Success
                else -> false
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    // Social sign-up skips the ID, password and e-mail fields
    val socialTotalValidation = combine(
        listOf(
            nameState,
            countryState,
            telephoneState,
            homeIdState,
            activationCodeState
        )
    ) { states ->
        states.all { state ->
            when (state) {
                is NameState -> state.validationState == ValidationState.Success
                is CountryState -> state.validationState == ValidationState.Success
                is TelephoneState -> state.validationState == ValidationState.Success
                is HomeIDState -> state.validationState == ValidationState.Success
                is ActivationCodeState -> state.validationState == ValidationState.Success
                else -> false
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Each call launches a collector in viewModelScope that runs until the view model is cleared;
     * all four flows start with empty values, which the empty checks skip.
     */
    init {
        validateID()
        validateEmail()
        validateHomeId()
        validateActivationCode()
    }

    /**
     * The update inside does not suspend, so runBlocking finishes straight away, and the new state
     * is in the flow when the setter returns.
     */
    fun setName(inputName: String) = runBlocking {
        _nameState.update {
            NameState(
                name = inputName,
                validationState = ValidationUtil.checkNameValidation(inputName)
            )
        }
    }

    /**
     * A fresh IDState replaces the old one, so any earlier validation result goes back to
     * IDState's default until the debounced check in validateID runs.
     */
    fun setId(inputId: String) = runBlocking {
        _idState.update {
            IDState(id = inputId)
        }
    }

    /**
     * All three password rules are evaluated on every keystroke so the screen can show each rule's
     * flag on its own, even while the overall state is Normal.
     */
    fun setPassword(inputPassword: String) = runBlocking {
        _passwordState.update {
            val isCharCount = ValidationUtil.checkPasswordCharCountValidation(inputPassword) == ValidationState.Success
            val isNumAndLetter = ValidationUtil.checkPasswordNumAndLetterValidation(inputPassword) == ValidationState.Success
            val isSpecialChar = ValidationUtil.checkPasswordSpecialCharValidation(inputPassword) == ValidationState.Success

            PasswordState(
                password = inputPassword,
                isPasswordLengthValid = isCharCount,
                isPasswordHasNumberAndLetterValid = isNumAndLetter,
                isPasswordHasSpecialCharValid = isSpecialChar,
                validationState = if (inputPassword.isEmpty()) ValidationState.Normal
                else {
                    // The password reaches Success only when all three rules pass; a non-empty
                    // password that misses any rule is Fail.
                    if (isCharCount && isNumAndLetter && isSpecialChar) ValidationState.Success
                    else ValidationState.Fail
                }
            )
        }
        // The confirmation is checked again against the new password. For example, if both fields
        // hold the same text and the password then gets one more character, the confirmation turns
        // Fail without being edited.
        _confirmPasswordState.update {
            ConfirmPasswordState(
                confirmPassword = it.confirmPassword,
                validationState =
                if (it.confirmPassword.isEmpty()) ValidationState.Normal
                else if (it.confirmPassword == inputPassword) ValidationState.Success
                else ValidationState.Fail
            )
        }
    }

    /**
     * An empty confirmation is Normal rather than Fail, so an untouched field does not show an
     * error.
     */
    fun setConfirmPassword(inputConfirmPassword: String) = runBlocking {
        _confirmPasswordState.update {
            ConfirmPasswordState(
                confirmPassword = inputConfirmPassword,
                validationState =
                if (inputConfirmPassword.isEmpty()) ValidationState.Normal
                else {
                    // The check compares against the password as it is at this moment, and it runs
                    // again from setPassword when the password changes.
                    if (inputConfirmPassword == _passwordState.value.password) ValidationState.Success
                    else ValidationState.Fail
                }
            )
        }
    }

    fun setEmail(inputEmail: String) = runBlocking {
        _emailState.update {
            EmailState(email = inputEmail)
        }
    }

    /**
     * The index is turned into a dialling code using a US or non-US region list, chosen by whether
     * location is StageUS, DevUS or US.
     */
    fun setCountry(countryIndex: Int) = runBlocking {
        val regionCode = CountryCodeNumUtil.getCountryRegionCode(
            isUS = listOf(Region.StageUS, Region.DevUS, Region.US).contains(location),
            selectedRegionIndex = countryIndex
        )
        // The code is always stored with a leading "+", so an empty region code is stored as "+"
        // with validation Normal, which keeps both totals false.
        _countryState.update {
            CountryState(
                index = countryIndex,
                code = "+$regionCode",
                validationState = if (regionCode.isEmpty()) ValidationState.Normal else ValidationState.Success
            )
        }
    }

    /**
     * ValidationUtil decides the telephone result directly, with no debounce, unlike the ID and
     * e-mail fields.
     */
    fun setTelephone(inputTelephone: String) = runBlocking {
        _telephoneState.update {
            TelephoneState(
                telephone = inputTelephone,
                validationState = ValidationUtil.checkTelephoneValidation(inputTelephone)
            )
        }
    }

    fun setHomeId(inputHomeId: String) = runBlocking {
        _homeIdState.update {
            HomeIDState(homeId = inputHomeId)
        }
    }

    fun setActivationCode(inputActivationCode: String) = runBlocking {
        _activationCodeState.update {
            ActivationCodeState(activationCode = inputActivationCode)
        }
    }

    /**
     * ID checking is debounced, unlike the name and password setters.
     */
    private fun validateID() {
        viewModelScope.launch {
            // Only a value that stays unchanged for 650 ms is checked, and collectLatest cancels a
            // check still in progress when a newer ID arrives. For example, typing "abc" quickly
            // leads to one check, for "abc".
            idState.debounce(650).collectLatest { state ->
                if (state.id.isEmpty()) return@collectLatest
                updateIdValidation(state)
            }
        }
    }

    /**
     * E-mail checking follows the same debounce pattern as the ID, with a 500 ms pause.
     */
    private fun validateEmail() {
        viewModelScope.launch {
            // A cleared e-mail is skipped here, so its validation stays at the default that
            // setEmail set.
            emailState.debounce(500).collectLatest { state ->
                if (state.email.isEmpty()) return@collectLatest
                applyEmailValidation(state)
            }
        }
    }

    /**
     * Home ID checking uses the same 500 ms debounce, and an empty value is skipped.
     */
    private fun validateHomeId() {
        viewModelScope.launch {
            homeIdState.debounce(500).collectLatest { state ->
                if (state.homeId.isEmpty()) return@collectLatest
                applyHomeIdValidation(state)
            }
        }
    }

    /**
     * Activation codes are debounced for 500 ms too, so a code being typed is not checked at every
     * keystroke.
     */
    private fun validateActivationCode() {
        viewModelScope.launch {
            activationCodeState.debounce(500).collectLatest { state ->
                if (state.activationCode.isEmpty()) return@collectLatest
                applyActivationCodeValidation(state)
            }
        }
    }

    /**
     * SignUp
     */
    fun createAccount(
        individualUsageAgreement: Boolean,
        directMarketingAgreement: Boolean
    ) = intent {
        // The work is launched in viewModelScope from inside the intent, and the field values are
        // read when the call to signUp is built, not when the user taps. totalValidation is not
        // consulted here.
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // The use case returns a Boolean, which alone chooses between the two side effects.
            val isSuccess = signUpUseCase.signUp(
                name = nameState.value.name,
                id = idState.value.id,
                password = passwordState.value.password,
                email = emailState.value.email,
                countryNum = countryState.value.code,
                telephone = telephoneState.value.telephone,
                homeId = homeIdState.value.homeId,
                activationCode = activationCodeState.value.activationCode,
                individualUsageAgreement = individualUsageAgreement,
                directMarketingAgreement = directMarketingAgreement
            )
            // isLoading is cleared before the side effect is posted, so the screen is no longer in
            // its loading state when it reacts to the result.
            reduce { state.copy(isLoading = false) }
            postSideEffect(
                if (isSuccess) SignUpInputSideEffect.OnSuccessSignUp
                else SignUpInputSideEffect.OnFailSignUp
            )
        }
    }

    /**
     * The social variant sends socialAccount in place of ID, password and e-mail, matching the
     * five fields that socialTotalValidation checks.
     */
    fun createSocialAccount(
        socialAccount: SocialAccount,
        individualUsageAgreement: Boolean,
        directMarketingAgreement: Boolean
    ) = intent {
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            val isSuccess = signUpUseCase.socialSignUp(
                socialAccount = socialAccount,
                name = nameState.value.name,
                countryNum = countryState.value.code,
                telephone = telephoneState.value.telephone,
                homeId = homeIdState.value.homeId,
                activationCode = activationCodeState.value.activationCode,
                individualUsageAgreement = individualUsageAgreement,
                directMarketingAgreement = directMarketingAgreement
            )
            // As in createAccount, loading ends before the result side effect is posted.
            reduce { state.copy(isLoading = false) }
            postSideEffect(
                if (isSuccess) SignUpInputSideEffect.OnSuccessSignUp
                else SignUpInputSideEffect.OnFailSignUp
            )
        }
    }
}
