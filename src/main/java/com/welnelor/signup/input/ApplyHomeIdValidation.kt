/*
 * Checks the home id in two stages: the local ValidationUtil result picks the branch, and only a
 * local Success leads to a suspending server check on the home id. Results are written into
 * _homeIdState through update, which changes only validationState and validationErrorType.
 */
package com.welnelor.signup.input

import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.remote.SourceResult
import com.welnelor.signup.util.constant.SignUpValidationError
import kotlinx.coroutines.flow.update

internal suspend fun SignUpInputViewModel.applyHomeIdValidation(state: HomeIDState) {
    val validationStatus = ValidationUtil.checkHomeIDValidation(state.homeId)
    // Any ValidationState other than these three leaves the state untouched.
    when (validationStatus) {
        ValidationState.Normal -> {
            // Only validationState is replaced, so the previous validationErrorType is kept.
            _homeIdState.update {
                it.copy(validationState = validationStatus)
            }
        }

        ValidationState.Fail -> {
            _homeIdState.update {
                it.copy(
                    validationState = validationStatus,
                    validationErrorType = SignUpValidationError.RegexInvalid
                )
            }
        }

        ValidationState.Success -> {
            //Regex 확인 후 서버 확인이 필요할 경우.
            when (val result =
                signUpUseCase.getSignUpHomeIdValidation(
                    homeId = state.homeId
                )) {
                is SourceResult.Success -> {
                    // isValid alone sets both fields: true gives Success with None, and false
                    // gives Fail with InCorrect.
                    _homeIdState.update {
                        it.copy(
                            validationState = if (result.data.isValid) ValidationState.Success else ValidationState.Fail,
                            validationErrorType = if (result.data.isValid) SignUpValidationError.None else SignUpValidationError.InCorrect
                        )
                    }
                }

                is SourceResult.Error -> {
                    // A failed call ends as Fail with Unknown, replacing the local Success.
                    _homeIdState.update {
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
