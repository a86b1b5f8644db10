/*
 * Checks the activation code in two stages: the local ValidationUtil result picks the branch, and
 * only a local Success leads to a suspending server check through signUpUseCase. Each outcome is
 * written into _activationCodeState through update, which changes only validationState and
 * validationErrorType.
 */
package com.welnelor.signup.input

import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.remote.SourceResult
import com.welnelor.signup.util.constant.SignUpValidationError
import kotlinx.coroutines.flow.update

internal suspend fun SignUpInputViewModel.applyActivationCodeValidation(state: ActivationCodeState) {
    val validationStatus = ValidationUtil.checkActivationCodeValidation(state.activationCode)
    // Any ValidationState other than these three leaves the state untouched.
    when (validationStatus) {
        ValidationState.Normal -> {
            // Only validationState is replaced, so the previous validationErrorType is kept.
            _activationCodeState.update {
                it.copy(validationState = validationStatus)
            }
        }

        ValidationState.Fail -> {
            _activationCodeState.update {
                it.copy(
                    validationState = validationStatus,
                    validationErrorType = SignUpValidationError.RegexInvalid
                )
            }
        }

        // The server check reads homeIdState at call time, so it uses whatever home id is current
        // then.
        ValidationState.Success -> {
            //Regex 확인 후 서버 확인이 필요할 경우.
            when (val result = signUpUseCase.getSignUpSiteIdAndActivationCodeValidation(
                siteId = homeIdState.value.homeId,
                activationCode = state.activationCode
            )) {
                is SourceResult.Success -> {
                    _activationCodeState.update {
                        // isValid alone sets both fields: true gives Success with None, and false
                        // gives Fail with InCorrect.
                        it.copy(
                            validationState = if (result.data.isValid) ValidationState.Success else ValidationState.Fail,
                            validationErrorType = if (result.data.isValid) SignUpValidationError.None else SignUpValidationError.InCorrect
                        )
                    }
                }

                is SourceResult.Error -> {
                    // A failed call ends as Fail with Unknown, replacing the local Success.
                    _activationCodeState.update {
                        it.copy(
                            validationState = ValidationState.Fail,
                            validationErrorType = SignUpValidationError.Unknown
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
