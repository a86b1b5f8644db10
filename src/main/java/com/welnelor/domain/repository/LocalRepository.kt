/*
 * Declares local storage of FamilyAccount records. getAllFamilyAccounts is a non-suspend Flow for
 * observing the whole set, while lookups and writes are one-shot suspend calls.
 */
package com.welnelor.domain.repository

import com.welnelor.domain.model.local.FamilyAccount

import kotlinx.coroutines.flow.Flow

interface LocalRepository {
    fun getAllFamilyAccounts(): Flow<List<FamilyAccount>>

    /**
     * Both lookups return null when no entry matches.
     */
    suspend fun getFamilyAccountByEmail(email: String) : FamilyAccount?

    suspend fun getFamilyAccountById(id: String) : FamilyAccount?

    suspend fun insertFamilyAccount(account: FamilyAccount)

    suspend fun updateFamilyAccount(account: FamilyAccount)

    suspend fun deleteFamilyAccount(account: FamilyAccount)

    suspend fun deleteAllFamilyAccounts()
}
