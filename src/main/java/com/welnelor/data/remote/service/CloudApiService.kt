/*
 * Declares the Retrofit contract for the cloud backend: each suspend method is one HTTP call, and
 * Retrofit fills path segments, query parameters and headers from the arguments, then converts the
 * reply into the declared return type, mostly the shared Response wrapper. Every path starts with
 * a slash, so Retrofit resolves it against the host root and drops any path part of the base URL.
 * The methods return a body type rather than retrofit2.Response, so a non-2xx status surfaces as
 * an HttpException thrown from the suspend call. The interface holds no state, and each call
 * stands alone.
 */
package com.welnelor.data.remote.service

import com.welnelor.data.remote.entity.cloud.SocialSignInRequest
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationDeleteRequest
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationRequest
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.remote.DAQResponse
import com.welnelor.domain.remote.Response

import remote.entity.cloud.AlarmMailRequest
import remote.entity.cloud.ResetPasswordRequest
import remote.entity.cloud.SendAnnualReportRequest
import remote.entity.cloud.WeatherResponse
import remote.entity.cloud.advanced_tou.AdvancedTouRequest
import remote.entity.cloud.advanced_tou.PresetCreateRequest
import remote.entity.cloud.advanced_tou.PresetNameChangeRequest
import remote.entity.cloud.advanced_tou.PresetNameValidationRequest
import remote.entity.cloud.advanced_tou.ScheduleNameChangeRequest
import remote.entity.cloud.advanced_tou.ScheduleNameValidationRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * CLOUD API - Access Cloud API Service
 */
interface CloudApiService {

    //region Auth
    @POST("/authentication/apis/v2/login")
    suspend fun postSignIn(@Body data: SignInAccount): Response

    /**
     * Always sends a lang query parameter; callers that omit language get lang=en.
     */
    @POST("/manager/apis/v2/managements/users/reset/passwords")
    suspend fun postUserResetPassword(
        @Body data: ResetPasswordRequest,
        @Query("lang") language: String = "en",
    ): Response

    /**
     * Same join path as postSocialUserJoin; this variant sends only the SignUpUser body, with no
     * Issuer headers.
     */
    @POST("/manager/apis/v2/managements/users/join")
    suspend fun postUserJoin(@Body header: SignUpUser): Response

    /**
     * Retrofit path-encodes siteId into the segment before /site-id, so characters such as slashes
     * cannot split the path.
     */
    @GET("/manager/apis/v2/devices/profiles/validations/{siteId}/site-id")
    suspend fun getSignUpSiteIdValidation(@Path("siteId") siteId: String): Response

    @GET("/manager/apis/v2/devices/profiles/validations/pin-codes")
    suspend fun getSignUpPinCodeValidation(
        @Query("siteId") siteId: String,
        @Query("pinCode") pinCode: String,
    ): Response

    @GET("/manager/apis/v2/managements/users/id")
    suspend fun getUserID(@Query("email") email: String): Response

    @PUT("/manager/apis/v2/managements/users/social-login-users")
    suspend fun deleteUserAccount(): Response

    @GET("/health-check")
    suspend fun checkServerStatus(): Response

    @GET("/manager/apis/v2/managements/users/validations/users")
    suspend fun checkTokenValidation(): Response
    //endregion



    //region Device Management
    @GET("/manager/apis/v2/devices/profiles/gen-types")
    suspend fun getDeviceType(@Query("productModelNm") productModelName: String): Response

    /**
     * getDeviceExist and getHomeIdCheck issue the identical GET with no parameters, so a path
     * change here leaves getHomeIdCheck on the old URL unless both are edited.
     */
    @GET("/manager/apis/v2/devices/profiles/site-id")
    suspend fun getDeviceExist(): Response

    @GET("/manager/apis/v2/devices/profiles/site-id")
    suspend fun getHomeIdCheck(): Response

    @GET("/manager/apis/v2/managements/mobiles/pro-apps/sites/{siteId}/primary")
    suspend fun getPrimarySerialNumber(@Path("siteId") siteId: String): Response

    @GET("/manager/apis/v2/managements/mobiles/pro-apps/{siteId}/steps")
    suspend fun getInstallationStep(@Path("siteId") siteId: String): Response

    @GET("/manager/apis/v2/devices/profiles/information")
    suspend fun getDeviceInfo(): Response

    @GET("/manager/apis/v2/devices/profiles/id/{deviceId}/configurations")
    suspend fun getDeviceMqttConfiguration(@Path("deviceId") deviceId: String): Response

    @GET("/manager/apis/v2/devices/connections/{id}/status-devices")
    suspend fun getDeviceHealthCheck(@Path("id") id: String): Response

    /**
     * Retrofit sends query names verbatim; this endpoint uses snake_case site_id and timezone_id,
     * unlike the timezoneId used by the commons and SmartThings calls.
     */
    @GET("/manager/apis/v2/histories/user-reports")
    suspend fun getUserReport(
        @Query("site_id") siteId: String,
        @Query("type") type: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("timezone_id") timeZone: String,
        @Query("interval") interval: String,
    ): Response

    /**
     * getTimeToTimeZone and getLocalTime send the same request, both passing the zone as
     * timezoneId.
     */
    @GET("/manager/apis/v2/managements/commons/now")
    suspend fun getTimeToTimeZone(@Query("timezoneId") timeZone: String): Response

    @GET("/manager/apis/v2/managements/commons/now")
    suspend fun getLocalTime(@Query("timezoneId") timezoneId: String): Response

    @GET("/manager/apis/v2/devices/profiles/ac/user/{siteId}/configurations")
    suspend fun getACConfiguration(@Path("siteId") siteId: String): Response

    @GET("/manager/apis/v2/devices/profiles/{siteId}/configurations")
    suspend fun getConfiguration(@Path("siteId") siteId: String): Response

    /**
     * Shares its URL with postSiteConfiguration; the body is typed Any, so the JSON shape comes
     * entirely from the object the caller passes and the configured converter.
     */
    @POST("/control/apis/v2/devices/site/{siteId}/configurations/sync")
    suspend fun postACConfiguration(
        @Path("siteId") siteId: String,
        @Body request: Any,
    ): Response

    /**
     * Targets a single device by deviceId instead of a site, with the same Any-typed body as the
     * site variants.
     */
    @POST("/control/apis/v2/devices/{deviceId}/configurations/sync")
    suspend fun postConfiguration(
        @Path("deviceId") deviceId: String,
        @Body request: Any,
    ): Response

    @POST("/control/apis/v2/devices/site/{siteId}/configurations/sync")
    suspend fun postSiteConfiguration(
        @Path("siteId") siteId: String,
        @Body request: Any,
    ): Response


    /**
     * Get User Information
     */
    @GET("/manager/apis/v2/managements/users/profiles")
    suspend fun getUserInformation(): Response

    /**
     * Sends the ID token in the Authorization header with the issuer in its own header; HTTP
     * header names are case-insensitive, so issuer here and Issuer below reach the server alike.
     */
    @GET("/manager/apis/v2/devices/profiles/validations/validations/tokens")
    suspend fun getCheckIdTokenForSocialSignIn(
        @Header("issuer") issuer: String,
        @Header("Authorization") idToken: String,
    ): Response

    /**
     * The provider token goes in Issuer_token, not Authorization, alongside the
     * SocialSignInRequest body.
     */
    @POST("/authentication/apis/v2/login/social")
    suspend fun postSocialSignIn(
        @Header("Issuer") issuer: String,
        @Header("Issuer_token") idToken: String,
        @Body data: SocialSignInRequest,
    ): Response

    /**
     * Same join endpoint as postUserJoin, told apart only by the Issuer and Issuer_token headers.
     */
    @POST("/manager/apis/v2/managements/users/join")
    suspend fun postSocialUserJoin(
        @Header("Issuer") issuer: String,
        @Header("Issuer_token") token: String,
        @Body signUpUser: SignUpUser,
    ): Response
    //endregion


    //region Storm Cover Alert
    @POST("/manager/apis/v2/managements/users/storm-cover/alerts/{siteId}")
    suspend fun postStormCoverAlerts(@Path("siteId") siteId: String): Response

    /**
     * Shares its path with postStormCoverAlerts above; that POST carries no body, only the siteId
     * in the path.
     */
    @GET("/manager/apis/v2/managements/users/storm-cover/alerts/{siteId}")
    suspend fun getStormCoverAlerts(@Path("siteId") siteId: String): Response
    //endregion


    //region Alarm Mail
    @PUT("/manager/apis/v2/managements/users/profiles")
    suspend fun putUserInformation(@Body data: UpdateUserInformationRequest): Response

    @PUT("/manager/apis/v2/managements/users/alarm-flags")
    suspend fun putUserAlarmMailFlag(@Body data: AlarmMailRequest): Response

    @GET("/manager/apis/v2/managements/users/validations/email-user-id")
    suspend fun getUserValidation(@Query("emailUserId") emailUserId: String): Response
    //endregion


    //region Advanced TOU
    @GET("/manager/apis/v1/sites/{siteId}/tou")
    suspend fun getSiteAdvancedTou(@Path("siteId") siteId: String): Response

    /**
     * Advanced TOU calls use the v1 API while most others use v2; the site TOU update is sent as a
     * POST.
     */
    @POST("/manager/apis/v1/sites/{siteId}/tou")
    suspend fun updateSiteAdvancedTou(
        @Path("siteId") siteId: String,
        @Body request: AdvancedTouRequest,
    ): Response

    /**
     * Name checks are POSTs with the candidate name in the body rather than a query, under
     * presets/name/validate here and the singular schedule/name/validate below.
     */
    @POST("/manager/apis/v1/sites/{siteId}/tou/presets/name/validate")
    suspend fun validateAdvancedTouPresetName(
        @Path("siteId") siteId: String,
        @Body request: PresetNameValidationRequest,
    ): Response

    @POST("/manager/apis/v1/sites/{siteId}/tou/schedule/name/validate")
    suspend fun validateAdvancedTouScheduleName(
        @Path("siteId") siteId: String,
        @Body request: ScheduleNameValidationRequest,
    ): Response

    @PATCH("/manager/apis/v1/sites/{siteId}/tou/presets/{presetId}")
    suspend fun updateAdvancedTouPresetName(
        @Path("siteId") siteId: String,
        @Path("presetId") presetId: String,
        @Body request: PresetNameChangeRequest,
    ): Response

    /**
     * Renames use the plural schedules/{scheduleId} path, unlike the singular schedule used for
     * validation.
     */
    @PATCH("/manager/apis/v1/sites/{siteId}/tou/schedules/{scheduleId}")
    suspend fun updateAdvancedTouScheduleName(
        @Path("siteId") siteId: String,
        @Path("scheduleId") scheduleId: String,
        @Body request: ScheduleNameChangeRequest,
    ): Response

    @POST("/manager/apis/v1/sites/{siteId}/tou/presets")
    suspend fun createAdvancedTouPreset(
        @Path("siteId") siteId: String,
        @Body request: PresetCreateRequest,
    ): Response

    /**
     * Removes a whole preset with HTTP DELETE; removing operations inside a preset goes through
     * the POST route to operations/delete instead.
     */
    @DELETE("/manager/apis/v1/sites/{siteId}/tou/presets/{presetId}")
    suspend fun deleteAdvancedTouPreset(
        @Path("siteId") siteId: String,
        @Path("presetId") presetId: String,
    ): Response

    @GET("/manager/apis/v1/sites/{siteId}/tou/presets")
    suspend fun getAdvancedTouPresetList(@Path("siteId") siteId: String): Response

    @GET("/manager/apis/v1/sites/{siteId}/tou/presets/{presetId}/operations")
    suspend fun getAdvancedTouPresetOperationList(
        @Path("siteId") siteId: String,
        @Path("presetId") presetId: String,
    ): Response

    @POST("/manager/apis/v1/sites/{siteId}/tou/presets/{presetId}/operations")
    suspend fun addAdvancedTouPresetOperation(
        @Path("siteId") siteId: String,
        @Path("presetId") presetId: String,
        @Body request: OperationRequest,
    ): Response

    /**
     * Operation removal is a POST to the delete sub-path carrying OperationDeleteRequest, so what
     * to remove travels in the body, not the URL.
     */
    @POST("/manager/apis/v1/sites/{siteId}/tou/presets/{presetId}/operations/delete")
    suspend fun deleteAdvancedTouPresetOperation(
        @Path("siteId") siteId: String,
        @Path("presetId") presetId: String,
        @Body request: OperationDeleteRequest,
    ): Response

    /**
     * Edits one operation by id with PUT, reusing the OperationRequest body type from
     * addAdvancedTouPresetOperation.
     */
    @PUT("/manager/apis/v1/sites/{siteId}/tou/presets/{presetId}/operations/{operationId}")
    suspend fun updateAdvancedTouPresetOperation(
        @Path("siteId") siteId: String,
        @Path("presetId") presetId: String,
        @Path("operationId") operationId: String,
        @Body request: OperationRequest,
    ): Response
    //endregion


    //region Smart Things
    @GET("/manager/apis/v2/smart-things/charts/{siteId}")
    suspend fun getSmartThingsHistory(
        @Path("siteId") siteId: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("timezoneId") timeZone: String,
        @Query("interval") interval: String,
    ): Response

    @GET("/manager/apis/v2/smart-things/{siteId}")
    suspend fun getSmartThingsApplianceList(@Path("siteId") siteId: String): Response

    /**
     * The path segment here is a deviceId, not the siteId of getSmartThingsHistory, and
     * profileCode is an extra required query parameter.
     */
    @GET("/manager/apis/v2/smart-things/charts/{deviceId}/powers")
    suspend fun getSmartThingsDeviceHistory(
        @Path("deviceId") deviceId: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("timezoneId") timeZone: String,
        @Query("interval") interval: String,
        @Query("profileCode") profileCode: String,
    ): Response
    //endregion


    //region Advance Setting
    @GET("/manager/apis/v2/devices/telemetries/{siteId}")
    suspend fun getDeviceTelemetries(@Path("siteId") siteId: String): Response

    @GET("/manager/apis/v2/devices/telemetries/ac/{siteId}/mi-profiles")
    suspend fun getMicroInverterProfileList(@Path("siteId") siteId: String): Response
    //endregion


    //region Annual Report
    @POST("/manager/apis/v2/histories/annual-reports/{siteId}/mail")
    suspend fun postAnnualReportMail(
        @Path("siteId") siteId: String,
        @Body data: SendAnnualReportRequest,
    ): Response
    //endregion


    @GET("/manager/apis/v2/managements/mobiles/pro-apps/terms")
    suspend fun getCurrentTerms(@Query("termsType") termsUserType: String): Response

    @GET("/manager/apis/v2/managements/commons/notices")
    suspend fun getNotice(@Query("lang") lang: String): Response


    //region QEssFox APIs
    @GET("/state/apis/v2/devices/telemetries/realtime/{deviceId}")
    suspend fun getFoxEssRealtimeMonitoringResponse(@Path("deviceId") deviceId: String): Response

    @GET
    suspend fun getRealtimeToken(
        @Url url: String = "",
        @Header("username") username: String,
        @Header("password") password: String = "YOUR_FOX_API_KEY",
    ): DAQResponse
    //endregion

    @GET("/weather/api/v1/sites/welnelor-{siteId}/currentweatherdata")
    suspend fun getWeatherInformation(@Path("siteId") siteId: String): WeatherResponse
}
