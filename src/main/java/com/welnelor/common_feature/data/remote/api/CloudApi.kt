/*
 * Wraps a named Ktor HttpClient with suspend calls for device status, user reports, SmartThings
 * history, weather and storm cover alerts. Each method builds its route from ApiRoute, adds query
 * parameters or headers, and parses the reply with body(), whose target type comes from the
 * declared return type. Most results arrive wrapped in Response, but the weather call does not use
 * that wrapper. Nothing here catches errors, so request or parsing failures reach the caller.
 */
package com.welnelor.common_feature.data.remote.api

import com.welnelor.common_feature.data.remote.constatns.ApiRoute
import com.welnelor.common_feature.data.remote.entity.DeviceStatusResponse
import com.welnelor.common_feature.data.remote.entity.SmartThingsHistoryResponse
import com.welnelor.common_feature.data.remote.entity.StormCoverAlertsResponse
import com.welnelor.common_feature.data.remote.entity.UserReportResponse
import com.welnelor.common_feature.data.remote.entity.WeatherResponse
import com.welnelor.common_feature.data.remote.mapper.Response
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import javax.inject.Inject
import javax.inject.Named

internal class CloudApi @Inject constructor(
    @Named("cloudHttpClient") private val httpClient: HttpClient,
) {
    suspend fun getDeviceStatus(
        siteId: String
    ): Response<DeviceStatusResponse> =
        httpClient.get(with(ApiRoute.DeviceConnection) { ApiRoute.DeviceConnection.getStatus(siteId) }).body()

    suspend fun getUserReport(
        siteId: String,
        type: String,
        from: String,
        to: String,
        timeZone: String,
        interval: String
    ): Response<UserReportResponse> =
        httpClient.get(with(ApiRoute.StormCover) { ApiRoute.History.getUserReport() }) {
            // This endpoint takes snake_case keys such as timezone_id, unlike the SmartThings call
            // below, which sends timezoneId.
            parameter("site_id", siteId)
            parameter("type", type)
            parameter("from", from)
            parameter("to", to)
            parameter("timezone_id", timeZone)
            parameter("interval", interval)
        }.body()

    suspend fun getSmartThingsHistory(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: String
    ): Response<SmartThingsHistoryResponse> =
        httpClient.get(with(ApiRoute.StormCover) { ApiRoute.SmartThings.getHistory(siteId) }) {
            // The site id is placed in the path here, so only the range, time zone and interval go
            // in the query.
            parameter("from", from)
            parameter("to", to)
            parameter("timezoneId", timeZone)
            parameter("interval", interval)
        }.body()


    /**
     * Takes a full URL rather than an ApiRoute, and sends the credentials as request headers
     * instead of query parameters.
     */
    suspend fun getRealTimeToken(
        url: String,
        userName: String,
        password: String
    ): Response<String> = httpClient.get(url) {
        header("username", userName)
        header("password", password)
    }.body()

    /**
     * The body is parsed straight into WeatherResponse, not Response of it.
     */
    suspend fun getWeatherInformation(
        siteId: String
    ): WeatherResponse =
        httpClient.get(with(ApiRoute.StormCover) { ApiRoute.Weather.get(siteId) }).body()

    suspend fun getStormCoverAlerts(
        siteId: String
    ): Response<StormCoverAlertsResponse> =
        httpClient.get(with(ApiRoute.StormCover) { ApiRoute.StormCover.getAlerts(siteId) }).body()

    /**
     * Sends a POST with no request body and parses the reply as Response<Unit>, which carries no
     * payload of its own.
     */
    suspend fun postStormCoverAlerts(siteId: String): Response<Unit> =
        httpClient.post(with(ApiRoute.StormCover) { ApiRoute.StormCover.postAlerts(siteId) }).body()
}
