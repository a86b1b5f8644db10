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

@HiltViewModel
class SignUpInputViewModel @Inject constructor(
    localUseCase: LocalUseCase,
    private val signUpUseCase: CloudSignUpUseCase,
) : BaseViewModel(),
    ContainerHost<SignUpInputState, SignUpInputSideEffect> {

    val language = localUseCase.getLanguage()
    /**
     * The location is read once at construction; setCountry uses it on every call.
     */
    override val container: Container<SignUpInputState, SignUpInputSideEffect> = container(SignUpInputState())
    val location = localUseCase.getLocation()

    private val _nameState = MutableStateFlow(NameState())
    val nameState = _nameState.asStateFlow()

    private val _idState = MutableStateFlow(IDState())
    val idState = _idState.asStateFlow()

    private val _passwordState = MutableStateFlow(PasswordState())
    val passwordState = _passwordState.asStateFlow()

    private val _confirmPasswordState = MutableStateFlow(ConfirmPasswordState())
    val confirmPasswordState = _confirmPasswordState.asStateFlow()

    private val _emailState = MutableStateFlow(EmailState())
    val emailState = _emailState.asStateFlow()

    private val _countryState = MutableStateFlow(CountryState())
    val countryState = _countryState.asStateFlow()

    private val _telephoneState = MutableStateFlow(TelephoneState())
    val telephoneState = _telephoneState.asStateFlow()

    private val _homeIdState = MutableStateFlow(HomeIDState())
    val homeIdState = _homeIdState.asStateFlow()

    private val _activationCodeState = MutableStateFlow(ActivationCodeState())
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
                is NameState -> state.nameValidation == ValidationState.Success
                is IDState -> state.idValidation == ValidationState.Success
                is PasswordState -> state.passwordValidation == ValidationState.Success
                is ConfirmPasswordState -> state.passwordConfirmValidation == ValidationState.Success
                is EmailState -> state.emailValidation == ValidationState.Success
                is CountryState -> state.countryValidation == ValidationState.Success
                is TelephoneState -> state.telephoneValidation == ValidationState.Success
                is HomeIDState -> state.homeIdValidation == ValidationState.Success
                is ActivationCodeState -> state.activationCodeValidation == ValidationState.Success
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
                is NameState -> state.nameValidation == ValidationState.Success
                is CountryState -> state.countryValidation == ValidationState.Success
                is TelephoneState -> state.telephoneValidation == ValidationState.Success
                is HomeIDState -> state.homeIdValidation == ValidationState.Success
                is ActivationCodeState -> state.activationCodeValidation == ValidationState.Success
                else -> false
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * These checks must start here because none of the four setters validates its own field.
     * Initializers and init blocks run in textual order, so this block has to stay below the state
     * flows it reads.
     */
    init {
        validateID()
        validateEmail()
        validateHomeId()
        validateActivationCode()
    }

    /**
     * update does not suspend, so runBlocking returns as soon as the new state is set.
     */
    fun setName(inputName: String) = runBlocking {
        _nameState.update {
            NameState(
                name = inputName,
                nameValidation = ValidationUtil.checkNameValidation(inputName)
            )
        }
    }

    fun setId(inputId: String) = runBlocking {
        _idState.update {
            // This replaces the whole state, so any earlier duplication result is dropped until
            // the debounced check in validateID runs again.
            IDState(id = inputId)
        }
    }

    fun setPassword(inputPassword: String) = runBlocking {
        _passwordState.update {
            val isCharCount = ValidationUtil.checkPasswordCharCountValidation(inputPassword) == ValidationState.Success
            val isNumAndLetter = ValidationUtil.checkPasswordNumAndLetterValidation(inputPassword) == ValidationState.Success
            val isSpecialChar = ValidationUtil.checkPasswordSpecialCharValidation(inputPassword) == ValidationState.Success

            PasswordState(
                password = inputPassword,
                isCharCount = isCharCount,
                isNumAndLetter = isNumAndLetter,
                isSpecialChar = isSpecialChar,
                passwordValidation = if (inputPassword.isEmpty()) ValidationState.Normal
                else {
                    // All three password rules must hold for Success. An empty password stays
                    // Normal, so an untouched field is not shown as failed.
                    if (isCharCount && isNumAndLetter && isSpecialChar) ValidationState.Success
                    else ValidationState.Fail
                }
            )
        }
    }

    fun setConfirmPassword(inputConfirmPassword: String) = runBlocking {
        _confirmPasswordState.update {
            ConfirmPasswordState(
                confirmPassword = inputConfirmPassword,
                passwordConfirmValidation =
                if (inputConfirmPassword.isEmpty()) ValidationState.Normal
                else {
                    // The check compares against the password as it is at this moment, and it runs
                    // only when the confirm text changes.
                    if (inputConfirmPassword == _passwordState.value.password) ValidationState.Success
                    else ValidationState.Fail
                }
            )
        }
    }

    fun setEmail(inputEmail: String) = runBlocking {
        _emailState.update {
            // This replaces the whole state, so the previous duplication result is cleared until
            // validateEmail finishes.
            EmailState(email = inputEmail)
        }
    }

    fun setCountry(countryIndex: Int) = runBlocking {
        // All three US regions (stage, dev and production) use the US code list.
        val regionCode = CountryCodeNumUtil.getCountryRegionCode(
            isUsRegion = listOf(Region.StageUS, Region.DevUS, Region.US).contains(location),
            index = countryIndex
        )
        _countryState.update {
            // Region code "1" gives countryNum "+1". An empty code still stores "+" but leaves the
            // field Normal, so totalValidation stays false.
            CountryState(
                countryIndex = countryIndex,
                countryNum = "+$regionCode",
                countryValidation = if (regionCode.isEmpty()) ValidationState.Normal else ValidationState.Success
            )
        }
    }

    fun setTelephone(inputTelephone: String) = runBlocking {
        _telephoneState.update {
            TelephoneState(
                telephone = inputTelephone,
                telephoneValidation = ValidationUtil.checkTelephoneValidation(inputTelephone)
            )
        }
    }

    fun setHomeId(inputHomeId: String) = runBlocking {
        _homeIdState.update {
            // This replaces the whole state; validateHomeId sets the validation after the
            // debounce.
            HomeIDState(homeId = inputHomeId)
        }
    }

    fun setActivationCode(inputActivationCode: String) = runBlocking {
        _activationCodeState.update {
            // This replaces the whole state; validateActivationCode sets the validation after the
            // debounce.
            ActivationCodeState(activationCode = inputActivationCode)
        }
    }

    private fun validateID() {
        viewModelScope.launch {
            // collectLatest cancels a check still in flight when a newer ID arrives, so only the
            // last typed value within 650 ms reaches the server.
            idState.debounce(650).collectLatest { state ->
                if (state.id.isEmpty()) return@collectLatest
                val isDuplicated = signUpUseCase.checkDuplicateID(state.id)
                _idState.update {
                    it.copy(
                        checkDuplication = isDuplicated,
                        idValidation = if (isDuplicated) ValidationState.Fail else ValidationState.Success
                    )
                }
            }
        }
    }

    private fun validateEmail() {
        viewModelScope.launch {
            emailState.debounce(500).collectLatest { state ->
                if (state.email.isEmpty()) return@collectLatest
                val isDuplicated = signUpUseCase.checkDuplicateEmail(state.email)
                _emailState.update {
                    it.copy(
                        checkDuplication = isDuplicated,
                        emailValidation = if (isDuplicated == false) ValidationState.Success else ValidationState.Fail
                    )
                }
            }
        }
    }

    private fun validateHomeId() {
        viewModelScope.launch {
            homeIdState.debounce(500).collectLatest { state ->
                if (state.homeId.isEmpty()) return@collectLatest
                val isDuplicated = signUpUseCase.checkDuplicateHomeId(state.homeId)
                _homeIdState.update {
                    it.copy(
                        checkDuplication = isDuplicated,
                        homeIdValidation = if (isDuplicated == false) ValidationState.Success else ValidationState.Fail
                    )
                }
            }
        }
    }

    private fun validateActivationCode() {
        viewModelScope.launch {
            activationCodeState.debounce(500).collectLatest { state ->
                if (state.activationCode.isEmpty()) return@collectLatest
                val isValid = signUpUseCase.checkActivationCode(state.activationCode, homeIdState.value.homeId)
                _activationCodeState.update {
                    it.copy(
                        activationCodeValidation = if (isValid) ValidationState.Success else ValidationState.Fail
                    )
                }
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
        // The fields are read as they are at call time. totalValidation is not checked here, so
        // the caller must gate on it.
        viewModelScope.launch {
            // isLoading is set before the request and cleared after it returns, before the side
            // effect is posted.
            reduce { state.copy(isLoading = true) }
            val isSuccess = signUpUseCase.signUp(
                name = nameState.value.name,
                id = idState.value.id,
                password = passwordState.value.password,
                email = emailState.value.email,
                countryNum = countryState.value.countryNum,
                telephone = telephoneState.value.telephone,
                homeId = homeIdState.value.homeId,
                activationCode = activationCodeState.value.activationCode,
                individualUsageAgreement = individualUsageAgreement,
                directMarketingAgreement = directMarketingAgreement
            )
            reduce { state.copy(isLoading = false) }
            postSideEffect(
                if (isSuccess) SignUpInputSideEffect.SignUpSuccess
                else SignUpInputSideEffect.SignUpFail
            )
        }
    }

    fun createSocialAccount(
        socialAccount: SocialAccount,
        individualUsageAgreement: Boolean,
        directMarketingAgreement: Boolean
    ) = intent {
        // Social sign-up sends no ID, password or e-mail; socialTotalValidation covers the
        // remaining fields.
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            val isSuccess = signUpUseCase.socialSignUp(
                socialAccount = socialAccount,
                name = nameState.value.name,
                countryNum = countryState.value.countryNum,
                telephone = telephoneState.value.telephone,
                homeId = homeIdState.value.homeId,
                activationCode = activationCodeState.value.activationCode,
                individualUsageAgreement = individualUsageAgreement,
                directMarketingAgreement = directMarketingAgreement
            )
            // isLoading is cleared before the result is posted, so the screen leaves its loading
            // state first.
            reduce { state.copy(isLoading = false) }
            postSideEffect(
                if (isSuccess) SignUpInputSideEffect.SignUpSuccess
                else SignUpInputSideEffect.SignUpFail
            )
        }
    }
}
