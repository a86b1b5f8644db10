package com.welnelor.common_feature.energy_flow

import com.welnelor.common_domain.model.ConnectionState
import com.welnelor.common_domain.model.RealtimeState
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring

// Treated as offline when the realtime connection failed or monitoring is disabled.
fun realtimeMonitoringWithOffline(
    state: RealtimeState<CldRealtimeMonitoring>,
    monitoringEnabled: Boolean,
): Pair<CldRealtimeMonitoring, Boolean> =
     Pair(
        state.data ?: CldRealtimeMonitoring(),
        state.connectionState == ConnectionState.FAILURE || !monitoringEnabled,
    )
