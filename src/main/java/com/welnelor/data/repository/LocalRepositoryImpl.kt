/*
 * Stores and reads family accounts in the local Room database by passing each call to AccountDao
 * and converting with AccountMapper. Inserts go through a separate mapper (toNewAccount) from
 * updates and deletes (toAccount).
 */
package com.welnelor.data.repository

import com.welnelor.domain.model.local.FamilyAccount
import com.welnelor.domain.repository.LocalRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import local.room.AccountDao

import remote.mapper.local.AccountMapper

class LocalRepositoryImpl @Inject constructor(
    private val accountDao: AccountDao,
) : LocalRepository {
    override suspend fun insertFamilyAccount(account: FamilyAccount) {
        accountDao.insert(AccountMapper.toNewAccount(account))
    }

    /**
     * The DAO flow emits a whole list each time. Each emitted list is converted element by
     * element, so an empty table yields an empty list.
     */
    override fun getAllFamilyAccounts(): Flow<List<FamilyAccount>> =
        accountDao.getAll().map { it.map(AccountMapper::toFamilyAccount) }

    /**
     * If no row matches, findByEmail gives null and the method returns null without calling the
     * mapper. getFamilyAccountById below works the same way.
     */
    override suspend fun getFamilyAccountByEmail(email: String): FamilyAccount? =
        accountDao.findByEmail(email)?.let(AccountMapper::toFamilyAccount)

    override suspend fun getFamilyAccountById(id: String): FamilyAccount? =
        accountDao.findById(id)?.let(AccountMapper::toFamilyAccount)

    override suspend fun updateFamilyAccount(account: FamilyAccount) {
        accountDao.update(AccountMapper.toAccount(account))
    }

    override suspend fun deleteFamilyAccount(account: FamilyAccount) {
        accountDao.delete(AccountMapper.toAccount(account))
    }

    override suspend fun deleteAllFamilyAccounts() {
        accountDao.deleteAll()
    }

}
