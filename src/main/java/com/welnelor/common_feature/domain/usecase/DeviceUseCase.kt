/*
 * Singleton pass-through that hands back the cloud repository's device health Result unchanged,
 * failures included.
 */
package com.welnelor.common_feature.domain.usecase

import com.welnelor.common_feature.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun getDeviceHealth(): Result<Boolean> = cloudRepository.getDeviceHealthCheck()
}
