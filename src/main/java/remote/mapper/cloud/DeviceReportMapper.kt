/*
 * Builds a DeviceReport from a nullable cloud response, defaulting each missing series to an empty
 * list and each missing total to 0.0. Null entries inside most series become 0.0, so their lengths
 * stay the same. The SOC series is only trimmed at the end, and the third-party flag is true only
 * for the exact string "Y".
 */
package remote.mapper.cloud

import com.welnelor.domain.model.cloud.DeviceReport
import remote.entity.cloud.DeviceReportResponse

object DeviceReportMapper {
    fun getDeviceReport(response: DeviceReportResponse) : DeviceReport {
        return DeviceReport(
            response.result?.btcData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.btcKwh ?: 0.0,
            response.result?.btdData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.btdKwh ?: 0.0,
            response.result?.colecTime?.map { it ?: "" }?: emptyList(),
            response.result?.conData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.conKwh ?: 0.0,
            response.result?.coreData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.coreKwh ?: 0.0,
            response.result?.demandData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.demandKwh ?: 0.0,
            response.result?.feedinData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.feedinKwh ?: 0.0,
            response.result?.genData?.map { it ?: 0.0 } ?: emptyList(),
            response.result?.genKwh ?: 0.0,
            // Trailing null entries are dropped
            response.result?.socData?.let {
                // Here nulls before the last non-null entry stay in place, unlike the other series
                // where nulls become 0.0. For example, [1.0, null, 2.0, null, null] gives index 2,
                // which keeps [1.0, null, 2.0].
                val index = it.indexOfLast { i -> i != null }
                // If every entry is null, indexOfLast returns -1, so the result is an empty list.
                if (index < 0) return@let emptyList<Double>()
                it.take(index + 1)
            } ?: emptyList(),
            response.result?.thirdParty == "Y"
        )
    }
}
