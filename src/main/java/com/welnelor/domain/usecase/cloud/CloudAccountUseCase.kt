/*
 * Forwards account recovery and deletion to CloudRepository: finding an id by e-mail, resetting a
 * password by id and e-mail, and deleting the account. Each returns the repository's SourceResult.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.model.cloud.DeleteUserAccount
import com.welnelor.domain.model.cloud.FindID
import com.welnelor.domain.model.cloud.ResetPassword
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CloudAccountUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun findID(email: String): SourceResult<FindID> = cloudRepository.getUserID(email)

    suspend fun resetPassword(id: String, email: String): SourceResult<ResetPassword> =
        cloudRepository.postUserResetPassword(id, email)

    /**
     * Takes no user argument, so the repository decides which account is deleted.
     */
    suspend fun deleteAccount(): SourceResult<DeleteUserAccount> =
        cloudRepository.deleteUserAccount()
}
