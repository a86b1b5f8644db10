/*
 * Loads the user's terms list and keeps the choices for two optional agreements in an Orbit state
 * container. On creation it fetches the terms and splits them into required and optional lists.
 * The screen seeds the two flags with initOptionalTerms, flips them with changeOptionalAgreement,
 * and then saves them with updateOptionalTermsAgreement. A successful save posts a side effect
 * that carries the values that were sent; a failed save only clears the loading flag.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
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
class AgreementsViewModel @Inject constructor(
    private val commonUseCase: CloudCommonUseCase,
    private val localUseCase: LocalUseCase,
    private val cloudRepository: CloudRepository,
) : BaseViewModel(), ContainerHost<AgreementsState, AgreementsSideEffect> {
    /**
     * The state starts from the defaults of AgreementsState, and every later change goes through
     * reduce.
     */
    override val container: Container<AgreementsState, AgreementsSideEffect> = container(AgreementsState())

    init {
        // The terms request starts as soon as the view model is created, so the screen never has
        // to ask for it.
        fetchTermsList()
    }

    private fun fetchTermsList() = intent {
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // The request uses the USER terms type and the device language and location from
            // localUseCase.
            when (val result = commonUseCase.getTermsList(TermsUserType.USER, localUseCase.language, localUseCase.location)) {
                is SourceResult.Error -> reduce { state.copy(isLoading = false) }
                is SourceResult.Success -> reduce {
                    // The split is by isRequired, so each term lands in exactly one of the two
                    // lists.
                    state.copy(
                        isLoading = false,
                        requiredTerms = result.data.filter { it.isRequired },
                        optionalTerms = result.data.filter { !it.isRequired }
                    )
                }
            }
        }
    }

    fun updateOptionalTermsAgreement(email: String, name: String, localPhoneCode: String, phoneNumber: String) = intent {
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // Both flags are read before the request, so the side effect reports what was sent
            // even if a toggle changes state while the call runs.
            val sentIndividual = state.agreementOfIndividual
            val sentDirectMarketing = state.agreementOfDirectMarketing
            when (val result = cloudRepository.putUserInformation(
                UpdateUserInformationRequest(
                    directMarketing = sentDirectMarketing,
                    usageReport = sentIndividual,
                    email = email,
                    localMpnNo = localPhoneCode,
                    mpnNo = phoneNumber,
                    userNm = name
                )
            )) {
                is SourceResult.Error -> reduce { state.copy(isLoading = false) }
                is SourceResult.Success -> {
                    // The loading flag is cleared before the side effect is posted.
                    reduce { state.copy(isLoading = false) }
                    postSideEffect(AgreementsSideEffect.OnSuccessUpdateAgreements(sentIndividual, sentDirectMarketing))
                }
            }
        }
    }

    fun changeOptionalAgreement(index: Int) = intent {
        // Index 0 flips the individual flag and index 1 flips the direct marketing flag; any other
        // index leaves state unchanged.
        when (index) {
            0 -> reduce { state.copy(agreementOfIndividual = !state.agreementOfIndividual) }
            1 -> reduce { state.copy(agreementOfDirectMarketing = !state.agreementOfDirectMarketing) }
        }
    }

    /**
     * blockingIntent applies the seeded flags as the call runs, ahead of any later toggle.
     */
    fun initOptionalTerms(individual: Boolean, directMarketing: Boolean) = blockingIntent {
        reduce { state.copy(agreementOfIndividual = individual, agreementOfDirectMarketing = directMarketing) }
    }
}
