/*
 * Declares the Retrofit calls for a SmartThings device's details, health and current status, for
 * the account's locations and the rooms of one location, and for posting a command to a device.
 * Each method is a suspend call whose return type is the decoded response body, so a non-2xx reply
 * surfaces as an exception instead of a value. Every path starts with a slash, so it resolves from
 * the host root, and any path on the base URL is dropped.
 */
package remote.service

import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsDeviceInfoResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsHealthResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsLocationResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsRoomResponse
import remote.entity.thirdparty.smartthings.CldThirdPartySmartThingsStatusResponse
import remote.entity.thirdparty.smartthings.command.SmartThingsCommandResponse
import remote.entity.thirdparty.smartthings.command.SmartThingsSmartControlRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * SmartThings public API. The host is the placeholder CldThirdPartyInterceptor swaps for the
 * SmartThings address; every call takes the appliance's "Bearer …" token as Authorization.
 */
interface CldThirdPartyApiService {
    /**
     * deviceId fills the {deviceId} segment and is URL-encoded by Retrofit, so an id containing a
     * slash stays within one segment.
     */
    @GET("/v1/devices/{deviceId}")
    suspend fun getDeviceInfo(
        @Header("Authorization") authorization: String,
        @Path("deviceId") deviceId: String
    ): CldThirdPartySmartThingsDeviceInfoResponse

    @GET("/v1/devices/{deviceId}/health")
    suspend fun getDeviceHealth(
        @Header("Authorization") authorization: String,
        @Path("deviceId") deviceId: String
    ): CldThirdPartySmartThingsHealthResponse

    @GET("/v1/devices/{deviceId}/status")
    suspend fun getDeviceStatus(
        @Header("Authorization") authorization: String,
        @Path("deviceId") deviceId: String
    ): CldThirdPartySmartThingsStatusResponse

    /**
     * Takes only the token; getRooms is the one call that needs a locationId in its path.
     */
    @GET("/v1/locations")
    suspend fun getLocation(
        @Header("Authorization") authorization: String
    ): CldThirdPartySmartThingsLocationResponse

    @GET("/v1/locations/{locationId}/rooms")
    suspend fun getRooms(
        @Header("Authorization") authorization: String,
        @Path("locationId") locationId: String
    ): CldThirdPartySmartThingsRoomResponse

    /**
     * The request body is serialized by whichever converter the Retrofit instance is built with.
     */
    @POST("/v1/devices/{deviceId}/commands")
    suspend fun postCommand(
        @Header("Authorization") authorization: String,
        @Path("deviceId") deviceId: String,
        @Body request: SmartThingsSmartControlRequest
    ): SmartThingsCommandResponse
}
