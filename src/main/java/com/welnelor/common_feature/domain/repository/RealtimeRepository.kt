/*
 * Contract for a live data source: deviceHealth holds the latest health value as a StateFlow, and
 * observeData and observeDeviceStatus hand out streams, while enter and leave each take a name.
 */
package com.welnelor.common_feature.domain.repository

import com.welnelor.common_domain.model.RealtimeState
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface RealtimeRepository {

    val deviceHealth: StateFlow<Boolean>

    fun start()
    fun observeData(): Flow<RealtimeState<CldRealtimeMonitoring>>
    fun observeDeviceStatus(): Flow<Boolean>
    fun enter(name: String)
    fun leave(name: String)
    fun stop()
    fun restart()
}
