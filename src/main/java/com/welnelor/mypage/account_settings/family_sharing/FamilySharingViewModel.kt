/*
 * Keeps the set of selected family accounts as Orbit MVI state and deletes them through
 * LocalRepository. The select, unselect, select-all and clear intents each reduce a new set into
 * selectedAccountList. deleteAccounts reads that set, sets isLoading around the repository calls,
 * then posts DeleteAccountSuccess.
 */
package com.welnelor.mypage.account_settings.family_sharing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.domain.model.local.FamilyAccount
import com.welnelor.domain.repository.LocalRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
internal class FamilySharingViewModel @Inject constructor(
    private val localRepository: LocalRepository,
): ViewModel(), ContainerHost<FamilySharingState, FamilySharingSideEffect> {


    override val container : Container<FamilySharingState, FamilySharingSideEffect> = container(
        FamilySharingState()
    )

    /**
     * Adding to a set means selecting an account that is already selected leaves the state
     * unchanged.
     */
    fun selectAccount(account: FamilyAccount): Job = intent {
        reduce {
            state.copy(
                selectedAccountList = state.selectedAccountList + account
            )
        }
    }

    fun unselectAccount(account: FamilyAccount): Job = intent {
        reduce {
            state.copy(
                selectedAccountList = state.selectedAccountList - account
            )
        }
    }

    /**
     * Replaces the selection rather than merging into it, and duplicates collapse, so a list of a,
     * a, b yields the set a, b.
     */
    fun selectAllAccount(list: List<FamilyAccount>): Job = intent {
        reduce {
            state.copy(
                selectedAccountList = list.toSet()
            )
        }
    }

    fun clearSelectedAccounts(): Job = intent {
        reduce {
            state.copy(
                selectedAccountList = setOf()
            )
        }
    }

    fun deleteAccounts(): Job = intent {
        // With nothing selected, no loading state, deletion or side effect happens.
        if(state.selectedAccountList.isEmpty()) return@intent

        // The deletion runs in viewModelScope, so the returned Job can finish before the deletions
        // do.
        viewModelScope.launch {
            reduce {
                state.copy(isLoading = true)
            }

            // Accounts are deleted one at a time, in the set's iteration order.
            state.selectedAccountList.forEach {
                localRepository.deleteFamilyAccount(it)
            }

            reduce {
                state.copy(isLoading = false)
            }

            postSideEffect(FamilySharingSideEffect.DeleteAccountSuccess)
        }

    }
}
