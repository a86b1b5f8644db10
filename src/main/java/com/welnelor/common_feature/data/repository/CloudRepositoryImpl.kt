/*
 * Turns cloud responses for the site in CommonConfig into domain models. Each method calls one
 * CloudApi endpoint with CommonConfig.siteId, adding the site's time zone id for the two report
 * calls, and converts the body in the trailing lambda. Missing fields get fixed defaults instead
 * of failing. getDeviceHealthCheck is the only method that writes to CommonConfig; the others only
 * read siteId and siteTimeZoneId from it.
 */
package com.welnelor.common_feature.data.repository

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.QDateFormat
import com.welnelor.common_feature.core.util.format
import com.welnelor.common_feature.data.remote.api.CloudApi
import com.welnelor.common_feature.data.remote.entity.UserReportResult
import com.welnelor.common_feature.data.remote.mapper.apiRequest
import com.welnelor.common_feature.data.remote.mapper.newResponseApiRequest
import com.welnelor.common_feature.domain.constants.ReportInterval
import com.welnelor.common_feature.domain.model.CldSmartThingsReport
import com.welnelor.common_feature.domain.model.SiteReport
import com.welnelor.common_feature.domain.model.SmartThingDeviceReport
import com.welnelor.common_feature.domain.model.StormCoverAlerts
import com.welnelor.common_feature.domain.model.StormCoverEvent
import com.welnelor.common_feature.domain.model.StormCoverStatus
import com.welnelor.common_feature.domain.model.Weather
import com.welnelor.common_feature.domain.repository.CloudRepository
import javax.inject.Inject
import org.joda.time.LocalDateTime

/**
 * Cloud calls of the shared features, for the site in CommonConfig. Each call goes through
 * apiRequest, so failures come back as a SourceException inside Result.
 */
internal class CloudRepositoryImpl @Inject constructor(
    private val api: CloudApi
) : CloudRepository {

    /**
     * Healthy only when responseCd is "0"; the reported device id is kept for the realtime stream.
     */
    override suspend fun getDeviceHealthCheck(): Result<Boolean> =
        apiRequest({ api.getDeviceStatus(CommonConfig.siteId) }) { data ->
            data?.let {
                // The id is stored whatever responseCd says, so an unhealthy reply still updates
                // it. A null deviceId skips the call and leaves the stored id as it was.
                it.deviceId?.let { deviceId -> CommonConfig.updateRealtimeDeviceId(deviceId) }
                // A reply with responseCd "1" or a null code gives false, as does a null body
                // through the elvis below.
                it.responseCd == "0"
            } ?: false
        }

    /**
     * A missing icon code becomes -1 and a missing temperature 0.0.
     */
    override suspend fun getWeatherInformation(): Result<Weather> =
        newResponseApiRequest({ api.getWeatherInformation(CommonConfig.siteId) }) {
            // newResponseApiRequest hands this block a non-null body, so the fields are read
            // directly. For example, iconCode null and apparentTemperature 72.5 give Weather(-1,
            // 72.5).
            Weather(
                code = it.iconCode ?: -1,
                fahrenheitTemperature = it.apparentTemperature ?: 0.0
            )
        }

    /**
     * from and to pass through as the given strings and are not parsed here. interval is sent as
     * its value, and the result is built by toSiteReport.
     */
    override suspend fun getSiteReport(
        type: String,
        from: String,
        to: String,
        interval: ReportInterval
    ): Result<SiteReport> =
        apiRequest({
            // The time zone comes from CommonConfig rather than the caller, so every report
            // request carries the site's zone id.
            api.getUserReport(CommonConfig.siteId, type, from, to, CommonConfig.siteTimeZoneId, interval.value)
        }) { data -> data?.result.toSiteReport() }

    /**
     * Takes no report type, and each appliance list in the reply is converted the same way. For
     * example, an entry with colecDt null and gen 1.2 becomes ("", 1.2).
     */
    override suspend fun getSmartThingsReport(
        from: String,
        to: String,
        interval: ReportInterval
    ): Result<CldSmartThingsReport> =
        apiRequest({
            api.getSmartThingsHistory(CommonConfig.siteId, from, to, CommonConfig.siteTimeZoneId, interval.value)
        }) { data ->
            // A missing list becomes empty; a missing entry reads as ("", 0.0).
            CldSmartThingsReport(
                tv = data?.tv?.map { SmartThingDeviceReport(it.colecDt.orEmpty(), it.gen ?: 0.0) }.orEmpty(),
                smartPlug = data?.smartPlug?.map { SmartThingDeviceReport(it.colecDt.orEmpty(), it.gen ?: 0.0) }.orEmpty(),
                airConditioner = data?.airConditioner?.map { SmartThingDeviceReport(it.colecDt.orEmpty(), it.gen ?: 0.0) }.orEmpty(),
                heatPump = data?.heatPump?.map { SmartThingDeviceReport(it.colecDt.orEmpty(), it.gen ?: 0.0) }.orEmpty(),
            )
        }

    /**
     * Events are ordered by their start value before mapping, so entries with no start come first.
     * Missing ids and types become empty, a missing flag becomes -1 and a missing activation
     * becomes false.
     */
    override suspend fun getStormCoverAlerts(): Result<StormCoverAlerts> =
        apiRequest({ api.getStormCoverAlerts(CommonConfig.siteId) }) { data ->
            data?.let { response ->
                StormCoverAlerts(
                    stormCoverEvents = response.stormCoverEventResponse?.sortedBy { it.eventStartDtUtc }?.map { event ->
                        StormCoverEvent(
                            eventId = event.eventId.orEmpty(),
                            // The UTC epoch milliseconds are shown in the device's time zone.
                            startDate = event.eventStartDtUtc?.let {
                                // A missing start value shows "-" instead of a formatted date.
                                LocalDateTime(it.toLong()).format(QDateFormat.StormCoverEventDate)
                            } ?: "-",
                            endDate = event.eventEndDtUtc?.let {
                                // Start and end are converted separately, so an event with a start
                                // but no end shows its start date and "-".
                                LocalDateTime(it.toLong()).format(QDateFormat.StormCoverEventDate)
                            } ?: "-",
                            eventType = event.eventType.orEmpty(),
                            notificationFlag = event.stormNotiFlag ?: -1
                        )
                    }.orEmpty(),
                    // Only 1 means Enabled.
                    stormCoverStatus = if (response.stormCoverStatus == 1) StormCoverStatus.Enabled else StormCoverStatus.Disabled,
                    stormCoverIsActivated = response.stormCoverActivated ?: false,
                )
            }
        }

    /**
     * Marks the site's storm cover alerts as seen; success carries no data.
     */
    override suspend fun postStormCoverAlertFlag(): Result<Unit> =
        apiRequest({ api.postStormCoverAlerts(CommonConfig.siteId) }) { }

    /**
     * A missing result yields empty series, 0.0 totals and isThirdParty false. Null points become
     * 0.0; trailing null SOC points are dropped.
     */
    private fun UserReportResult?.toSiteReport(): SiteReport = SiteReport(
        batteryChargeData = this?.btcData?.map { it ?: 0.0 }.orEmpty(),
        batteryChargeKwh = this?.btcKwh ?: 0.0,
        batteryDischargeData = this?.btdData?.map { it ?: 0.0 }.orEmpty(),
        batteryDischargeKwh = this?.btdKwh ?: 0.0,
        collectionTime = this?.colecTime?.map { it.orEmpty() }.orEmpty(),
        consumptionData = this?.conData?.map { it ?: 0.0 }.orEmpty(),
        consumptionKwh = this?.conKwh ?: 0.0,
        coreData = this?.coreData?.map { it ?: 0.0 }.orEmpty(),
        coreKwh = this?.coreKwh ?: 0.0,
        demandData = this?.demandData?.map { it ?: 0.0 }.orEmpty(),
        demandKwh = this?.demandKwh ?: 0.0,
        feedInData = this?.feedinData?.map { it ?: 0.0 }.orEmpty(),
        feedInKwh = this?.feedinKwh ?: 0.0,
        generationData = this?.genData?.map { it ?: 0.0 }.orEmpty(),
        generationKwh = this?.genKwh ?: 0.0,
        socData = this?.socData?.let { soc -> soc.take(soc.indexOfLast { it != null } + 1).map { it ?: 0.0 } }.orEmpty(),
        isThirdParty = this?.thirdParty == "Y"
    )
}
