/*
 * Forwards SmartThings appliance and energy queries for a site or device to CloudRepository and
 * returns its SourceResult. The history calls share one range shape: from, to and timeZone as
 * Strings plus a ReportInterval. Each is passed through in the same order.
 */
package com.welnelor.domain.usecase.cloud

import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject

class CldThirdPartyUseCase @Inject constructor(
    private val cldRepository: CloudRepository
) {

    suspend fun getHomeApplianceList(siteId: String): SourceResult<List<CldSmartThingsHomeAppliance>> = cldRepository.getHomeAppliance(siteId)

    /**
     * Forwards to the repository's getSmartThingsTodayGeneration, so the name here and the name of
     * the call differ; the result type is CldSmartThingsTodayConsumption.
     */
    suspend fun getTodaySmartThingsConsumption(
        siteId: String, from: String, to: String, timeZone: String, interval: ReportInterval
    ): SourceResult<CldSmartThingsTodayConsumption> = cldRepository.getSmartThingsTodayGeneration(siteId, from, to, timeZone, interval)

    suspend fun getSmartThingsEnergyHistory(
        siteId: String, from: String, to: String, timeZone: String, interval: ReportInterval
    ): SourceResult<CldSmartThingsReport> = cldRepository.getSmartThingsHistory(siteId, from, to, timeZone, interval)

    /**
     * Keyed by deviceId plus a SmartThingsDevice kind, where the history call above is keyed by
     * siteId. Both return CldSmartThingsReport.
     */
    suspend fun getSmartThingsDeviceHistory(
        deviceId: String, from: String, to: String, timeZone: String, interval: ReportInterval, device: SmartThingsDevice
    ): SourceResult<CldSmartThingsReport> = cldRepository.getSmartThingsDeviceHistory(deviceId, from, to, timeZone, interval, device)
}
