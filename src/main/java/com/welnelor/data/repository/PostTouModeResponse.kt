/*
 * Builds a time-of-use schedule request from weekday and weekend sections and posts it through
 * repository.apiService. The request type and endpoint depend on systemConfig. Six AC cases post
 * to the site endpoint with the SITE target. G4 posts a Fox request to the device endpoint. Every
 * other config posts the standard request to the device endpoint. In all branches each section
 * carries its mode code, start time, a Manual-only inverterReference and a null tariff. The
 * returned Response is whatever the chosen post call returns.
 */
package com.welnelor.data.repository

import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.CldTouMode
import com.welnelor.domain.constants.ConfigurationTarget
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.domain.remote.Response

import remote.entity.cloud.CldFoxTouModeRequest
import remote.entity.cloud.CldTouModeRequest
import remote.entity.cloud.TouFoxSectionResponse
import remote.entity.cloud.TouSectionResponse

/**
 * Only the six AC branch configs use siteId, and all other branches use deviceId. For example,
 * AC_Case1 ignores deviceId, and G4 ignores siteId.
 */
suspend fun postTouModeResponse(
    systemConfig: SystemConfig,
    repository: CloudRepositoryImpl,
    siteId: String,
    settingType: CldConfigurationType,
    energyPolicy: String,
    startDate: String,
    endDate: String,
    weekdaysSchedule: List<TouTimeMode>,
    weekendsSchedule: List<TouTimeMode>,
    deviceId: String
): Response {
    // The when is the return value, so each branch must end in the post call itself.
    return when (systemConfig) {
        // Only these six AC cases reach the site endpoint. Any other SystemConfig value that is
        // not G4 falls to the else branch.
        SystemConfig.AC_Case4, SystemConfig.AC_Case6, SystemConfig.AC_Case8,
        SystemConfig.AC_Case5, SystemConfig.AC_Case3, SystemConfig.AC_Case1 -> {
            // Each count field is just the size of its list. For example, three weekday entries
            // and zero weekend entries send touWeekdayCount 3 and touWeekendCount 0. Sections keep
            // the order of the input list.
            repository.apiService.postSiteConfiguration(
                siteId = siteId,
                CldTouModeRequest(
                    target = ConfigurationTarget.SITE.value,
                    msgType = settingType.value,
                    energyPolicy = energyPolicy,
                    touStartDate = startDate,
                    touEndDate = endDate,
                    touWeekdayCount = weekdaysSchedule.size,
                    touWeekdaySection = weekdaysSchedule.map {
                        // inverterReference goes out only for Manual sections, and tariff is always null.
                        // Example: a Manual section with value 50 sends 50, while any other mode
                        // sends null.
                        TouSectionResponse(
                            action = it.mode.code,
                            inverterReference = if (it.mode == CldTouMode.Manual) it.value else null,
                            tariff = null,
                            time = it.startTime
                        )
                    },
                    touWeekendCount = weekendsSchedule.size,
                    touWeekendSection = weekendsSchedule.map {
                        // Weekend sections follow the same Manual-only inverterReference rule as
                        // weekday sections, with time taken from startTime.
                        TouSectionResponse(
                            action = it.mode.code,
                            inverterReference = if (it.mode == CldTouMode.Manual) it.value else null,
                            tariff = null,
                            time = it.startTime
                        )
                    })
            )
        }

        // G4 uses its own request and section types, which carry the mode code as an Int and have
        // no target.
        SystemConfig.G4 -> {
            // The G4 request is keyed by deviceId, not siteId.
            repository.apiService.postConfiguration(
                deviceId = deviceId,
                CldFoxTouModeRequest(
                    msgType = settingType.value,
                    energyPolicy = energyPolicy,
                    touStartDate = startDate,
                    touEndDate = endDate,
                    touWeekdayCount = weekdaysSchedule.size,
                    touWeekdaySection = weekdaysSchedule.map {
                        // Here action is built with it.mode.code.toInt(). Otherwise the section
                        // matches the other branches: inverterReference is sent only for Manual
                        // sections, and tariff is null.
                        TouFoxSectionResponse(
                            action = it.mode.code.toInt(),
                            inverterReference = if (it.mode == CldTouMode.Manual) it.value else null,
                            tariff = null,
                            time = it.startTime
                        )
                    },
                    touWeekendCount = weekendsSchedule.size,
                    touWeekendSection = weekendsSchedule.map {
                        // Weekend Fox sections are built exactly like the weekday Fox sections
                        // above.
                        TouFoxSectionResponse(
                            action = it.mode.code.toInt(),
                            inverterReference = if (it.mode == CldTouMode.Manual) it.value else null,
                            tariff = null,
                            time = it.startTime
                        )
                    }
                ))
        }

        else -> {
            // All other configurations post to the device endpoint with target left
            // null.
            repository.apiService.postConfiguration(
                deviceId = deviceId,
                CldTouModeRequest(
                    target = null,
                    msgType = settingType.value,
                    energyPolicy = energyPolicy,
                    touStartDate = startDate,
                    touEndDate = endDate,
                    touWeekdayCount = weekdaysSchedule.size,
                    touWeekdaySection = weekdaysSchedule.map {
                        // The section shape is the same as in the AC site branch. Only the
                        // endpoint and the null target differ.
                        TouSectionResponse(
                            action = it.mode.code,
                            inverterReference = if (it.mode == CldTouMode.Manual) it.value else null,
                            tariff = null,
                            time = it.startTime
                        )
                    },
                    touWeekendCount = weekendsSchedule.size,
                    touWeekendSection = weekendsSchedule.map {
                        // Weekend sections mirror the weekday mapping just above.
                        TouSectionResponse(
                            action = it.mode.code,
                            inverterReference = if (it.mode == CldTouMode.Manual) it.value else null,
                            tariff = null,
                            time = it.startTime
                        )
                    }
                ))

        }
    }
}
