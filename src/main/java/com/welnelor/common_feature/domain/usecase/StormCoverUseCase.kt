/*
 * Passes storm cover requests straight to the injected CloudRepository and returns its Result
 * unchanged, so callers handle success and failure themselves.
 */
package com.welnelor.common_feature.domain.usecase

import com.welnelor.common_feature.domain.model.StormCoverAlerts
import com.welnelor.common_feature.domain.repository.CloudRepository
import javax.inject.Inject

class StormCoverUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun getStormCoverAlerts(): Result<StormCoverAlerts> {
        return cloudRepository.getStormCoverAlerts()
    }

    /**
     * Takes no arguments and returns Unit on success; any failure comes back inside the Result.
     */
    suspend fun setStormCoverAlertFlag(): Result<Unit> {
        return cloudRepository.postStormCoverAlertFlag()
    }

}
