/*
 * Immutable state with a loading flag and a duplicate-free set of selected accounts.
 */
package com.welnelor.mypage.account_settings.family_sharing

import com.welnelor.domain.model.local.FamilyAccount

data class FamilySharingState(
    val isLoading: Boolean = false,
    val selectedAccountList: Set<FamilyAccount> = emptySet()
)
