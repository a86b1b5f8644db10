/*
 * Validates a sign-up ID and writes the outcome into the _idState flow of SignUpInputViewModel.
 * Local length and format checks run first. Only when both succeed does it ask signUpUseCase
 * whether the ID can be used, and it maps that remote result to a validation state and error type.
 */
package com.welnelor.signup.input

import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.remote.SourceResult
import com.welnelor.signup.util.constant.SignUpValidationError
import kotlinx.coroutines.flow.update

internal suspend fun SignUpInputViewModel.updateIdValidation(idState: IDState) {
    val idLengthValidationState = ValidationUtil.checkUserIDLengthValidation(idState.id)
    val idFormatValidationState = ValidationUtil.checkUserIDValidation(idState.id)
    when {
        // A length failure wins over a format failure, so a malformed short ID reports
        // isIdLengthValid false. Both local failures use RegexInvalid.
        idLengthValidationState == ValidationState.Fail -> {
            _idState.update {
                it.copy(
                    isIdLengthValid = false,
                    validationState = idLengthValidationState,
                    validationErrorType = SignUpValidationError.RegexInvalid
                )
            }
        }
        idFormatValidationState == ValidationState.Fail -> {
            _idState.update {
                it.copy(
                    isIdLengthValid = true,
                    validationState = idFormatValidationState,
                    validationErrorType = SignUpValidationError.RegexInvalid
                )
            }
        }
        // The length flag is written before the remote call suspends, and the validation state
        // changes only once the result arrives.
        idLengthValidationState == ValidationState.Success &&
            idFormatValidationState == ValidationState.Success -> {
            _idState.update { it.copy(isIdLengthValid = true) }
            signUpUseCase.checkSignUpEmailIdValidation(idState.id).also { signUpUser ->
                when (signUpUser) {
                    is SourceResult.Success -> {
                        _idState.update {
                            // A successful response with isValid false means the ID is taken,
                            // which maps to AlreadyUse.
                            val isIdValid = signUpUser.data.isValid
                            it.copy(
                                validationState = if (isIdValid) ValidationState.Success else ValidationState.Fail,
                                validationErrorType = if (isIdValid) SignUpValidationError.None else SignUpValidationError.AlreadyUse
                            )
                        }
                    }
                    is SourceResult.Error -> {
                        // A failed remote call marks the field Fail with Unknown, while
                        // isIdLengthValid stays true.
                        _idState.update {
                            it.copy(
                                validationState = ValidationState.Fail,
                                validationErrorType = SignUpValidationError.Unknown
                            )
                        }
                    }
                }
            }
        }
        else -> {
            // Reached when neither check failed but the two did not both succeed, and
            // isIdLengthValid keeps its previous value.
            _idState.update {
                it.copy(
                    validationState = ValidationState.Normal,
                    validationErrorType = SignUpValidationError.None
                )
            }
        }
    }
}
