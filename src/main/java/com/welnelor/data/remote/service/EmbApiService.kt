/*
 * Declares the Retrofit contract for the embedded device's local API; each suspend method is one
 * HTTP call and all of them return EmbResponse. getApiVersion and getToken take no Authorization
 * argument, while every other call needs the caller to pass the Authorization value explicitly,
 * since nothing here stores a token. Leading slashes make the paths resolve from the host root.
 */
package com.welnelor.data.remote.service

import com.welnelor.data.remote.entity.embedded.EmbAuthRequest
import com.welnelor.domain.remote.EmbResponse

import remote.entity.embedded.WifiConnectionRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * EMB API - Access Embedded API Service
 */
interface EmbApiService {

    @GET("/version/api")
    suspend fun getApiVersion(): EmbResponse

    @POST("/auth/token")
    suspend fun getToken(@Body request: EmbAuthRequest): EmbResponse

    @GET("/v1/ems/command/cloud-connect-status")
    suspend fun getCloudConnectStatus(@Header("Authorization") authToken: String): EmbResponse

    @GET("/v1/ems/command/wifi-connect-status")
    suspend fun getWiFiConnectStatus(@Header("Authorization") authToken: String): EmbResponse

    @GET("/v2/mobile/validation-connection-status")
    suspend fun getMobileConnectionStatus(@Header("Authorization") authToken: String): EmbResponse

    /**
     * network_type is sent as an integer query parameter on every call.
     */
    @GET("/v1/ems/command/internet-connect-status")
    suspend fun getInternetConnectionStatus(
        @Header("Authorization") authToken: String,
        @Query("network_type") networkType: Int,
    ): EmbResponse

    @GET("/v2/mobile/internet-status")
    suspend fun getMobileInternetStatus(@Header("Authorization") authToken: String): EmbResponse

    @GET("/v1/ems/command/wifi-ap-list")
    suspend fun getWiFiAPList(@Header("Authorization") authToken: String): EmbResponse

    /**
     * Connection details go in the WifiConnectionRequest body; wifi-disconnect needs only the
     * token.
     */
    @POST("/v1/ems/command/wifi-connect")
    suspend fun postWiFiConnect(
        @Header("Authorization") authToken: String,
        @Body request: WifiConnectionRequest,
    ): EmbResponse

    @POST("/v1/ems/command/wifi-disconnect")
    suspend fun postWiFiDisconnect(@Header("Authorization") authToken: String): EmbResponse
}
