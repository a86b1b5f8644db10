/*
 * Turns a Region into concrete hosts from ApiConstants. getRealRegion first swaps the chosen
 * region for a flavor-specific one, and the URL functions then switch on the result. baseUrl,
 * daqUrl, smartThingsURL and websocketUrl use standInUrl() when it is non-null and fall back to
 * the table only on null; originUrl always uses the table.
 */
@file:JvmName("ApiConstantsKt")

package com.welnelor.common_feature.data.remote.constatns

import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.common_feature.core.model.Region
import com.welnelor.core.standInUrl

/**
 * US with Dev gives DevUS, while any other region with Dev, such as Europe, gives Dev; flavors not
 * listed return the receiver unchanged.
 */
fun Region.getRealRegion(flavor: BuildFlavor): Region = when (flavor) {
    BuildFlavor.Stage -> if (this == Region.US) Region.StageUS else Region.Stage
    BuildFlavor.Dev -> if (this == Region.US) Region.DevUS else Region.Dev
    BuildFlavor.Qa -> if (this == Region.US) Region.QaUS else Region.Qa
    BuildFlavor.Int -> if (this == Region.US) Region.IntUS else Region.Int
    else -> this
}

/**
 * Regions with no branch of their own, such as Qa and Int, fall to else and get BASE_QA.
 */
fun Region.baseUrl(): String = standInUrl() ?: when (this) {
    Region.US -> ApiConstants.BASE_US
    Region.Australia, Region.NewZealand -> ApiConstants.BASE_AUSTRALIA
    Region.Europe -> ApiConstants.BASE_EUROPE
    Region.Stage -> ApiConstants.BASE_STAGE
    Region.Dev -> ApiConstants.BASE_DEV
    Region.StageUS -> ApiConstants.BASE_STAGE_US
    Region.DevUS -> ApiConstants.BASE_DEV_US

    Region.QaUS -> ApiConstants.BASE_QA_US
    Region.IntUS -> ApiConstants.BASE_INT_US
    else -> ApiConstants.BASE_QA
}

/**
 * This lookup never calls standInUrl(), so a non-null result there changes the API hosts but not
 * the origin.
 */
fun Region.originUrl(): String = when (this) {
    Region.US -> ApiConstants.ORIGIN_US
    Region.Australia, Region.NewZealand -> ApiConstants.ORIGIN_AUSTRALIA
    Region.Europe -> ApiConstants.ORIGIN_EUROPE
    Region.Stage -> ApiConstants.ORIGIN_STAGE
    Region.Dev -> ApiConstants.ORIGIN_DEV
    Region.StageUS -> ApiConstants.ORIGIN_STAGE_US
    Region.DevUS -> ApiConstants.ORIGIN_DEV_US
    Region.QaUS -> ApiConstants.ORIGIN_QA_US
    Region.IntUS -> ApiConstants.ORIGIN_INT_US

    else -> ApiConstants.ORIGIN_QA
}

fun Region.daqUrl(): String = standInUrl()?.plus("/") ?: when (this) {
    Region.US -> ApiConstants.DAQ_US
    Region.Australia, Region.NewZealand -> ApiConstants.DAQ_AU
    Region.Europe -> ApiConstants.DAQ_EU
    Region.Stage -> ApiConstants.DAQ_STAGE
    Region.Dev -> ApiConstants.DAQ_DEV
    Region.StageUS -> ApiConstants.DAQ_STAGE_US
    Region.DevUS -> ApiConstants.DAQ_DEV_US

    Region.QaUS -> ApiConstants.DAQ_QA_US
    Region.IntUS -> ApiConstants.DAQ_INT_US

    else -> ApiConstants.DAQ_QA
}

/**
 * The receiver is not used, so every region gets the same value.
 */
fun Region.smartThingsURL(): String =
    standInUrl() ?: ApiConstants.SMARTTHINGS_URL

fun Region.websocketUrl(): String = standInUrl()?.let { "ws" + it.removePrefix("http") + "/web_socket" } ?: when (this) {
    Region.US -> ApiConstants.WS_US
    Region.Australia, Region.NewZealand -> ApiConstants.WS_AU
    Region.Europe -> ApiConstants.WS_EU
    Region.Stage -> ApiConstants.WS_STAGE
    Region.Dev, Region.Qa, Region.Int -> ApiConstants.WS_DEV
    Region.StageUS -> ApiConstants.WS_STAGE_US
    Region.DevUS, Region.QaUS, Region.IntUS -> ApiConstants.WS_DEV_US
}
