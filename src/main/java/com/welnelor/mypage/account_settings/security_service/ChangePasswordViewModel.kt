/*
 * Drives a change-password screen through an Orbit container. Input setters store typed text in
 * ChangePasswordState and run validation intents that set per-rule flags and an overall Normal,
 * Success or Fail state for the new and confirm fields. updatePassword first checks the current
 * password by signing in with the given userId. Only if that succeeds does it send the confirmed
 * value with the caller's profile fields through putUserInformation. The screen follows the
 * outcome through isLoading and the success or failure side effects.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val cloudRepository: CloudRepository,
) : BaseViewModel(), ContainerHost<ChangePasswordState, ChangePasswordSideEffect> {
    override val container: Container<ChangePasswordState, ChangePasswordSideEffect> = container(ChangePasswordState())

    /**
     * Both usageReport and directMarketing are false unless passed in.
     */
    fun updatePassword(userId: String, name: String, email: String, localPhoneCode: String, phoneNumber: String,  usageReport: Boolean = false, directMarketing: Boolean = false) = intent {
        // isLoading is set true here and cleared on sign-in failure and on a Success or Error
        // result from the update.
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // The current password must sign in before the new one is sent
            if (cloudRepository.postSignIn(SignInAccount(userId, state.inputCurrentPassword)) !is SourceResult.Success) {
                // Any sign-in result other than Success, not only an error, ends the flow here
                // with the failure effect, so the update request is never sent.
                reduce { state.copy(isLoading = false) }
                postSideEffect(ChangePasswordSideEffect.OnFailChangePassword)
                return@launch
            }
            // The confirmed new password is sent as the account password
            cloudRepository.putUserInformation(
                UpdateUserInformationRequest(
                    usageReport = usageReport,
                    email = email,
                    localMpnNo = localPhoneCode,
                    mpnNo = phoneNumber,
                    password = state.inputConfirmPassword,
                    directMarketing = directMarketing,
                    userNm = name
                )
            ).also {
                // Both handled branches clear isLoading before posting their effect, so loading
                // stops before the screen reacts to the outcome.
                when (it) {
                    is SourceResult.Success -> {
                        reduce { state.copy(isLoading = false) }
                        postSideEffect(ChangePasswordSideEffect.OnSuccessChangePassword)
                    }
                    is SourceResult.Error -> {
                        reduce { state.copy(isLoading = false) }
                        postSideEffect(ChangePasswordSideEffect.OnFailChangePassword)
                    }
                    else -> {}
                }
            }
        }
    }

    fun setCurrentPassword(currentPassword: String) = blockingIntent {
        reduce { state.copy(inputCurrentPassword = currentPassword) }
    }

    /**
     * Editing the new password also re-checks the confirm field, because the match depends on
     * inputPassword. Without this, typing "abcd1234!" into both fields and then changing the first
     * would leave confirm marked Success.
     */
    fun setPassword(password: String) = blockingIntent {
        reduce { state.copy(inputPassword = password) }
        checkPasswordValidation(password)
        checkConfirmPasswordValidation(state.inputConfirmPassword)
    }

    fun setConfirmPassword(confirmPassword: String) = blockingIntent {
        reduce { state.copy(inputConfirmPassword = confirmPassword) }
        checkConfirmPasswordValidation(confirmPassword)
    }

    /**
     * Each rule is written to state in its own reduce, and the overall result is then derived by
     * reading those three flags back. For "abc12!" the length is 6, which is outside 8..20, so the
     * result is Fail whatever the other two rules give.
     */
    private fun checkPasswordValidation(password: String) = intent {

        reduce {
            state.copy(
                passwordLengthValid = password.length in 8..20
            )
        }

        reduce {
            state.copy(
                passwordHasNumberAndLetter = (
                        ValidationUtil.checkPasswordNumAndLetterValidation(password) == ValidationState.Success
                        )
            )
        }

        reduce {
            state.copy(
                passwordHasSpecialChar = (
                        ValidationUtil.checkPasswordSpecialCharValidation(password) == ValidationState.Success
                        )
            )
        }

        // An empty field shows Normal rather than Fail, even though its flags are false, so
        // nothing is flagged before the user types.
        if (password.isEmpty()) reduce { state.copy(passwordValidationState = ValidationState.Normal) }
        else if (state.passwordLengthValid && state.passwordHasNumberAndLetter && state.passwordHasSpecialChar) {
            reduce { state.copy(passwordValidationState = ValidationState.Success) }
        }
        else {
            reduce { state.copy(passwordValidationState = ValidationState.Fail) }
        }

    }

    /**
     * An empty confirm shows Normal and an exact match with the stored inputPassword shows
     * Success. Anything else shows Fail, for example "abcd1234" against "abcd1234!".
     */
    private fun  checkConfirmPasswordValidation(password: String) = intent {
        if (password.isEmpty()) {
            reduce { state.copy(confirmPasswordValidationState = ValidationState.Normal) }
        }
        else if (password == state.inputPassword) {
            reduce { state.copy(confirmPasswordValidationState = ValidationState.Success) }
        }
        else {
            reduce { state.copy(confirmPasswordValidationState = ValidationState.Fail) }
        }
    }

}
