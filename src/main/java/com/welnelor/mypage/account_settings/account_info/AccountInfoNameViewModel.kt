/*
 * Holds the name-edit screen's state in an Orbit container. setName stores the typed name with its
 * validation result, and updateName sends that name with the caller's contact and consent fields
 * to the cloud repository. On success it posts a side effect carrying the saved name; on error it
 * only clears the loading flag.
 */
package com.welnelor.mypage.account_settings.account_info

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.ValidationUtil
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
class AccountInfoNameViewModel @Inject constructor(
    private val cloudRepository: CloudRepository,
) : BaseViewModel(),
    ContainerHost<AccountInfoNameState, AccountInfoNameSideEffect> {
    override val container = container<AccountInfoNameState, AccountInfoNameSideEffect>(AccountInfoNameState())

    /**
     * blockingIntent applies this reduce before returning, so each keystroke's name and validation
     * are in state before the next one arrives.
     */
    fun setName(name: String) = blockingIntent {
        reduce {
            state.copy(
                inputName = name,
                nameValidationState = ValidationUtil.checkNameValidation(name)
            )
        }
    }

    fun updateName(
        email: String, localPhoneCode: String,
        phoneNumber: String, usageIndividualReport: Boolean, directMarketing: Boolean
    ) = intent {
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // userNm is read from state.inputName, so setName must run first; every other field is
            // passed through exactly as the caller gave it.
            val params = UpdateUserInformationRequest(
                directMarketing = directMarketing,
                email = email,
                localMpnNo = localPhoneCode,
                mpnNo = phoneNumber,
                usageReport = usageIndividualReport,
                userNm = state.inputName
            )
            val response = cloudRepository.putUserInformation(params)
            // No side effect is posted here, so the screen only sees loading end.
            if (response is SourceResult.Error) {
                reduce { state.copy(isLoading = false) }
                return@launch
            }
            if (response is SourceResult.Success) {
                reduce { state.copy(isLoading = false) }
                // The name is read after the reduce, so it is the name that was just sent.
                postSideEffect(AccountInfoNameSideEffect.OnSuccessUpdateName(state.inputName))
                return@launch
            }
        }

    }
}
