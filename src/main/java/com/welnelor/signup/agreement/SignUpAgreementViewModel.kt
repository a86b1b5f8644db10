/*
 * Keeps the sign-up terms agreement screen state in an Orbit container. On creation it loads the
 * user terms list for the stored language and location and splits it into required and optional
 * lists. It then tracks the terms the user has checked in two separate sets, which acceptAll and
 * changeAgreement rewrite through reduce without touching the loaded lists.
 */
package com.welnelor.signup.agreement

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.model.cloud.Terms
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class SignUpAgreementViewModel @Inject constructor(
    private val commonUseCase: CloudCommonUseCase,
    private val localUseCase: LocalUseCase
) : BaseViewModel(), ContainerHost<SignUpAgreementState, SignUpAgreementSideEffect> {
    override val container: Container<SignUpAgreementState, SignUpAgreementSideEffect> = container(SignUpAgreementState())
    val region = localUseCase.location
    val language: Language = localUseCase.language

    init {
        // Runs once per ViewModel instance, so the terms are loaded a single time.
        fetchTermsList()
    }

    // 모두 선택/해제
    fun acceptAll(agreed: Boolean): Job = intent {

        // Selecting all copies whatever lists are loaded at that moment, so calling it before the
        // fetch succeeds leaves both sets empty.
        reduce {
            state.copy(
                agreedRequiredTerms = if (!agreed) emptySet() else state.requiredTerms.toSet(),
                agreedOptionalTerms = if (!agreed) emptySet() else state.optionalTerms.toSet()
            )
        }
    }

    // 개별 체크
    fun changeAgreement(term: Terms, agreed: Boolean): Job = intent {
        // Adding a term that is already in the set, or removing one that is absent, leaves the set
        // unchanged.
        if (term.isRequired) {
            reduce { state.copy(agreedRequiredTerms = if (agreed) state.agreedRequiredTerms.plus(term) else state.agreedRequiredTerms.minus(term)) }
        } else {
            reduce { state.copy(agreedOptionalTerms = if (agreed) state.agreedOptionalTerms.plus(term) else state.agreedOptionalTerms.minus(term)) }
        }
    }

    // 약관 리스트 조회
    private fun fetchTermsList(): Job = intent {
        viewModelScope.launch {
            reduce { state.copy(loading = true) }
            when (val res = commonUseCase.getTermsList(TermsUserType.USER, language, localUseCase.location)) {
                is SourceResult.Success -> {
                    // Each term lands in exactly one list, split by isRequired, which
                    // changeAgreement also uses to pick its set.
                    reduce { state.copy(loading = false, requiredTerms = res.data.filter { it.isRequired }, optionalTerms = res.data.filterNot { it.isRequired }) }
                }
                is SourceResult.Error -> {
                    // The term lists keep their earlier values, and only the loading flag is
                    // cleared.
                    reduce { state.copy(loading = false) }
                }
            }
        }
    }


}
