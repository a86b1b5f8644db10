/*
 * Contract for cloud reads and one post, where every call suspends and returns a Result, so
 * failures come back as values rather than being thrown to the caller.
 */
package com.welnelor.common_feature.domain.repository

import com.welnelor.common_feature.domain.constants.ReportInterval
import com.welnelor.common_feature.domain.model.CldSmartThingsReport
import com.welnelor.common_feature.domain.model.SiteReport
import com.welnelor.common_feature.domain.model.StormCoverAlerts
import com.welnelor.common_feature.domain.model.Weather

interface CloudRepository {

    suspend fun getDeviceHealthCheck(): Result<Boolean>
    /**
     * A response without weather data is a failure, not a success.
     */
    suspend fun getWeatherInformation(): Result<Weather>

    /**
     * Range bounds and type are plain strings; ReportUseCase passes several types joined by commas
     * in one type argument.
     */
    suspend fun getSiteReport(
        type: String,
        from: String,
        to: String,
        interval: ReportInterval
    ): Result<SiteReport>

    /**
     * Takes the same range-and-interval shape as the site report but has no type argument.
     */
    suspend fun getSmartThingsReport(from: String, to: String, interval: ReportInterval): Result<CldSmartThingsReport>

    suspend fun getStormCoverAlerts(): Result<StormCoverAlerts>

    /**
     * Result<Unit> carries only whether the post succeeded or failed.
     */
    suspend fun postStormCoverAlertFlag(): Result<Unit>
}
