/*
 * Runs the screen for setting a second password: two text inputs are validated live, and a submit
 * action sends the confirmed password together with the caller's profile fields to the cloud
 * repository. Each keystroke goes through setPassword or setConfirmPassword, which store the text
 * and queue the private check intents that write the rule flags and validation states into the
 * shared Orbit state. updatePassword reads those two validation states, so it only reaches the
 * server once both checks have produced Success. Results reach the UI as side effects, and
 * isLoading is set while the request is running.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class SetSecondPasswordViewModel @Inject constructor(
    private val cloudRepository: CloudRepository
) : BaseViewModel(),
    ContainerHost<SetSecondPasswordState, SetSecondPasswordSideEffect> {

    /**
     * Starts from a default SetSecondPasswordState, so both validation states begin at whatever
     * that class defaults them to until the first input arrives.
     */
    override val container = container<SetSecondPasswordState, SetSecondPasswordSideEffect>(
        SetSecondPasswordState()
    )

    fun updatePassword(
        name: String,
        email: String,
        localPhoneCode: String,
        phoneNumber: String,
        usageReport: Boolean = false,
        directMarketing: Boolean = false
    ): Job = intent {
        // Both states must be Success; an empty field leaves its state at Normal, so submitting
        // with either field blank also gets InvalidInputPassword.
        if (state.confirmPasswordValidationState != ValidationState.Success
            || state.passwordValidationState != ValidationState.Success
        ) {
            postSideEffect(SetSecondPasswordSideEffect.InvalidInputPassword)
            return@intent
        }
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // Sends inputConfirmPassword, which equalled inputPassword when the confirm state was
            // last set to Success.
            val result = cloudRepository.putUserInformation(
                UpdateUserInformationRequest(
                    userNm = name,
                    email = email,
                    localMpnNo = localPhoneCode,
                    mpnNo = phoneNumber,
                    password = state.inputConfirmPassword,
                    usageReport = usageReport,
                    directMarketing = directMarketing
                )
            )
            // SourceResult variants other than Success and Error post no side effect and leave
            // isLoading as it is.
            when (result) {
                is SourceResult.Success -> {
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(SetSecondPasswordSideEffect.OnSuccessSetSecondPassword)
                }

                is SourceResult.Error -> {
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(SetSecondPasswordSideEffect.OnFailSetSecondPassword)
                }
                else -> Unit
            }
        }
    }

    fun setPassword(password: String) = blockingIntent {
        reduce { state.copy(inputPassword = password) }
        checkPasswordValidation(password)
        // The confirm check runs again because its result depends on inputPassword: with confirm
        // "abcd1234!", changing the password to "abcd1234?" turns the confirm state from Success
        // to Fail.
        checkConfirmPasswordValidation(state.inputConfirmPassword)
    }

    fun setConfirmPassword(confirmPassword: String) = blockingIntent {
        reduce { state.copy(inputConfirmPassword = confirmPassword) }
        checkConfirmPasswordValidation(confirmPassword)
    }

    private fun checkPasswordValidation(password: String) = intent {
        // The length bound is inclusive, so 8 and 20 characters pass and 7 or 21 fail.
        reduce { state.copy(passwordLengthValid = password.length in 8..20) }
        reduce {
            state.copy(
                passwordHasNumberAndLetter = ValidationUtil.checkPasswordNumAndLetterValidation(password) == ValidationState.Success
            )
        }
        reduce {
            state.copy(
                passwordHasSpecialChar = ValidationUtil.checkPasswordSpecialCharValidation(password) == ValidationState.Success
            )
        }

        // The three rule flags are still written for an empty password so the checklist resets,
        // but the overall state becomes Normal rather than Fail.
        if (password.isEmpty()) {
            reduce { state.copy(passwordValidationState = ValidationState.Normal) }
            return@intent
        }

        // check Password's format validation
        if (state.passwordLengthValid
            && state.passwordHasNumberAndLetter
            && state.passwordHasSpecialChar
        ) {
            reduce {
                state.copy(
                    passwordValidationState = ValidationState.Success
                )
            }
        } else {
            reduce {
                state.copy(
                    passwordValidationState = ValidationState.Fail
                )
            }
        }
    }

    private fun checkConfirmPasswordValidation(password: String) = intent {
        // An empty confirmation is shown as Normal, not as a mismatch.
        if (password.isEmpty()) {
            reduce { state.copy(confirmPasswordValidationState = ValidationState.Normal) }
            return@intent
        }

        // check confirm password valid
        if (password == state.inputPassword) {
            reduce {
                state.copy(
                    confirmPasswordValidationState = ValidationState.Success
                )
            }
        } else {
            reduce {
                state.copy(
                    confirmPasswordValidationState = ValidationState.Fail
                )
            }
        }
    }
}
