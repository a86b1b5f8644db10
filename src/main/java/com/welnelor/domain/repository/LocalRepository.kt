package com.welnelor.domain.repository

import com.welnelor.domain.model.local.FamilyAccount

import kotlinx.coroutines.flow.Flow

interface LocalRepository {
    /**
     * A Flow of the full list, as opposed to the one-shot suspend lookups below.
     */
    val allFamilyAccounts: Flow<List<FamilyAccount>>

    /**
     * Both lookups return a non-null FamilyAccount. The signature has no null case for a missing
     * entry.
     */
    suspend fun getFamilyAccountByEmail(email: String) : FamilyAccount

    suspend fun getFamilyAccountById(id: String) : FamilyAccount

    suspend fun insertFamilyAccount(account: FamilyAccount)

    suspend fun updateFamilyAccount(account: FamilyAccount)

    suspend fun deleteFamilyAccount(account: FamilyAccount)

    suspend fun deleteAllFamilyAccounts()
}
