/*
 * Converts three shapes of realtime monitoring payload, plus a raw token string, into the app's
 * domain models. Each toCldRealtimeMonitoring overload reads the same quantities from a different
 * response type and applies the same rules. One system-configuration flag drives every power
 * conversion through RealtimeUtil. Grid power is zeroed when the grid status is explicitly false,
 * and the operation mode string is reshaped by the private extension at the bottom. The object
 * holds no state, so its calls need no particular order.
 */
package com.welnelor.common_feature.data.remote.mapper.realtime

import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.common_feature.data.remote.entity.MonitoringDataResponse
import com.welnelor.common_feature.data.remote.entity.MqttMonitoringResponse
import com.welnelor.common_feature.data.remote.entity.WebSocketResponse
import com.welnelor.common_feature.domain.constants.RealtimeNetworkType
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import com.welnelor.common_feature.domain.model.DaqToken

object RealtimeMapper {

    /**
     * Wraps the response string unchanged, with no trimming or validation.
     */
    fun toToken(response: String): DaqToken {
        return DaqToken(
            value = response,
        )
    }

    fun toCldRealtimeMonitoring(
        systemConfig: SystemConfig,
        response: MonitoringDataResponse?,
    ): CldRealtimeMonitoring {
        // Computed once and passed to every RealtimeUtil conversion below, so all power fields in
        // one result use the same conversion mode.
        val isHybrid = SystemConfig.isACSystem(systemConfig)
        // Only an explicit false zeroes grid power; a null response or a null status still goes
        // through conversion, with a null input.
        val gridPower = if (response?.gridStatus == false) {
            0.0
        } else {
            RealtimeUtil.toConvertedPowerValue(response?.gridPw, isHybrid)
        }
        val batteryPower = RealtimeUtil.toConvertedPowerValue(response?.btPw, isHybrid)
        // Left nullable here, while the other two overloads turn a missing state of charge into
        // 0.0.
        val soc = response?.btSoc
        // Both load readings are added before a single conversion, each missing one counted as
        // 0.0; for example, main 1.2 and a null sub give 1.2 to convert.
        val loadPower = RealtimeUtil.toConvertedPowerValue(
            (response?.loadMainPw ?: 0.0) + (response?.loadSubPw ?: 0.0),
            isHybrid,
        )
        // AC_Case4 and AC_Case5 read the external PV field, and every other configuration reads
        // the regular PV field.
        val pvPower = when (systemConfig) {
            SystemConfig.AC_Case4,
            SystemConfig.AC_Case5,
            -> RealtimeUtil.toConvertedPowerValue(response?.extPvPw, isHybrid)
            else -> RealtimeUtil.toConvertedPowerValue(response?.pvPw, isHybrid)
        }
        // Stays null when the code is absent, and parseCode is not called.
        val networkType = response?.networkType?.let { RealtimeNetworkType.parseCode(it) }
        // A null status counts as on-grid, so offGrid is true only for an explicit false, which
        // matches the grid power zeroing above.
        val isHybridOperationMode = !(response?.gridStatus ?: true)
        val isGridFault = response?.gridFault ?: false
        val operationMode = response?.emsOpmode?.toFormatOperationMode()
        val generatorPower = RealtimeUtil.toConvertedPowerValue(response?.generatorPower, isHybrid)

        return CldRealtimeMonitoring(
            pvPower = pvPower,
            gridPower = gridPower,
            batteryPower = batteryPower,
            loadPower = loadPower,
            batterySOC = soc,
            networkType = networkType,
            operationMode = operationMode,
            offGrid = isHybridOperationMode,
            gridFault = isGridFault,
            generatorPower = generatorPower,
        )
    }

    fun toCldRealtimeMonitoring(
        systemConfig: SystemConfig,
        websocketResponse: WebSocketResponse?,
    ): CldRealtimeMonitoring {
        val isHybrid = SystemConfig.isACSystem(systemConfig)
        val gridPower = if (websocketResponse?.monitoringData?.gridStatus == false) {
            0.0
        } else {
            RealtimeUtil.toConvertedPowerValue(
                websocketResponse?.monitoringData?.gridPower,
                isHybrid,
            )
        }
        val batteryPower = RealtimeUtil.toConvertedPowerValue(
            websocketResponse?.monitoringData?.batteryPower,
            isHybrid,
        )
        // A missing user state of charge becomes 0.0 rather than null.
        val soc = websocketResponse?.monitoringData?.batteryUserSoc ?: 0.0
        // Core load and load power are added, with null counted as 0.0, then converted once.
        val loadPower = RealtimeUtil.toConvertedPowerValue(
            (websocketResponse?.monitoringData?.coreLoadPower ?: 0.0)
                    + (websocketResponse?.monitoringData?.loadPower ?: 0.0),
            isHybrid,
        )
        val pvPower = when (systemConfig) {
            SystemConfig.AC_Case4,
            SystemConfig.AC_Case5,
            -> RealtimeUtil.toConvertedPowerValue(
                websocketResponse?.monitoringData?.externalPvPower,
                isHybrid,
            )
            else -> RealtimeUtil.toConvertedPowerValue(
                websocketResponse?.monitoringData?.pvPower,
                isHybrid
            )
        }
        val networkType = websocketResponse?.monitoringData?.networkType?.let {
            RealtimeNetworkType.parseCode(it)
        }
        val isHybridOperationMode = !(websocketResponse?.monitoringData?.gridStatus ?: true)
        val isGridFault = websocketResponse?.monitoringData?.gridFault ?: false
        // The extension takes a nullable receiver, so no safe call is needed here; a null mode
        // stays null.
        val operationMode = websocketResponse?.monitoringData?.energyControl.toFormatOperationMode()
        val generatorPower = RealtimeUtil.toConvertedPowerValue(
            websocketResponse?.monitoringData?.generatorPower,
            isHybrid,
        )

        return CldRealtimeMonitoring(
            pvPower = pvPower,
            gridPower = gridPower,
            batteryPower = batteryPower,
            loadPower = loadPower,
            batterySOC = soc,
            networkType = networkType,
            operationMode = operationMode,
            offGrid = isHybridOperationMode,
            gridFault = isGridFault,
            generatorPower = generatorPower,
        )
    }

    fun toCldRealtimeMonitoring(
        systemConfig: SystemConfig,
        mqttResponse: MqttMonitoringResponse?,
    ): CldRealtimeMonitoring {
        val isHybrid = SystemConfig.isACSystem(systemConfig)
        // status?.not() ?: false is true only when status is false, so a null grid or a null
        // status keeps the converted power, as in the other overloads.
        val gridPower = if (mqttResponse?.grid?.status?.not() ?: false) {
            0.0
        } else {
            RealtimeUtil.toConvertedPowerValue(mqttResponse?.grid?.power, isHybrid)
        }
        val batteryPower = RealtimeUtil.toConvertedPowerValue(mqttResponse?.battery?.power, isHybrid)
        val soc = mqttResponse?.battery?.userSoc ?: 0.0
        val loadPower = RealtimeUtil.toConvertedPowerValue(
            (mqttResponse?.load?.power ?: 0.0) + (mqttResponse?.coreLoad?.power ?: 0.0),
            isHybrid,
        )
        val pvPower = when (systemConfig) {
            SystemConfig.AC_Case4,
            SystemConfig.AC_Case5,
            -> RealtimeUtil.toConvertedPowerValue(mqttResponse?.externalPv?.power, isHybrid)
            else -> RealtimeUtil.toConvertedPowerValue(mqttResponse?.pv?.power, isHybrid)
        }
        // Unlike the other overloads, parseCode is always called here, with -1.0 passed when the
        // code is missing, so the result then depends on how parseCode handles that value.
        val networkType = RealtimeNetworkType.parseCode(mqttResponse?.networkType ?: -1.0)
        val isHybridOperationMode = !(mqttResponse?.grid?.status ?: true)
        val isGridFault = mqttResponse?.grid?.fault ?: false
        val operationMode = mqttResponse?.energyControl.toFormatOperationMode()
        val generatorPower = RealtimeUtil.toConvertedPowerValue(mqttResponse?.generator?.power, isHybrid)

        return CldRealtimeMonitoring(
            pvPower = pvPower,
            gridPower = gridPower,
            batteryPower = batteryPower,
            loadPower = loadPower,
            batterySOC = soc,
            networkType = networkType,
            operationMode = operationMode,
            offGrid = isHybridOperationMode,
            gridFault = isGridFault,
            generatorPower = generatorPower,
        )
    }

    // For values containing "_", keeps the numeric part after the first "_"; other values pass through.
    private fun String?.toFormatOperationMode(): String? {
        return this?.let {
            // For example, "MODE_3" gives "3", and "MODE_03" also gives "3" because the int round
            // trip drops leading zeros. "MODE_3_4" gives "3", and "MODE_x" or "MODE_" give null
            // because that segment is not an integer.
            if (it.contains("_")) {
                it.split("_")
                    .getOrNull(1)
                    ?.toIntOrNull()
                    ?.toString()
            } else {
                it
            }
        }
    }

}
