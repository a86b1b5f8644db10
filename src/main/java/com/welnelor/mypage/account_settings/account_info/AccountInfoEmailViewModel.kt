/*
 * Keeps the email typed on an account-info screen, checks its format on every change, and on
 * submit asks the cloud repository whether the address is free before saving the whole user
 * record. setEmail writes inputEmail, validationState and validationErrorType. updateEmail reads
 * those fields, so setEmail must already have run for the current text. The UI learns results from
 * isLoading in state and from the InvalidEmail or OnSuccessUpdateEmail side effects.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.ValidationUtil
import com.welnelor.design.validation.ValidationState
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class AccountInfoEmailViewModel @Inject constructor(
    private val cloudRepository: CloudRepository
) : BaseViewModel(), ContainerHost<AccountInfoEmailState, AccountInfoEmailSideEffect> {

    /**
     * The container starts from AccountInfoEmailState() defaults, and state changes only through
     * reduce calls below.
     */
    override val container = container<AccountInfoEmailState, AccountInfoEmailSideEffect>(AccountInfoEmailState())


    /**
     * The other profile fields are passed in because the update request carries the whole user
     * record, not just the email.
     */
    fun updateEmail(name: String,
                    formerEmail: String,
                    localPhoneCode: String ,
                    phoneNumber: String,
                    usageIndividualReport: Boolean,
                    directMarketing: Boolean) = intent {
        viewModelScope.launch {
            // Blank text or a Fail from setEmail posts InvalidEmail before any network call, and
            // isLoading is left untouched.
            if (state.inputEmail.isBlank() || state.validationState == ValidationState.Fail) {
                postSideEffect(AccountInfoEmailSideEffect.InvalidEmail)
                return@launch
            }

            if (state.inputEmail == formerEmail) {
                reduce {state.copy(isLoading = false)}
                postSideEffect(AccountInfoEmailSideEffect.OnSuccessUpdateEmail(state.inputEmail))
                return@launch
            }

            // isLoading stays true across both remote calls and is cleared on every outcome below.
            reduce { state.copy(isLoading = true) }
            if(checkEmailIsAvailable(state.inputEmail)){
                val request = UpdateUserInformationRequest(
                    directMarketing = directMarketing,
                    email = state.inputEmail,
                    localMpnNo = localPhoneCode,
                    mpnNo = phoneNumber,
                    userNm = name,
                    usageReport = usageIndividualReport
                )

                // On Error the loading flag clears but no side effect is posted.
                when (cloudRepository.putUserInformation(request)) {
                    is SourceResult.Error -> {
                        reduce { state.copy(isLoading = false) }
                    }
                    is SourceResult.Success -> {
                        reduce { state.copy(isLoading = false) }
                        postSideEffect(AccountInfoEmailSideEffect.OnSuccessUpdateEmail(state.inputEmail))
                    }
                }
            }
            else{
                // AlreadyUsed is shown both for a taken address and for a failed lookup, since
                // both make checkEmailIsAvailable return false.
                reduce {state.copy(isLoading = false, validationState = ValidationState.Fail, validationErrorType = EmailValidationError.AlreadyUsed) }
                postSideEffect(AccountInfoEmailSideEffect.InvalidEmail)
            }
        }
    }

    /**
     * blockingIntent applies the reduce before returning, so state follows each keystroke in
     * order.
     */
    fun setEmail(email: String) = blockingIntent {
        reduce {
            val validationState = ValidationUtil.checkEmailValidation(email)
            val error = when (validationState) {
                // Any validation state other than Fail maps to None.
                ValidationState.Fail -> EmailValidationError.InvalidFormat
                else -> EmailValidationError.None
            }
            state.copy(
                inputEmail = email,
                validationState = validationState,
                validationErrorType = error
            )
        }
    }

    // A failed lookup counts as unavailable
    private suspend fun checkEmailIsAvailable(email: String): Boolean {
        return when (val response = cloudRepository.getUserValidation(email)) {
            is SourceResult.Error -> {
                false
            }
            is SourceResult.Success -> {
                response.data.isValid
            }
        }
    }
}
