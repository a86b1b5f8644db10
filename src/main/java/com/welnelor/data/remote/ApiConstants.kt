/*
 * Holds fixed endpoint roots for each deployment: an API base, a web origin and a DAQ root, plus
 * one SmartThings address. The Region extension functions pick from these by region. The non-empty
 * DAQ roots end in a slash and the base and origin roots don't, so paths must be joined
 * differently for each kind.
 */
package com.welnelor.data.remote

internal object ApiConstants {

    const val BASE_US = "https://api.us.cloud.example"
    const val BASE_AUSTRALIA = "https://api.au.cloud.example"
    const val BASE_EUROPE = "https://api.eu.cloud.example"
    const val BASE_STAGE = "https://api-mr.stage.portal.example"
    const val BASE_INT = ""
    const val BASE_QA = ""
    const val BASE_DEV = "https://api-mr.demo-cluster.portal.example"
    const val BASE_STAGE_US = "https://api.stage.us.cloud.example"
    const val BASE_DEV_US = "https://api.dev.us.cloud.example"
    const val BASE_QA_US = "https://api.qa.us.cloud.example"
    const val BASE_INT_US = "https://api.int.us.cloud.example"

    /**
     * Origins are never swapped for standInUrl, unlike the base and DAQ roots.
     */
    const val ORIGIN_US = "https://us.cloud.example"
    const val ORIGIN_AUSTRALIA = "https://au.cloud.example"
    const val ORIGIN_EUROPE = "https://eu.cloud.example"
    const val ORIGIN_STAGE = "https://stage.cloud.example"
    const val ORIGIN_INT = ""
    const val ORIGIN_QA = ""
    const val ORIGIN_DEV = "https://dev.cloud.example"
    const val ORIGIN_STAGE_US = "https://stage.us.cloud.example"
    const val ORIGIN_DEV_US = "https://dev.us.cloud.example"
    const val ORIGIN_QA_US = "https://qa.us.cloud.example"
    const val ORIGIN_INT_US = "https://int.us.cloud.example"

    const val DAQ_EU = "https://eudaqapi.portal.example/"
    const val DAQ_US = "https://usdaqapi.us.cloud.example/"
    const val DAQ_AU = "https://audaqapi.portal.example/"
    const val DAQ_STAGE = "https://stagedaqapi.portal.example/"
    const val DAQ_DEV = "https://devdaqapi.portal.example/"
    const val DAQ_INT = ""
    const val DAQ_QA = ""
    const val DAQ_STAGE_US = "https://usdaqapi.stage.us.cloud.example/"
    const val DAQ_DEV_US = "https://usdaqapi.dev.us.cloud.example/"
    const val DAQ_QA_US = "https://usdaqapi.qa.us.cloud.example/"
    const val DAQ_INT_US = "https://usdaqapi.int.us.cloud.example/"

    /**
     * Shared by every region, because smartThingsURL ignores its receiver.
     */
    const val SMARTTHINGS_URL = "https://api.smartthings.com"
}
