/*
 * Resolves a Region to its endpoint roots. getRealRegion folds a build flavor into the region,
 * then baseUrl, originUrl and daqUrl map the result to ApiConstants values. baseUrl, daqUrl and
 * smartThingsURL return standInUrl instead whenever it is non-null, while originUrl has no such
 * override. JvmName fixes the name of the Java facade class these functions are reached through.
 */
@file:JvmName("ApiConstantsKt")

package com.welnelor.data.remote

import com.welnelor.core.standInUrl
import com.welnelor.domain.constants.Region

/**
 * The flavor is lowercased first. US becomes the matching US test region, and any other region
 * becomes the shared one. Europe with "QA" gives Qa, US with "stage" gives StageUS, and an
 * unmatched flavor returns the receiver unchanged.
 */
fun Region.getRealRegion(flavor: String): Region {
    val isUS = this == Region.US
    return when (flavor.lowercase()) {
        "dev" -> if (isUS) Region.DevUS else Region.Dev
        "int" -> if (isUS) Region.IntUS else Region.Int
        "qa" -> if (isUS) Region.QaUS else Region.Qa
        "stage" -> if (isUS) Region.StageUS else Region.Stage
        else -> this
    }
}

fun Region.baseUrl(): String {
    standInUrl()?.let { return it }
    // There is no else branch, so a new Region value stops compilation until each of these maps
    // handles it.
    return when (this) {
        Region.US -> ApiConstants.BASE_US
        Region.Australia, Region.NewZealand -> ApiConstants.BASE_AUSTRALIA
        Region.Europe -> ApiConstants.BASE_EUROPE
        Region.Stage -> ApiConstants.BASE_STAGE
        Region.Dev -> ApiConstants.BASE_DEV
        Region.Int -> ApiConstants.BASE_INT
        Region.Qa -> ApiConstants.BASE_QA
        Region.StageUS -> ApiConstants.BASE_STAGE_US
        Region.DevUS -> ApiConstants.BASE_DEV_US
        Region.IntUS -> ApiConstants.BASE_INT_US
        Region.QaUS -> ApiConstants.BASE_QA_US
    }
}

fun Region.originUrl(): String {
    return when (this) {
        Region.US -> ApiConstants.ORIGIN_US
        Region.Australia, Region.NewZealand -> ApiConstants.ORIGIN_AUSTRALIA
        Region.Europe -> ApiConstants.ORIGIN_EUROPE
        Region.Stage -> ApiConstants.ORIGIN_STAGE
        Region.Dev -> ApiConstants.ORIGIN_DEV
        Region.Int -> ApiConstants.ORIGIN_INT
        Region.Qa -> ApiConstants.ORIGIN_QA
        Region.StageUS -> ApiConstants.ORIGIN_STAGE_US
        Region.DevUS -> ApiConstants.ORIGIN_DEV_US
        Region.IntUS -> ApiConstants.ORIGIN_INT_US
        Region.QaUS -> ApiConstants.ORIGIN_QA_US
    }
}

fun Region.daqUrl(): String {
    standInUrl()?.let { return "$it/" }
    return when (this) {
        Region.US -> ApiConstants.DAQ_US
        Region.Australia, Region.NewZealand -> ApiConstants.DAQ_AU
        Region.Europe -> ApiConstants.DAQ_EU
        Region.Stage -> ApiConstants.DAQ_STAGE
        Region.Dev -> ApiConstants.DAQ_DEV
        Region.Int -> ApiConstants.DAQ_INT
        Region.Qa -> ApiConstants.DAQ_QA
        Region.StageUS -> ApiConstants.DAQ_STAGE_US
        Region.DevUS -> ApiConstants.DAQ_DEV_US
        Region.IntUS -> ApiConstants.DAQ_INT_US
        Region.QaUS -> ApiConstants.DAQ_QA_US
    }
}

fun Region.smartThingsURL() = standInUrl() ?: ApiConstants.SMARTTHINGS_URL
