/*
 * Sends an AC energy-policy configuration for a site through CloudRepository and returns its
 * SourceResult wrapping a Response.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.model.cloud.EnergyPolicyCaseSettingConfig
import com.welnelor.domain.remote.Response
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CloudSystemSettingUseCase @Inject constructor(
    private val cldRepository: CloudRepository
) {

    /**
     * Forwards to postAcCase1EnergyPolicyConfiguration, passing the request object unchanged.
     */
    suspend fun postAcEnergyPolicyConfiguration(siteId: String, request: EnergyPolicyCaseSettingConfig) : SourceResult<Response>
    = cldRepository.postAcCase1EnergyPolicyConfiguration(siteId, request)
}
