/*
 * Gives access to realtime monitoring through CloudRepository: a suspend token fetch, a
 * callback-driven stream and a one-shot read. getRealtimeFlow returns nothing, so data arrives
 * only through onConnect, onReceive and onDisConnect, and disconnect ends the stream. This class
 * is not a Singleton, but it holds no state of its own.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.model.realtime.DaqToken
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject

class CldRealtimeUseCase @Inject constructor(
    private val cloudRepository: CloudRepository
) {

    suspend fun getRealtimeToken(deviceId: String): SourceResult<DaqToken> =
        cloudRepository.getRealtimeToken(deviceId)

    fun getRealtimeFlow(
        systemConfig: SystemConfig,
        siteId: String,
        onConnect: () -> Unit,
        onReceive: (CldRealtimeMonitoring) -> Unit,
        onDisConnect: () -> Unit,
    ) {
        cloudRepository.getRealtimeFlow(systemConfig, siteId, onConnect, onReceive, onDisConnect)
    }

    fun disconnect() {
        cloudRepository.disconnectRealtimeFlow()
    }

    /**
     * A single suspend request that returns one snapshot, outside the callback stream.
     */
    suspend fun getFoxEssRealtimeMonitoring(deviceId: String): SourceResult<CldRealtimeMonitoring> = cloudRepository.getFoxEssRealtimeMonitoring(deviceId)

}
