package remote.mapper.realtime

import com.welnelor.common_feature.core.util.RealtimeUtil
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.model.realtime.DaqToken
import remote.entity.realtime.MonitoringDataResponse

/**
 * Maps the DAQ realtime payload onto the domain CldRealtimeMonitoring, the same way as the
 * common_feature RealtimeMapper does for its REST path. The domain model is non-null, so missing
 * numbers become 0.0 and a missing operation mode "".
 */
object RealtimeMapper {

    /**
     * The raw response string becomes the token value as is.
     */
    fun toToken(response: String): DaqToken = DaqToken(value = response)

    fun toCldRealtimeMonitoring(
        systemConfig: SystemConfig,
        response: MonitoringDataResponse?,
    ): CldRealtimeMonitoring {
        // One flag for every power conversion, so all powers in one result share one scale.
        val isAC = SystemConfig.isACSystem(systemConfig)
        // Grid power is 0.0 only when gridStatus is explicitly false.
        val gridPower = if (response?.gridStatus == false) {
            0.0
        } else {
            RealtimeUtil.toConvertedPowerValue(response?.gridPw, isAC) ?: 0.0
        }
        // AC_Case4 and AC_Case5 report PV in the external PV field.
        val pvPower = when (systemConfig) {
            SystemConfig.AC_Case4,
            SystemConfig.AC_Case5,
            -> RealtimeUtil.toConvertedPowerValue(response?.extPvPw, isAC)
            else -> RealtimeUtil.toConvertedPowerValue(response?.pvPw, isAC)
        } ?: 0.0

        return CldRealtimeMonitoring(
            pvPower = pvPower,
            gridPower = gridPower,
            batteryPower = RealtimeUtil.toConvertedPowerValue(response?.btPw, isAC) ?: 0.0,
            // The two load readings are summed before conversion; a missing side counts as 0.0.
            loadPower = RealtimeUtil.toConvertedPowerValue(((response?.loadMainPw ?: 0.0) + (response?.loadSubPw ?: 0.0)), isAC) ?: 0.0,
            batterySOC = response?.btSoc ?: 0.0,
            networkType = response?.networkType ?: 0.0,
            // Only an explicit false grid status means off-grid.
            offGrid = !(response?.gridStatus ?: true),
            gridFault = response?.gridFault ?: false,
            operationMode = response?.emsOpmode.toFormatOperationMode().orEmpty(),
            generatorPower = RealtimeUtil.toConvertedPowerValue(response?.generatorPower, isAC) ?: 0.0,
        )
    }

    // For values containing "_", keeps the numeric part after the first "_"; other values pass through.
    private fun String?.toFormatOperationMode(): String? =
        this?.let {
            if (it.contains("_")) it.split("_").getOrNull(1)?.toIntOrNull()?.toString() else it
        }
}
