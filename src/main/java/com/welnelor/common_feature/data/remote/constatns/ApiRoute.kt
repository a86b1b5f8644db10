/*
 * Builds REST paths from fixed prefixes held by ApiRoute's data objects, each extended with
 * helpers that add a site id or a suffix. These helpers are member extensions, so callers need an
 * ApiRoute receiver in scope, e.g. with(ApiRoute.History) { History.getUserReport() }.
 */
package com.welnelor.common_feature.data.remote.constatns

sealed class ApiRoute(val route: String) {
    data object Example : ApiRoute("example")

    fun Example.get() = route

    data object History : ApiRoute("/manager/apis/v2/histories")

    /**
     * Gives "/manager/apis/v2/histories/user-reports".
     */
    fun History.getUserReport() = "$route/user-reports"

    data object Weather: ApiRoute("/weather/api/v1/sites")

    /**
     * The "welnelor-" prefix is added here, e.g. siteId "42" gives
     * "/weather/api/v1/sites/welnelor-42/currentweatherdata".
     */
    fun Weather.get(siteId: String) ="$route/welnelor-$siteId/currentweatherdata"

    data object DeviceConnection: ApiRoute("/manager/apis/v2/devices/connections")

    fun DeviceConnection.getStatus(siteId: String) = "$route/$siteId/status-devices"

    data object SmartThings: ApiRoute("/manager/apis/v2/smart-things/charts")

    fun SmartThings.getHistory(siteId: String) = "$route/$siteId"

    data object StormCover: ApiRoute("/manager/apis/v2/managements/users/storm-cover")

    /**
     * getAlerts and postAlerts build the same path.
     */
    fun StormCover.getAlerts(siteId: String) = "$route/alerts/$siteId"

    fun StormCover.postAlerts(siteId: String) = "$route/alerts/$siteId"

    data object WebSocketRealtime: ApiRoute("/v1/sites")

    /**
     * siteId "42" gives "/v1/sites/42/realtime/token"; postDataRequest gives the same path without
     * "/token".
     */
    fun WebSocketRealtime.postTokenRequest(siteId: String) ="$route/$siteId/realtime/token"

    fun WebSocketRealtime.postDataRequest(siteId: String) ="$route/$siteId/realtime"
}
