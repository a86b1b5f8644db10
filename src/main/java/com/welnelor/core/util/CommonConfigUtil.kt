/*
 * Pushes the current home and login state into CommonConfig. A demo home gets only a region. Any
 * other home gets its site id, an access token, its time zone id, its system config name and a
 * region. Both branches map the domain Region onto the common_feature Region one-to-one by
 * constant name, so the two mappings must stay the same.
 */
package com.welnelor.core.util

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.domain.constants.Region
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.common_feature.core.model.Region as CoreRegion

fun HomeManager.updateCommonConfig(localUseCase: LocalUseCase) {
    if (isDemo) {
        CommonConfig.setDemoSiteInfo(
            when (localUseCase.location) {
                // There is no else branch, so the when must cover every Region. A new Region
                // constant fails to compile here and in the copy below until it is mapped.
                Region.US -> CoreRegion.US
                Region.Australia -> CoreRegion.Australia
                Region.NewZealand -> CoreRegion.NewZealand
                Region.Europe -> CoreRegion.Europe
                Region.Stage -> CoreRegion.Stage
                Region.Dev -> CoreRegion.Dev
                Region.StageUS -> CoreRegion.StageUS
                Region.DevUS -> CoreRegion.DevUS
                Region.Qa -> CoreRegion.Qa
                Region.QaUS -> CoreRegion.QaUS
                Region.Int -> CoreRegion.Int
                Region.IntUS -> CoreRegion.IntUS
            }
        )
    } else {
        // A null systemConfig is sent as an empty string.
        CommonConfig.setSiteInfo(
            siteId = siteId,
            cloudToken = if (localUseCase.location == Region.US) {
                localUseCase.accessToken
            } else {
                localUseCase.token.accessToken
            },
            timeZoneId = timezoneId,
            systemConfig = systemConfig?.name.orEmpty(),
            region = when (localUseCase.location) {
                Region.US -> CoreRegion.US
                Region.Australia -> CoreRegion.Australia
                Region.NewZealand -> CoreRegion.NewZealand
                Region.Europe -> CoreRegion.Europe
                Region.Stage -> CoreRegion.Stage
                Region.Dev -> CoreRegion.Dev
                Region.StageUS -> CoreRegion.StageUS
                Region.DevUS -> CoreRegion.DevUS
                Region.Qa -> CoreRegion.Qa
                Region.QaUS -> CoreRegion.QaUS
                Region.Int -> CoreRegion.Int
                Region.IntUS -> CoreRegion.IntUS
            },
        )
    }
}
