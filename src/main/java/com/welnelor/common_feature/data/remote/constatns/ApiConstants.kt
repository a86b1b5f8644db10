/*
 * Holds the fixed addresses for each deployment region: web console origins, REST API bases, DAQ
 * API bases, websocket endpoints and one SmartThings host. Nothing here selects among them; the
 * Region extension functions in ApiConstantsKt map each region to one constant per group.
 */
package com.welnelor.common_feature.data.remote.constatns

internal object ApiConstants {
    /**
     * Origin constants have no trailing slash, and Region.originUrl returns them unchanged, with
     * Australia and NewZealand sharing ORIGIN_AUSTRALIA.
     */
    const val ORIGIN_US = "https://us.console.example"
    const val ORIGIN_AUSTRALIA = "https://au.console.example"
    const val ORIGIN_EUROPE = "https://eu.console.example"
    const val ORIGIN_STAGE = "https://stage.console.example"
    const val ORIGIN_DEV = "https://dev.console.example"
    const val ORIGIN_DEV_US = "https://dev.us.console.example"
    const val ORIGIN_QA = ""
    const val ORIGIN_INT = ""
    const val ORIGIN_STAGE_US = "https://stage.us.console.example"
    const val ORIGIN_QA_US = "https://qa.us.console.example"
    const val ORIGIN_INT_US = "https://int.us.console.example"

    /**
     * Base constants end without a slash, while most ApiRoute paths begin with one; Region.baseUrl
     * picks among them.
     */
    const val BASE_US = "https://api.us.console.example"
    const val BASE_AUSTRALIA = "https://api.au.console.example"
    const val BASE_EUROPE = "https://api.eu.console.example"
    const val BASE_STAGE = "https://api-mr.stage.gateway.example"
    const val BASE_DEV = "https://api-mr.demo-cluster.gateway.example"
    const val BASE_STAGE_US = "https://api.stage.us.console.example"
    const val BASE_DEV_US = "https://api.dev.us.console.example"
    const val BASE_QA = ""
    const val BASE_INT = ""
    const val BASE_QA_US = "https://api.qa.us.console.example"
    const val BASE_INT_US = "https://api.int.us.console.example"


    /**
     * Unlike the base and origin groups, every DAQ constant ends with "/", matching the "/" that
     * Region.daqUrl appends to a standInUrl() result.
     */
    const val DAQ_US = "https://usdaqapi.us.console.example/"
    const val DAQ_AU = "https://audaqapi.gateway.example/"
    const val DAQ_EU = "https://eudaqapi.gateway.example/"
    const val DAQ_STAGE = "https://stagedaqapi.gateway.example/"
    const val DAQ_DEV = "https://devdaqapi.gateway.example/"
    const val DAQ_STAGE_US = "https://usdaqapi.stage.us.console.example/"
    const val DAQ_DEV_US = "https://usdaqapi.dev.us.console.example/"
    const val DAQ_QA = ""
    const val DAQ_INT = ""
    const val DAQ_QA_US = "https://usdaqapi.qa.us.console.example/"
    const val DAQ_INT_US = "https://usdaqapi.int.us.console.example/"

    /**
     * There are only seven websocket constants, so Region.websocketUrl sends Qa and Int to WS_DEV,
     * and QaUS and IntUS to WS_DEV_US.
     */
    const val WS_US = "wss://usdaqapi.us.console.example/web_socket"
    const val WS_AU = "wss://audaqapi.gateway.example/web_socket"
    const val WS_EU = "wss://eudaqapi.gateway.example/web_socket"
    const val WS_STAGE = "wss://stagedaqapi.gateway.example/web_socket"
    const val WS_DEV = "wss://devdaqapi.gateway.example/web_socket"
    const val WS_STAGE_US = "wss://usdaqapi.stage.us.console.example/web_socket"
    const val WS_DEV_US = "wss://api.dev.us.console.example/manager/api/v1/web-socket"


    /**
     * Region.smartThingsURL returns this for every region unless standInUrl() is non-null.
     */
    const val  SMARTTHINGS_URL = "https://api.smartthings.com"
}
