/*
 * Checks the email in two stages: the local ValidationUtil result picks the branch, and only a
 * local Success leads to a suspending server check on the email. Results are written into
 * _emailState through update, which changes only validationState and validationErrorType.
 */
package com.welnelor.signup.input

import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.remote.SourceResult
import com.welnelor.signup.util.constant.SignUpValidationError
import kotlinx.coroutines.flow.update

internal suspend fun SignUpInputViewModel.applyEmailValidation(state: EmailState) {
    val validationStatus = ValidationUtil.checkEmailValidation(state.email)
    // Any ValidationState other than these three leaves the state untouched.
    when (validationStatus) {
        ValidationState.Normal -> {
            // Only validationState is replaced, so the previous validationErrorType is kept.
            _emailState.update {
                it.copy(validationState = validationStatus)
            }
        }

        ValidationState.Fail -> {
            _emailState.update {
                it.copy(
                    validationState = validationStatus, validationErrorType = SignUpValidationError.RegexInvalid
                )
            }
        }

        ValidationState.Success -> {
            //Regex 확인 후 서버 확인이 필요할 경우.
            when (val result = signUpUseCase.checkSignUpEmailIdValidation(emailId = state.email)) {
                is SourceResult.Success -> {
                    _emailState.update {
                        // validationState follows isValid alone. The error type checks isInstaller
                        // first, so isInstaller true with isValid false gives Fail with
                        // AlreadyUseInInstaller, and isInstaller false with isValid false gives
                        // AlreadyUse.
                        it.copy(
                            validationState = if (result.data.isValid) ValidationState.Success else ValidationState.Fail,
                            validationErrorType = if (result.data.isInstaller) SignUpValidationError.AlreadyUseInInstaller
                            else if (result.data.isValid) SignUpValidationError.None
                            else SignUpValidationError.AlreadyUse
                        )
                    }
                }

                is SourceResult.Error -> {
                    // A failed call ends as Fail with Unknown, replacing the local Success.
                    _emailState.update {
                        it.copy(
                            validationState = ValidationState.Fail, validationErrorType = SignUpValidationError.Unknown
                        )
                    }
                }
            }
        }

        else -> {
            //do nothing
        }
    }
}
