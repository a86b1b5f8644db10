/*
 * Implements CloudRepository in two halves: settings, flags and tokens go straight through
 * DataStoreManager entries, and remote operations call CloudApiService inside
 * SourceResultMapper.getResult and turn each reply into a SourceResult. Most remote methods take
 * the payload inside a successful reply and serialize it back to JSON with Gson. They parse that
 * JSON into a response class for a mapper. If that step throws and the payload is non-null, they
 * parse the text {"data":payload} with the plain class instead; a null payload then yields
 * DataNullException. The realtime methods build URLs from the stored region and the build flavor,
 * and they hand RealtimeService the DAQ token that was saved earlier, so that token must be stored
 * before a connection is opened.
 */
package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.entity.cloud.Data
import com.welnelor.data.remote.entity.cloud.SignInResponse
import com.welnelor.data.remote.entity.cloud.TokenValidationResponse
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.cloud.CloudCommonMapper
import com.welnelor.data.remote.mapper.cloud.SignInMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.ServerHealth
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.model.cloud.TokenValidation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import com.welnelor.data.remote.entity.cloud.SocialSignInRequest
import com.welnelor.data.remote.entity.cloud.SocialTokenCheckResponse
import com.welnelor.data.remote.mapper.cloud.SocialSignInMapper
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import com.welnelor.domain.model.cloud.MicroInverterProfileInformation
import com.welnelor.domain.model.cloud.SocialAuthCheck
import remote.entity.cloud.DeviceProfileResponse
import remote.entity.cloud.MicroInverterProfileListResponse
import remote.mapper.cloud.DeviceInformationMapper
import remote.mapper.cloud.MicroInverterInformationMapper
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.model.cloud.UserValidation
import remote.entity.cloud.InstallationStepResponse
import remote.entity.cloud.UserValidationResponse
import remote.mapper.cloud.SystemConfigMapper
import com.welnelor.domain.model.cloud.DeleteUserAccount
import com.welnelor.domain.model.cloud.UpdateUserInformation
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.model.cloud.UserInformation
import remote.entity.cloud.AlarmMailRequest
import remote.entity.cloud.AlarmMailResponse
import remote.entity.cloud.DeleteUserAccountResponse
import remote.entity.cloud.UpdateUserInformationResponse
import remote.entity.cloud.UserInformationResponse
import remote.mapper.cloud.UserInformationMapper
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.model.cloud.DeviceHealth
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.model.cloud.DeviceTime
import com.welnelor.domain.model.cloud.Weather
import remote.entity.cloud.DeviceReportResponse
import remote.entity.cloud.DeviceStatusResponse
import remote.entity.cloud.SendAnnualReportRequest
import remote.mapper.cloud.DeviceReportMapper
import remote.mapper.cloud.WeatherMapper
import com.welnelor.data.remote.entity.cloud.SignUpValidationResponse
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.SignUpValidation
import remote.mapper.cloud.SignUpMapper
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.model.cloud.FindID
import com.welnelor.domain.model.cloud.ResetPassword
import com.welnelor.domain.model.cloud.Terms
import remote.entity.cloud.FindAccountResponse
import remote.entity.cloud.ResetPasswordRequest
import remote.entity.cloud.TermsResponse
import remote.mapper.cloud.FindIDMapper
import remote.mapper.cloud.ResetPasswordMapper
import remote.mapper.cloud.TermsMapper
import android.util.Log
import com.welnelor.data.remote.daqUrl
import com.welnelor.data.remote.getRealRegion
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.model.realtime.DaqToken
import com.welnelor.domain.remote.DAQResponse
import com.welnelor.domain.remote.Response
import remote.entity.cloud.CldACDeviceTelemetryResponse
import remote.entity.cloud.CldFoxEssDeviceTelemetryResponse
import remote.entity.cloud.CldGen2DeviceTelemetryResponse
import remote.entity.cloud.CldGen3DeviceTelemetryResponse
import remote.mapper.cloud.CldMonitoringMapper
import remote.mapper.realtime.RealtimeMapper
import remote.service.RealtimeService
import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.ConfigurationTarget
import java.lang.reflect.Type
import remote.entity.cloud.CldACBatterySettingRequest
import remote.entity.cloud.CldEnergyPolicyRequest
import remote.entity.cloud.CldGen2BatterySettingRequest
import remote.entity.cloud.CldGen3BatterySettingRequest
import com.welnelor.domain.constants.ConsumptionCTInstallType
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.model.cloud.TouSchedule
import remote.entity.cloud.CldDeviceConfigurationResponse
import remote.entity.cloud.CldFoxDeviceConfigurationResponse
import remote.entity.cloud.CldSmartThingsApplianceResponse
import remote.entity.cloud.CldSmartThingsHistoryResponse
import remote.mapper.cloud.CldThirdPartyMapper
import remote.mapper.cloud.CldTouMapper
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.TouTimeMode
import remote.entity.realtime.RealtimeMonitoringResponse
import com.welnelor.domain.model.cloud.Notice
import com.welnelor.domain.model.cloud.StormCoverAlerts
import remote.entity.cloud.NoticeResponse
import remote.entity.cloud.StormCoverAlertsResponse
import remote.mapper.cloud.StormCoverMapper
import com.welnelor.domain.model.cloud.AcBatteryConfiguration
import com.welnelor.domain.model.cloud.AcConfiguration
import com.welnelor.domain.model.cloud.EnergyPolicyCaseSettingConfig
import com.welnelor.domain.model.cloud.StormCoverSetting
import remote.entity.cloud.CldStormCoverSettingRequest

/**
 * Holds no mutable state of its own. Every persisted value sits behind dataStoreManager and is
 * read again on each access, so a value saved by another caller is seen on the next read.
 * appBuildConfig supplies only two things: the flavor used to resolve the realtime base URL, and
 * the debuggable flag that switches RealtimeService logging on. apiService is the single entry
 * point for every cloud request made here.
 */
class CloudRepositoryImpl @Inject constructor(
    val apiService: CloudApiService,
    private val dataStoreManager: DataStoreManager,
    private val appBuildConfig: AppBuildConfig
) : CloudRepository {

    /**
     * Writes the region entry that location reads. Both realtime URL builders also read this entry
     * each time they run, so a new region takes effect from the next getRealtimeToken or
     * getRealtimeFlow call, not for a connection that is already open.
     */
    override fun saveLocation(region: Region) {
        dataStoreManager.region.data = region
    }

    /**
     * Reads the stored region on every access rather than caching it, so two reads can differ if
     * saveLocation ran in between.
     */
    override val location: Region
        get() = dataStoreManager.region.data

    /**
     * Comes from the same region entry that saveLocation writes and location reads.
     */
    override val locationFlow: Flow<Region>
        get() = dataStoreManager.region.flow

    /**
     * Writes the theme entry that theme and themeFlow read back; nothing else in this class uses
     * the theme.
     */
    override fun saveTheme(theme: Theme) {
        dataStoreManager.theme.data = theme
    }

    override val theme: Theme
        get() = dataStoreManager.theme.data

    override val themeFlow: Flow<Theme>
        get() = dataStoreManager.theme.flow

    /**
     * Stores the cloud sign-in token that token and tokenFlow return. postSignIn and
     * postSocialSignIn only return a Token, so a caller has to pass it here to keep it.
     * removeToken clears the same entry instead of writing a value. The DAQ token and the
     * msAccessToken entry are stored separately and are not affected.
     */
    override fun saveToken(token: Token) {
        dataStoreManager.token.data = token
    }

    /**
     * Reads the stored token entry fresh on each access.
     */
    override val token: Token
        get() = dataStoreManager.token.data

    override val tokenFlow: Flow<Token>
        get() = dataStoreManager.token.flow

    /**
     * Stores the realtime DAQ token as a plain string. getRealtimeFlow reads this entry at the
     * moment it connects. getRealtimeToken returns a DaqToken but never saves it, so the caller
     * must store the token here before connecting.
     */
    override fun saveDaqToken(token: String) {
        dataStoreManager.daqToken.data = token
    }

    /**
     * Returns whatever string was last saved through saveDaqToken; it is the value getRealtimeFlow
     * passes to RealtimeService.
     */
    override val daqToken: String
        get() = dataStoreManager.daqToken.data

    /**
     * Clears the cloud token entry; the DAQ token and the msAccessToken entry are left untouched.
     */
    override suspend fun removeToken() {
        dataStoreManager.token.remove()
    }

    /**
     * Read and written straight through the demo entry; demoFlow follows the same entry, and
     * resetDemo writes false to it.
     */
    override var demo: Boolean
        get() = dataStoreManager.demo.data
        set(value) {
            dataStoreManager.demo.data = value
        }

    override val demoFlow: Flow<Boolean>
        get() = dataStoreManager.demo.flow

    /**
     * Has the same effect as demo = false.
     */
    override fun resetDemo() {
        dataStoreManager.demo.data = false
    }

    /**
     * Plain pass-through to the first entry. It has no flow counterpart, so a change is only seen
     * by reading the property again.
     */
    override var first: Boolean
        get() = dataStoreManager.first.data
        set(value) {
            dataStoreManager.first.data = value
        }

    /**
     * Read and written straight through the language entry, which languageFlow also exposes.
     */
    override var language: Language
        get() = dataStoreManager.language.data
        set(value) {
            dataStoreManager.language.data = value
        }

    override val languageFlow: Flow<Language>
        get() = dataStoreManager.language.flow

    /**
     * forceUpdate and forceUpdateFlow are both backed by the updateNeeded entry, so a value
     * written through forceUpdate is the one forceUpdateFlow's entry holds.
     */
    override var forceUpdate: Boolean
        get() = dataStoreManager.updateNeeded.data
        set(value) {
            dataStoreManager.updateNeeded.data = value
        }

    override val forceUpdateFlow: Flow<Boolean>
        get() = dataStoreManager.updateNeeded.flow

    /**
     * Parses the payload as Data<Boolean>. The TypeToken carries the Boolean argument, so Gson
     * applies it to Data's generic part. The fallback parses with the raw Data class and casts
     * without a check, so Gson picks the inner type from the JSON itself; a JSON number, for
     * example, becomes a Double. A mismatch only surfaces when the value is read as a Boolean
     * later. CloudCommonMapper.getServerHealthCheck turns either parse into ServerHealth.
     */
    override suspend fun getServerStatus(): SourceResult<ServerHealth> {
        return SourceResultMapper.getResult { apiService.checkServerStatus() }.run {
            when (this) {
                is SourceResult.Success -> {
                    // The payload inside the successful reply. It may be null, but the null check
                    // sits only in the catch block, so null matters only once the first parse has
                    // thrown.
                    val data = this.data.data
                    // The try covers both the parse and the mapper call. A mapper exception
                    // therefore also sends the flow to the wrapped retry.
                    try {
                        SourceResult.Success(
                            CloudCommonMapper.getServerHealthCheck(
                                Gson().fromJson<Data<Boolean>>(
                                    Gson().toJson(data),
                                    object : TypeToken<Data<Boolean>>() {}.type
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        // Fall back to wrapping the raw payload in a "data" object
                        if (data != null) {
                            // An exception from this second parse is not caught here; it
                            // propagates out of the method instead of becoming a
                            // SourceResult.Error. Example: a payload that prints as true is
                            // retried as the text {"data":true}.
                            SourceResult.Success(
                                CloudCommonMapper.getServerHealthCheck(
                                    Gson().fromJson(
                                        "{\"data\":$data}",
                                        Data::class.java
                                    ) as Data<Boolean>
                                )
                            )
                        } else {
                            // Reached only when the first parse threw and there is no payload to
                            // wrap.
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(exception)
            }
        }
    }

    /**
     * Uses the same two-step parse as getServerStatus, but reads TokenValidationResponse and maps
     * it with CloudCommonMapper.getTokenValidation. No token is passed to the request from here;
     * the call takes no arguments.
     */
    override suspend fun getTokenValidationCheck(): SourceResult<TokenValidation> {
        return SourceResultMapper.getResult { apiService.checkTokenValidation() }.run {
            when (this) {
                is SourceResult.Success -> {
                    val data = this.data.data
                    try {
                        SourceResult.Success(
                            CloudCommonMapper.getTokenValidation(
                                Gson().fromJson<TokenValidationResponse>(
                                    Gson().toJson(data),
                                    object : TypeToken<TokenValidationResponse>() {}.type
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        // Fall back to wrapping the raw payload in a "data" object
                        if (data != null) {
                            SourceResult.Success(
                                CloudCommonMapper.getTokenValidation(
                                    Gson().fromJson(
                                        "{\"data\":$data}",
                                        TokenValidationResponse::class.java
                                    )
                                )
                            )
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(exception)
            }
        }
    }

    /**
     * The whole SignInAccount goes to the service as given. The parsed SignInResponse becomes a
     * Token through SignInMapper.getToken. The result is returned but not stored, so persisting it
     * is up to the caller through saveToken.
     */
    override suspend fun postSignIn(signInAccount: SignInAccount): SourceResult<Token> {
        return SourceResultMapper.getResult { apiService.postSignIn(signInAccount) }.run {
            when (this) {
                is SourceResult.Success -> {
                    val data = this.data.data
                    try {
                        SourceResult.Success(
                            SignInMapper.getToken(
                                Gson().fromJson<SignInResponse>(
                                    Gson().toJson(data),
                                    object : TypeToken<SignInResponse>() {}.type
                                )
                            )
                        )
                    } catch (exception: Exception) {
                        // Fall back to wrapping the raw payload in a "data" object
                        if (data != null) {
                            SourceResult.Success(
                                SignInMapper.getToken(
                                    Gson().fromJson(
                                        "{\"data\":$data}",
                                        SignInResponse::class.java
                                    )
                                )
                            )
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(exception)
            }
        }
    }

    /**
     * email is sent wrapped in a SocialSignInRequest body, while issuer and idToken go to the
     * service as separate arguments.
     */
    override suspend fun postSocialSignIn(
        issuer: String,
        idToken: String,
        email: String,
    ): SourceResult<Token> {
        // Both parse attempts map through SignInMapper.getToken, the same mapper postSignIn uses,
        // so social and password sign-in produce a Token of the same shape for saveToken.
        return SourceResultMapper.getResult {
            apiService.postSocialSignIn(
                issuer,
                idToken,
                SocialSignInRequest(email)
            )
        }.let { result ->
            when (result) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        SignInMapper.getToken(
                            Gson().fromJson<SignInResponse>(
                                Gson().toJson(data),
                                object : TypeToken<SignInResponse>() {}.type
                            )
                        ).let { SourceResult.Success(it) }
                    } catch (e: Exception) {
                        if(data != null) {
                            // 역직렬화 실패 시 data 로 감싸서 다시 파싱
                            SignInMapper.getToken(
                                Gson().fromJson(
                                    "{\"data\":" + data + "}",
                                    SignInResponse::class.java
                                )
                            ).let { SourceResult.Success(it) }
                        }else {
                            // Reached only when the typed parse failed and the payload is null; a
                            // non-null payload always gets the wrapped retry first.
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> { SourceResult.Error(result.exception) }
            }
        }
    }

    /**
     * issuer is sent by its enum name. The same name string is then passed to SocialSignInMapper
     * together with the parsed reply, so the mapper receives both the reply and the provider it
     * belongs to.
     */
    override suspend fun getCheckSocialIdToken(issuer: SocialAccountType, idToken: String): SourceResult<SocialAuthCheck> {
        return SourceResultMapper.getResult {
            apiService.getCheckIdTokenForSocialSignIn(
                issuer.name,
                idToken
            )
        }.let { result ->
            when (result) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        SocialSignInMapper.getSocialAuthCheck(
                            Gson().fromJson<SocialTokenCheckResponse>(
                                Gson().toJson(data),
                                object : TypeToken<SocialTokenCheckResponse>() {}.type
                            ),
                            issuer.name,
                        ).let { SourceResult.Success(it) }
                    } catch (e: Exception) {
                        if(data != null) {
                            // 역직렬화 실패 시 data 로 감싸서 다시 파싱
                            SocialSignInMapper.getSocialAuthCheck(
                                Gson().fromJson(
                                    "{\"data\":" + data + "}",
                                    SocialTokenCheckResponse::class.java
                                ),
                                issuer.name,
                            ).let { SourceResult.Success(it) }
                        }else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> { SourceResult.Error(result.exception) }
            }
        }
    }

    /**
     * Takes no site or device argument. One parsed DeviceProfileResponse is turned into the whole
     * list of DeviceProfileInformation by DeviceInformationMapper.getDeviceInformation.
     */
    override suspend fun getDeviceProfileInformation(): SourceResult<List<DeviceProfileInformation>> {
        return SourceResultMapper.getResult {
            apiService.getDeviceInfo()
        }.let { result ->
            when (result) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        DeviceInformationMapper.getDeviceInformation(
                            Gson().fromJson<DeviceProfileResponse>(
                                Gson().toJson(data),
                                object : TypeToken<DeviceProfileResponse>() {}.type
                            )
                        ).let { SourceResult.Success(it) }
                    } catch (e: Exception) {
                        if(data != null) {
                            // 역직렬화 실패 시 data 로 감싸서 다시 파싱
                            DeviceInformationMapper.getDeviceInformation(
                                Gson().fromJson(
                                    "{\"data\":" + data + "}",
                                    DeviceProfileResponse::class.java
                                )
                            ).let { SourceResult.Success(it) }
                        }else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> { SourceResult.Error(result.exception) }
            }
        }
    }

    /**
     * The list is scoped by siteId only. MicroInverterInformationMapper turns a single
     * MicroInverterProfileListResponse into the domain list, using the same two-step parse as the
     * device profile lookup.
     */
    override suspend fun getMicroInverterProfileInformation(
        siteId: String,
    ): SourceResult<List<MicroInverterProfileInformation>> {
        return SourceResultMapper.getResult {
            apiService.getMicroInverterProfileList(
                siteId,
            )
        }.let { result ->
            when (result) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        MicroInverterInformationMapper.toMicroInverterInformation(
                            Gson().fromJson<MicroInverterProfileListResponse>(
                                Gson().toJson(data),
                                object : TypeToken<MicroInverterProfileListResponse>() {}.type
                            ),
                        ).let { SourceResult.Success(it) }
                    } catch (e: Exception) {
                        if(data != null) {
                            // 역직렬화 실패 시 data 로 감싸서 다시 파싱
                            MicroInverterInformationMapper.toMicroInverterInformation(
                                Gson().fromJson(
                                    "{\"data\":" + data + "}",
                                    MicroInverterProfileListResponse::class.java
                                ),
                            ).let { SourceResult.Success(it) }
                        }else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> { SourceResult.Error(result.exception) }
            }
        }
    }

    /**
     * emailUserId is the only input. The reply is read as UserValidationResponse and mapped by
     * CloudCommonMapper.getUserValidation. Nothing is stored: the validation result only travels
     * back to the caller.
     */
    override suspend fun getUserValidation(emailUserId: String): SourceResult<UserValidation> {
        val result = SourceResultMapper.getResult { apiService.getUserValidation(emailUserId) }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<UserValidationResponse>() {}.type
                    val response = Gson().fromJson<UserValidationResponse>(json, type)
                    SourceResult.Success(CloudCommonMapper.getUserValidation(response))
                } catch (e: Exception) {
                    if (data != null) {
                        // Retry with the payload wrapped in a "data" object
                        val response = Gson().fromJson("{\"data\":$data}", UserValidationResponse::class.java)
                        SourceResult.Success(CloudCommonMapper.getUserValidation(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * The parsed Data<Any?> is discarded, and every success becomes Success(Unit), so the result
     * only says whether the request and one of the parses went through. Example: a null payload is
     * serialized by Gson as the text null, which parses back to null without throwing. The method
     * therefore returns Success(Unit) and never reaches DataNullException in that case.
     */
    override suspend fun getHomeIdCheck(): SourceResult<Any> {
        val result = SourceResultMapper.getResult { apiService.getHomeIdCheck() }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Data<Any?>>() {}.type
                    Gson().fromJson<Data<Any?>>(json, type)
                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    if (data != null) {
                        // Retry with the payload wrapped in a "data" object
                        Gson().fromJson("{\"data\":$data}", Data::class.java)
                        SourceResult.Success(Unit)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * productModelName goes to the service, and DeviceInformationMapper.getDeviceType turns the
     * reply's Data<String> into a GenType. That GenType is the kind of value getDeviceTelemetries
     * branches on. In the fallback, the raw Data class is cast to Data<String> without a check: a
     * JSON string stays a String, but any other JSON value keeps Gson's own type.
     */
    override suspend fun getDeviceType(productModelName: String): SourceResult<GenType> {
        val result = SourceResultMapper.getResult { apiService.getDeviceType(productModelName) }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Data<String>>() {}.type
                    val response = Gson().fromJson<Data<String>>(json, type)
                    SourceResult.Success(DeviceInformationMapper.getDeviceType(response))
                } catch (e: Exception) {
                    if (data != null) {
                        // Retry with the payload wrapped in a "data" object
                        val response = Gson().fromJson("{\"data\":$data}", Data::class.java) as Data<String>
                        SourceResult.Success(DeviceInformationMapper.getDeviceType(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Fetches the installation step of the site and converts the InstallationStepResponse into a
     * SystemConfig. That is the same type that postBatterySetting, postEnergyPolicy,
     * getTouConfiguration and getRealtimeFlow take as input.
     */
    override suspend fun getAcSystemConfig(siteId: String): SourceResult<SystemConfig> {
        val result = SourceResultMapper.getResult { apiService.getInstallationStep(siteId) }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<InstallationStepResponse>() {}.type
                    val response = Gson().fromJson<InstallationStepResponse>(json, type)
                    SourceResult.Success(SystemConfigMapper.toSystemConfig(response))
                } catch (e: Exception) {
                    if (data != null) {
                        // Retry with the payload wrapped in a "data" object
                        val response = Gson().fromJson("{\"data\":$data}", InstallationStepResponse::class.java)
                        SourceResult.Success(SystemConfigMapper.toSystemConfig(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /*
     * Each call follows the same steps: request, typed re-parse of the payload, then a wrapped-string
     * fallback. The result always comes back as a SourceResult.
     */
    // get 회원정보
    override suspend fun getUserInformation(): SourceResult<UserInformation> {
        // UserInformationMapper.toUserInformation maps the parsed reply. Because the mapper call
        // sits inside the try, an exception thrown by the mapper also triggers the wrapped retry,
        // which then calls the mapper a second time.
        return when (val result = SourceResultMapper.getResult { apiService.getUserInformation() }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<UserInformationResponse>() {}.type
                    val response: UserInformationResponse = Gson().fromJson(json, type)
                    SourceResult.Success(UserInformationMapper.toUserInformation(response))

                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val response = Gson().fromJson("{\"data\":$data}", UserInformationResponse::class.java)
                        SourceResult.Success(UserInformationMapper.toUserInformation(response))
                    } else
                        SourceResult.Error(SourceException.DataNullException)
                    }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    // put 계정
    override suspend fun putUserInformation(updateUserInformationRequest: UpdateUserInformationRequest): SourceResult<UpdateUserInformation> {
        // The request object is sent unchanged. The returned UpdateUserInformation is built from
        // the server's reply by toUpdateUserInformation, not copied from the request.
        return when (val result = SourceResultMapper.getResult { apiService.putUserInformation(updateUserInformationRequest) }) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        val json = Gson().toJson(data)
                        val type = object : TypeToken<UpdateUserInformationResponse>() {}.type
                        val response: UpdateUserInformationResponse = Gson().fromJson(json, type)
                        SourceResult.Success(UserInformationMapper.toUpdateUserInformation(response))

                    } catch (e: Exception) {
                        // Fall back to parsing the raw data wrapped in a "data" object
                        if (data != null) {
                            val response = Gson().fromJson("{\"data\":$data}", UpdateUserInformationResponse::class.java)
                            SourceResult.Success(UserInformationMapper.toUpdateUserInformation(response))
                        } else
                            SourceResult.Error(SourceException.DataNullException)
                        }
                }
                is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    // delete 회원탈퇴
    override suspend fun deleteUserAccount(): SourceResult<DeleteUserAccount> {
        // Sends no argument and changes no stored value. Any clean-up after an account is deleted,
        // such as removeToken or msLogout, is left to the caller.
        return when (val result = SourceResultMapper.getResult { apiService.deleteUserAccount() }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<DeleteUserAccountResponse>() {}.type
                    val response: DeleteUserAccountResponse = Gson().fromJson(json, type)
                    SourceResult.Success(UserInformationMapper.toDeleteUserAccount(response))

                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val response = Gson().fromJson("{\"data\":$data}", DeleteUserAccountResponse::class.java)
                        SourceResult.Success(UserInformationMapper.toDeleteUserAccount(response))
                    } else
                        SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    // put 알람 설정
    override suspend fun putUserAlarmMailFlag(isReceive: Boolean): SourceResult<Boolean> {
        // Example: isReceive true sends AlarmMailRequest("Y") and false sends "N". The Boolean
        // returned comes from mapping the reply with toIsAlarmMailReceive, not from the isReceive
        // argument.
        val sendReceive = if (isReceive) "Y" else "N"
        return when (val result = SourceResultMapper.getResult { apiService.putUserAlarmMailFlag(AlarmMailRequest(sendReceive)) }) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        val json = Gson().toJson(data)
                        val type = object : TypeToken<AlarmMailResponse>() {}.type
                        val response: AlarmMailResponse = Gson().fromJson(json, type)
                        SourceResult.Success(UserInformationMapper.toIsAlarmMailReceive(response))

                    } catch (e: Exception) {
                        // Fall back to parsing the raw data wrapped in a "data" object
                        if (data != null) {
                            val response = Gson().fromJson("{\"data\":$data}", AlarmMailResponse::class.java)
                            SourceResult.Success(UserInformationMapper.toIsAlarmMailReceive(response))
                        } else
                            SourceResult.Error(SourceException.DataNullException)
                    }
                }
                is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Annual summary report
     * @param siteId
     * @param year report time
     * @param languageCode
     * @param fileType
     * @return success
     * */
    override suspend fun sendAnnualReport(
        siteId: String,
        year: Int,
        languageCode: String,
        fileType: String
    ): SourceResult<Boolean> {
        // year is sent as its toString form inside SendAnnualReportRequest. The reply payload is
        // never read: any Success from getResult becomes true, and an Error keeps its exception.
        return when (val result = SourceResultMapper.getResult {
            apiService.postAnnualReportMail(
                siteId = siteId,
                data = SendAnnualReportRequest(
                    year = year.toString(),
                    languageCode = languageCode,
                    fileType = fileType
                )
            )
        }) {
            is SourceResult.Success -> SourceResult.Success(true)
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Getting weather information
     * @param siteId
     * @return weather information
     * */
    override suspend fun getWeatherInformation(siteId: String): Flow<SourceResult<Weather>> {
        // Unlike most lookups here, this one has no Gson re-parse and no wrapped fallback. The
        // service reply goes straight to WeatherMapper.getWeatherState inside the block given to
        // getResultFlow, so any mapper failure is handled by that helper and reaches the caller as
        // part of the flow.
        return SourceResultMapper.getResultFlow {
            val response = apiService.getWeatherInformation(siteId = siteId)
            WeatherMapper.getWeatherState(response)
        }
    }

    /**
     * Query device status
     * @param siteId
     * */
    override suspend fun getDeviceHealthCheck(siteId: String): SourceResult<DeviceHealth> {
        // Reads the reply as DeviceStatusResponse and maps it through
        // DeviceInformationMapper.getDeviceHealth. The catch block tests for null first, but the
        // outcome matches the other methods: a null payload gives DataNullException and anything
        // else gets the wrapped retry.
        return when (val result = SourceResultMapper.getResult {
            // siteId is passed as the id for this endpoint.
            apiService.getDeviceHealthCheck(id = siteId)
        }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val jsonElement = Gson().toJson(data)
                    val type = object : TypeToken<DeviceStatusResponse>(){}.type
                    val response = Gson().fromJson<DeviceStatusResponse>(jsonElement, type)
                    val deviceHealth = DeviceInformationMapper.getDeviceHealth(response)
                    SourceResult.Success(deviceHealth)
                } catch (e: Exception) {
                    // Fall back to parsing the raw payload wrapped in a "data" object
                    if (data == null){
                        SourceResult.Error(SourceException.DataNullException)
                    } else {
                        val jsonElement = """{"data":$data}"""
                        val response = Gson().fromJson(jsonElement, DeviceStatusResponse::class.java)
                        val deviceHealth = DeviceInformationMapper.getDeviceHealth(response)
                        SourceResult.Success(deviceHealth)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * request time zone
     * @param timezone
     * */
    override suspend fun getTimeToTimezone(timezone: String): SourceResult<DeviceTime> {
        // The timezone string is sent as given, and the reply's Data<Double> is mapped into
        // DeviceTime by CloudCommonMapper.getDeviceTime.
        return when (val result = SourceResultMapper.getResult {
            apiService.getTimeToTimeZone(timeZone = timezone)
        }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val jsonElement = Gson().toJson(data)
                    val type = object : TypeToken<Data<Double>>(){}.type
                    val response = Gson().fromJson<Data<Double>>(jsonElement, type)
                    val deviceTime = CloudCommonMapper.getDeviceTime(response)
                    SourceResult.Success(deviceTime)
                } catch (e: Exception) {
                    // Fall back to parsing the raw payload wrapped in a "data" object
                    if (data == null){
                        SourceResult.Error(SourceException.DataNullException)
                    } else {
                        val jsonElement = """{"data":$data}"""
                        // With the raw Data class, Gson reads a JSON number as a Double on its
                        // own, so the unchecked cast to Data<Double> holds for numeric replies. A
                        // string or boolean inside would only fail when the mapper reads it.
                        val response = Gson().fromJson(jsonElement, Data::class.java) as Data<Double>
                        val deviceTime = CloudCommonMapper.getDeviceTime(response)
                        SourceResult.Success(deviceTime)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * User report
     * @param siteId
     * @param type
     * @param from
     * @param to
     * @param timeZone
     * @param interval
     * */
    override suspend fun getUserReport(
        siteId: String,
        type: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval
    ): SourceResult<DeviceReport> {
        // Apart from the converted interval, all arguments are forwarded unchanged. The
        // DeviceReportResponse is handed to DeviceReportMapper.getDeviceReport, and the result
        // carries no record of which interval was asked for.
        return when (val result = SourceResultMapper.getResult {
            // siteId goes out as site_id, and the interval is sent by its value field.
            apiService.getUserReport(
                siteId = siteId,
                type = type,
                from = from,
                to = to,
                timeZone = timeZone,
                interval = interval.value
            )
        }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val jsonElement = Gson().toJson(data)
                    val responseType = object : TypeToken<DeviceReportResponse>(){}.type
                    val response = Gson().fromJson<DeviceReportResponse>(jsonElement, responseType)
                    val deviceReport = DeviceReportMapper.getDeviceReport(response)
                    SourceResult.Success(deviceReport)
                } catch (e: Exception) {
                    // Fall back to parsing the raw payload wrapped in a "data" object
                    if (data == null){
                        SourceResult.Error(SourceException.DataNullException)
                    } else {
                        val jsonElement = """{"data":$data}"""
                        val response = Gson().fromJson(jsonElement, DeviceReportResponse::class.java)
                        val deviceReport = DeviceReportMapper.getDeviceReport(response)
                        SourceResult.Success(deviceReport)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /*
     * Cloud repository that wraps the cloud API and maps remote responses into source results.
     */
    override suspend fun getSignUpPinCodeValidation(siteId: String, activationCode: String): SourceResult<SignUpValidation> {
        // siteId and activationCode are checked together. The reply uses the same
        // SignUpValidationResponse class and SignUpMapper call as getSignUpSiteIdValidation, so
        // both checks produce a SignUpValidation of the same shape.
        val result = SourceResultMapper.getResult { apiService.getSignUpPinCodeValidation(siteId, activationCode) }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<SignUpValidationResponse>() {}.type
                    val signUpValidation = SignUpMapper.getSignUpValidation(Gson().fromJson<SignUpValidationResponse>(json, type))

                    SourceResult.Success(signUpValidation)
                } catch (e: Exception) {
                    // Retry by wrapping the raw data in a "data" object
                    if (data != null) {
                        val signUpValidation = SignUpMapper.getSignUpValidation(Gson().fromJson("{\"data\":$data}", SignUpValidationResponse::class.java))
                        SourceResult.Success(signUpValidation)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> {
                SourceResult.Error(result.exception)
            }
        }
    }

    /**
     * Checks the siteId alone, with no activation code. Parsing and mapping match the pin code
     * check exactly.
     */
    override suspend fun getSignUpSiteIdValidation(siteId: String): SourceResult<SignUpValidation> {
        val result = SourceResultMapper.getResult { apiService.getSignUpSiteIdValidation(siteId) }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<SignUpValidationResponse>() {}.type
                    val signUpValidation = SignUpMapper.getSignUpValidation(Gson().fromJson<SignUpValidationResponse>(json, type))

                    SourceResult.Success(signUpValidation)
                } catch (e: Exception) {
                    // Retry by wrapping the raw data in a "data" object
                    if (data != null) {
                        val signUpValidation = SignUpMapper.getSignUpValidation(Gson().fromJson("{\"data\":$data}", SignUpValidationResponse::class.java))
                        SourceResult.Success(signUpValidation)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> {
                SourceResult.Error(result.exception)
            }
        }
    }

    /**
     * The TypeToken<Any> parse accepts any well-formed JSON, and its value is dropped. Every
     * success therefore becomes Success(Unit), and the created user is not returned or stored.
     */
    override suspend fun postJoinUser(user: SignUpUser): SourceResult<Any> {
        val result = SourceResultMapper.getResult { apiService.postUserJoin(user) }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Any>() {}.type
                    // Any here means Gson builds maps, lists, strings, Doubles or booleans from
                    // the JSON. Only whether that step throws affects the result.
                    Gson().fromJson<Any>(json, type)

                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    // Retry by wrapping the raw data in a "data" object
                    if (data != null) {
                        Gson().fromJson("{\"data\":$data}", Any::class.java)
                        SourceResult.Success(Unit)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> {
                SourceResult.Error(result.exception)
            }
        }
    }

    /**
     * socialAccountType is sent by enum name, together with the social token and the same
     * SignUpUser body that postJoinUser sends. The reply is checked and discarded in the same way.
     */
    override suspend fun postJoinSocialUser(user: SignUpUser, socialAccountType: SocialAccountType, socialToken: String): SourceResult<Any> {
        val result = SourceResultMapper.getResult { apiService.postSocialUserJoin(socialAccountType.name, socialToken, user) }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Any>() {}.type
                    Gson().fromJson<Any>(json, type)

                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    // Retry by wrapping the raw data in a "data" object
                    if (data != null) {
                        Gson().fromJson("{\"data\":$data}", Any::class.java)
                        SourceResult.Success(Unit)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> {
                SourceResult.Error(result.exception)
            }
        }
    }

    override suspend fun getCurrentTerm(
        userType: TermsUserType,
        lang: Language,
        region: Region,
    ): SourceResult<List<Terms>> {
        // Only userType's name goes to the server. lang and region are used afterwards, when
        // TermsMapper.getTermsList maps the parsed list, so they can only shape the result and not
        // the request.
        return SourceResultMapper.getResult {
            apiService.getCurrentTerms(userType.name)
        }.let {
            when (it) {
                is SourceResult.Success -> {
                    // 응답 data를 JSON으로 다시 직렬화한 뒤 대상 타입으로 파싱
                    val dataElement = it.data.data
                    try {
                        // The payload is serialized back to JSON so that Gson can rebuild it as a
                        // typed list of TermsResponse, rather than the loose structure the reply
                        // holds.
                        val dataString = Gson().toJson(dataElement)
                        // The anonymous TypeToken subclass keeps TermsResponse as the element type at
                        // runtime, which erasure would otherwise drop.
                        val dataType = object : TypeToken<List<TermsResponse>>() {}.type
                        val responseList = Gson().fromJson<List<TermsResponse>>(dataString, dataType)
                        SourceResult.Success(TermsMapper.getTermsList(responseList, lang, region))
                    } catch (e: Exception) {
                        // 파싱 실패 시 data를 {"data": ...}로 감싸 다시 파싱
                        if (dataElement != null) {
                            val dataString = "{\"data\":$dataElement}"
                            val dataType = object : TypeToken<List<TermsResponse>>() {}.type
                            // The wrapper is parsed as a JsonObject and its data member is taken
                            // back out, so the list is converted from a JsonElement rather than a
                            // string. Example: a payload that prints as [] becomes {"data":[]} and
                            // yields an empty list for the mapper.
                            val responseList = Gson().fromJson<List<TermsResponse>>(Gson().fromJson(dataString, JsonObject::class.java).get("data"), dataType)
                            SourceResult.Success(TermsMapper.getTermsList(responseList, lang, region))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(it.exception)
            }
        }
    }

    /**
     * email is the only lookup key. The reply is read as FindAccountResponse, the same class
     * postUserResetPassword reads, and FindIDMapper.toFindID turns it into FindID.
     */
    override suspend fun getUserID(
        email: String,
    ): SourceResult<FindID> {
        return SourceResultMapper.getResult {
            apiService.getUserID(email)
        }.let {
            when (it) {
                is SourceResult.Success -> {
                    // 응답 data를 JSON으로 다시 직렬화한 뒤 대상 타입으로 파싱
                    val dataElement = it.data.data
                    try {
                        val dataString = Gson().toJson(dataElement)
                        val dataType = object : TypeToken<FindAccountResponse>() {}.type
                        val responseObj = Gson().fromJson<FindAccountResponse>(dataString, dataType)
                        SourceResult.Success(FindIDMapper.toFindID(responseObj))
                    } catch (e: Exception) {
                        // 파싱 실패 시 data를 {"data": ...}로 감싸 다시 파싱
                        if (dataElement != null) {
                            val dataString = "{\"data\":$dataElement}"
                            val responseObj = Gson().fromJson(dataString, FindAccountResponse::class.java)
                            SourceResult.Success(FindIDMapper.toFindID(responseObj))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(it.exception)
            }
        }
    }

    /**
     * id and email are packed into ResetPasswordRequest inside the getResult block. The reply
     * shares FindAccountResponse with getUserID but is mapped by
     * ResetPasswordMapper.toResetPassword, so the two calls read one response class in two
     * different ways.
     */
    override suspend fun postUserResetPassword(
        id: String,
        email: String,
    ): SourceResult<ResetPassword> {
        return SourceResultMapper.getResult {
            val request = ResetPasswordRequest(id, email)
            apiService.postUserResetPassword(request)
        }.let {
            when (it) {
                is SourceResult.Success -> {
                    // 응답 data를 JSON으로 다시 직렬화한 뒤 대상 타입으로 파싱
                    val dataElement = it.data.data
                    try {
                        val dataString = Gson().toJson(dataElement)
                        val dataType = object : TypeToken<FindAccountResponse>() {}.type
                        val responseObj = Gson().fromJson<FindAccountResponse>(dataString, dataType)
                        SourceResult.Success(ResetPasswordMapper.toResetPassword(responseObj))
                    } catch (e: Exception) {
                        // 파싱 실패 시 data를 {"data": ...}로 감싸 다시 파싱
                        if (dataElement != null) {
                            val dataString = "{\"data\":$dataElement}"
                            val responseObj = Gson().fromJson(dataString, FindAccountResponse::class.java)
                            SourceResult.Success(ResetPasswordMapper.toResetPassword(responseObj))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(it.exception)
            }
        }
    }

    override suspend fun getDeviceTelemetries(
        siteId: String,
        deviceType: GenType
    ): SourceResult<CldTelemetries> {
        // One request serves every generation; deviceType only chooses the response class and the
        // mapper applied to the same reply. The when has no else branch, so it covers every
        // GenType value; adding a new entry would make it non-exhaustive until a branch is written
        // here.
        val response =
            SourceResultMapper.getResult { apiService.getDeviceTelemetries(siteId = siteId) }
        return when (deviceType) {
            // Example: for GEN2 the payload is parsed as CldGen2DeviceTelemetryResponse and passed
            // to toGen2EnergyStorage. All four branches go through parseData's two-step parse and
            // return the same CldTelemetries type.
            GenType.GEN2 -> response.toCldResult<CldGen2DeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toGen2EnergyStorage)

            GenType.FoxESS -> response.toCldResult<CldFoxEssDeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toFoxEssEnergyStorage)

            GenType.AcSys -> response.toCldResult<CldACDeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toACEnergyStorage)

            GenType.GEN3 -> response.toCldResult<CldGen3DeviceTelemetryResponse, CldTelemetries>(mapper = CldMonitoringMapper::toGen3EnergyStorage)
        }
    }

    override suspend fun getRealtimeToken(deviceId: String): SourceResult<DaqToken> {
        // The base comes from the stored region resolved against the build flavor and is read at
        // call time. The path is added by plain string concatenation with no separator, so whether
        // a slash sits between base and path depends entirely on what daqUrl returns.
        val commonContent = dataStoreManager.region.data.getRealRegion(appBuildConfig.flavor).daqUrl()
        val contentUrl = "apis/v1/auth"
        val url = commonContent + contentUrl
        val response = SourceResultMapper.getResult {
            // deviceId is sent as the username of the token request; no stored token is involved
            // in obtaining this one.
            apiService.getRealtimeToken(
                url = url,
                username = deviceId
            )
        }

        // Errors are logged under the Realtime tag and then returned as they are; the log line
        // does not change the result.
        if (response is SourceResult.Error) {
            Log.d("Realtime", "getRealtimeToken: ${response.exception}")
        }

        // The DAQ payload is parsed as a String and turned into a DaqToken by
        // RealtimeMapper.toToken. The token is not saved here, so saveDaqToken has to be called
        // before getRealtimeFlow can use it.
        return response.toDaqResult<String, DaqToken>(mapper = RealtimeMapper::toToken)
    }

    override fun getRealtimeFlow(
        systemConfig: SystemConfig,
        siteId: String,
        onConnect: () -> Unit,
        onReceive: (CldRealtimeMonitoring) -> Unit,
        onDisConnect: () -> Unit
    ) {
        // Uses the same base as getRealtimeToken, with siteId appended after the realtime path.
        // The region stored at this moment decides the host for the whole connection.
        val commonContent = dataStoreManager.region.data.getRealRegion(appBuildConfig.flavor).daqUrl()
        val contentUrl = "apis/realtime/"
        val url = commonContent + contentUrl + siteId
        // The token is read from the stored DAQ entry right now, and logging follows the
        // debuggable flag. The three callbacks are passed to RealtimeService unchanged, so they
        // run wherever RealtimeService calls them. This class keeps no connection handle.
        RealtimeService.connect(
            isEnableLog = appBuildConfig.isDebuggable,
            systemConfig = systemConfig,
            url = url,
            token = dataStoreManager.daqToken.data,
            onConnect = onConnect,
            onReceive = onReceive,
            onDisConnect = onDisConnect
        )
    }

    /**
     * Passes only the logging flag. No site or connection is named, so the call relies on
     * RealtimeService to know what to close.
     */
    override fun disconnectRealtimeFlow() {
        RealtimeService.disconnect(isEnableLog = appBuildConfig.isDebuggable)
    }

    override suspend fun getLocalTime(timezone: String): SourceResult<String> {
        val response =
            SourceResultMapper.getResult { apiService.getLocalTime(timezoneId = timezone) }
        // The identity mapper returns the payload parsed as a String. Example: a JSON string
        // payload abc is serialized as "abc" and comes back as abc without the quotes.
        return response.toCldResult<String, String> { it }
    }

    /**
     * toCldResult and toDaqResult differ only in the reply type they extend. Both must be inline
     * with a reified T, because parseData builds a TypeToken<T> and reads T::class.java, and
     * neither works on an erased type parameter.
     */
    private inline fun <reified T : Any, R> SourceResult<Response>.toCldResult(mapper: (T) -> R): SourceResult<R> =
        when (this) {
            is SourceResult.Success -> parseData(data.data, mapper)
            is SourceResult.Error -> SourceResult.Error(exception)
        }

    /**
     * Used by getRealtimeToken for the DAQResponse reply. Errors pass through with their original
     * exception.
     */
    private inline fun <reified T : Any, R> SourceResult<DAQResponse>.toDaqResult(mapper: (T) -> R): SourceResult<R> =
        when (this) {
            is SourceResult.Success -> parseData(data.data, mapper)
            is SourceResult.Error -> SourceResult.Error(exception)
        }

    // Converts the payload through JSON; if that fails, retries with the raw payload wrapped in a "data" object.
    private inline fun <reified T : Any, R> parseData(data: Any?, mapper: (T) -> R): SourceResult<R> =
        try {
            val json = Gson().toJson(data)
            // Because parseData is inline and T is reified, this TypeToken captures the caller's
            // concrete class, for example CldGen3DeviceTelemetryResponse, and not a bare type
            // variable.
            val type = object : TypeToken<T>() {}.type
            val parsed: T = Gson().fromJson(json, type)
            SourceResult.Success(mapper(parsed))
        } catch (e: Exception) {
            if (data != null) {
                // The retry uses T::class.java, so only the raw class guides this parse. It is not
                // inside a try, so a failure here propagates to the caller.
                val parsed = Gson().fromJson("{\"data\":$data}", T::class.java)
                SourceResult.Success(mapper(parsed))
            } else {
                // Reached only when the first attempt threw and there is no payload to wrap.
                SourceResult.Error(SourceException.DataNullException)
            }
        }

    // Posts battery settings and energy policies to the cloud API, choosing the
    // request type from the system configuration, then converts the response
    // into a unit result.
    override suspend fun postBatterySetting(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        value: String,
        systemConfig: SystemConfig
    ): SourceResult<Unit> {
        // Six AC case values post to the site configuration with the ACES target, and deviceId
        // goes unused. GEN2 posts a Gen2 request to the device. Example: AC_Case3 with site S
        // sends CldACBatterySettingRequest(ACES value, settingType.value, value) to site S.
        val sourceResult = when (systemConfig) {
            SystemConfig.AC_Case1, SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6, SystemConfig.AC_Case8 -> SourceResultMapper.getResult {
                apiService.postSiteConfiguration(siteId, CldACBatterySettingRequest(ConfigurationTarget.ACES.value, settingType.value, value))
            }

            SystemConfig.GEN2 -> SourceResultMapper.getResult {
                apiService.postConfiguration(deviceId, CldGen2BatterySettingRequest(settingType.value, value))
            }

            else -> SourceResultMapper.getResult {
                // Every configuration not named above ends up here with a Gen3 request to the
                // device, so a new SystemConfig value takes this path unless a branch is added for
                // it.
                apiService.postConfiguration(deviceId, CldGen3BatterySettingRequest(settingType.value, value))
            }
        }

        return when (sourceResult) {
            is SourceResult.Success -> {
                val data = sourceResult.data.data

                try {
                    val dataJson = Gson().toJson(data)
                    // TypeToken<Unit> makes the first parse a check only: the value is discarded,
                    // and success just means the parse did not throw.
                    val dataType: Type = object : TypeToken<Unit>() {}.type

                    Gson().fromJson<Unit>(dataJson, dataType)
                    SourceResult.Success(Unit)
                } catch (_: Exception) {
                    // Wrap the raw data in an object and parse it again
                    data?.let {
                        // The wrapped text is parsed as Any and dropped. Only an exception from
                        // this parse would change the outcome, and it propagates out of the method
                        // uncaught.
                        val json = "{\"data\":$data}"
                        Gson().fromJson(json, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: run { SourceResult.Error(SourceException.DataNullException) }
                }
            }

            is SourceResult.Error -> SourceResult.Error(sourceResult.exception)
        }
    }

    override suspend fun postEnergyPolicy(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        energyPolicy: String,
        systemConfig: SystemConfig
    ): SourceResult<Unit> {
        // The same six AC case values as postBatterySetting go to the site configuration, but with
        // the SITE target. All other configurations, GEN2 included, post to the device. Example:
        // GEN2 sends CldEnergyPolicyRequest(null, settingType.value, energyPolicy) to deviceId,
        // and siteId is unused.
        val sourceResult = when (systemConfig) {
            SystemConfig.AC_Case1, SystemConfig.AC_Case3, SystemConfig.AC_Case4, SystemConfig.AC_Case5, SystemConfig.AC_Case6, SystemConfig.AC_Case8 -> SourceResultMapper.getResult {
                apiService.postSiteConfiguration(siteId, CldEnergyPolicyRequest(ConfigurationTarget.SITE.value, settingType.value, energyPolicy))
            }

            else -> SourceResultMapper.getResult {
                // The target is null here, so which target applies is left to the device-side
                // endpoint.
                apiService.postConfiguration(deviceId, CldEnergyPolicyRequest(null, settingType.value, energyPolicy))
            }
        }

        return when (sourceResult) {
            is SourceResult.Success -> {
                val data = sourceResult.data.data

                try {
                    val dataJson = Gson().toJson(data)
                    val dataType: Type = object : TypeToken<Unit>() {}.type

                    Gson().fromJson<Unit>(dataJson, dataType)
                    SourceResult.Success(Unit)
                } catch (_: Exception) {
                    // Wrap the raw data in an object and parse it again
                    data?.let {
                        val json = "{\"data\":$data}"
                        Gson().fromJson(json, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: run { SourceResult.Error(SourceException.DataNullException) }
                }
            }

            is SourceResult.Error -> SourceResult.Error(sourceResult.exception)
        }
    }

    override suspend fun getSmartThingsTodayGeneration(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval
    ): SourceResult<CldSmartThingsTodayConsumption> {

        // Calls the same history endpoint with the same arguments as getSmartThingsHistory. It
        // maps through toTodaySmartthingsConsumption instead of toSmartThingsDeviceHistory, so one
        // reply class feeds two different domain views.
        val result = SourceResultMapper.getResult {
            apiService.getSmartThingsHistory(
                siteId,
                from,
                to,
                timeZone,
                interval.value
            )
        }

        return when (result) {
            is SourceResult.Success -> {
                val jsonElement = result.data.data
                try {
                    val data = Gson().toJson(jsonElement)
                    val response =
                        Gson().fromJson<CldSmartThingsHistoryResponse>(
                            data,
                            object : TypeToken<CldSmartThingsHistoryResponse>() {}.type
                        )
                    SourceResult.Success(
                        CldThirdPartyMapper.toTodaySmartthingsConsumption(response)
                    )
                } catch (e: Exception) {
                    if (jsonElement != null) {
                        // Retry with the raw payload wrapped in a "data" object
                        val value = "{\"data\":$jsonElement}"
                        val response =
                            Gson().fromJson<CldSmartThingsHistoryResponse>(
                                value,
                                CldSmartThingsHistoryResponse::class.java
                            )
                        SourceResult.Success(
                            CldThirdPartyMapper.toTodaySmartthingsConsumption(response)
                        )
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Only siteId is sent. CldThirdPartyMapper.toHomeApplianceList turns the
     * CldSmartThingsApplianceResponse into the appliance list.
     */
    override suspend fun getHomeAppliance(siteId: String): SourceResult<List<CldSmartThingsHomeAppliance>> {
        val result = SourceResultMapper.getResult { apiService.getSmartThingsApplianceList(siteId) }

        return when (result) {
            is SourceResult.Success -> {
                val jsonElement = result.data.data
                try {
                    val data = Gson().toJson(jsonElement)
                    val response =
                        Gson().fromJson<CldSmartThingsApplianceResponse>(
                            data,
                            object : TypeToken<CldSmartThingsApplianceResponse>() {}.type
                        )
                    SourceResult.Success(CldThirdPartyMapper.toHomeApplianceList(response))
                } catch (e: Exception) {
                    if (jsonElement != null) {
                        // Retry with the raw payload wrapped in a "data" object
                        val value = "{\"data\":$jsonElement}"
                        val response =
                            Gson().fromJson<CldSmartThingsApplianceResponse>(
                                value,
                                CldSmartThingsApplianceResponse::class.java
                            )
                        SourceResult.Success(CldThirdPartyMapper.toHomeApplianceList(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    override suspend fun getTouConfiguration(
        siteId: String,
        isFoxEss: Boolean,
        systemConfig: SystemConfig
    ): SourceResult<TouSchedule> {
        // The request runs before the branch, so isFoxEss never changes what is sent, only how the
        // reply is read. AC systems read the AC site configuration, the others the site one.
        val result = SourceResultMapper.getResult {
            if (SystemConfig.isACSystem(systemConfig)) apiService.getACConfiguration(siteId) else apiService.getConfiguration(siteId)
        }

        // isFoxEss chooses both the response class and the mapper. FoxESS replies use
        // CldFoxDeviceConfigurationResponse and toFoxTouSchedule, and systemConfig is not passed
        // to that mapper.
        return if (isFoxEss) {
            when (result) {
                is SourceResult.Success -> {
                    val jsonElement = result.data.data
                    try {
                        val data = Gson().toJson(jsonElement)
                        val response =
                            Gson().fromJson<CldFoxDeviceConfigurationResponse>(
                                data,
                                object : TypeToken<CldFoxDeviceConfigurationResponse>() {}.type
                            )
                        SourceResult.Success(CldTouMapper.toFoxTouSchedule(response))
                    } catch (e: Exception) {
                        if (jsonElement != null) {
                            // Retry with the raw payload wrapped in a "data" object
                            val value = "{\"data\":$jsonElement}"
                            val response =
                                Gson().fromJson<CldFoxDeviceConfigurationResponse>(
                                    value,
                                    CldFoxDeviceConfigurationResponse::class.java
                                )
                            SourceResult.Success(CldTouMapper.toFoxTouSchedule(response))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }

                is SourceResult.Error -> SourceResult.Error(result.exception)
            }
        } else {
            when (result) {
                is SourceResult.Success -> {
                    val jsonElement = result.data.data
                    try {
                        val data = Gson().toJson(jsonElement)
                        val response =
                            Gson().fromJson<CldDeviceConfigurationResponse>(
                                data,
                                object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                            )
                        // The non-Fox mapper also receives systemConfig, so the same configuration
                        // reply can become a different schedule depending on the system type.
                        SourceResult.Success(CldTouMapper.toTouSchedule(response, systemConfig))
                    } catch (e: Exception) {
                        if (jsonElement != null) {
                            // Retry with the raw payload wrapped in a "data" object
                            val value = "{\"data\":$jsonElement}"
                            val response =
                                Gson().fromJson<CldDeviceConfigurationResponse>(
                                    value,
                                    CldDeviceConfigurationResponse::class.java
                                )
                            SourceResult.Success(CldTouMapper.toTouSchedule(response, systemConfig))
                        } else {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }

                is SourceResult.Error -> SourceResult.Error(result.exception)
            }
        }
    }

    /**
     * Always reads the non-AC configuration endpoint, whatever the system is. Only
     * consumptionCtInstalledPoint is used, and ConsumptionCTInstallType.parse turns it into the
     * install type.
     */
    override suspend fun getConsumptionCTConfiguration(siteId: String): SourceResult<ConsumptionCTInstallType> {
        val result = SourceResultMapper.getResult { apiService.getConfiguration(siteId) }

        return when (result) {
            is SourceResult.Success -> {
                val jsonElement = result.data.data
                try {
                    val data = Gson().toJson(jsonElement)
                    val response: CldDeviceConfigurationResponse = Gson().fromJson(
                        data,
                        object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                    )
                    SourceResult.Success(
                        ConsumptionCTInstallType.parse(response.consumptionCtInstalledPoint)
                    )
                } catch (e: Exception) {
                    if (jsonElement != null) {
                        // Retry with the raw payload wrapped in a "data" object
                        val value = "{\"data\":$jsonElement}"
                        val response: CldDeviceConfigurationResponse = Gson().fromJson(
                            value,
                            CldDeviceConfigurationResponse::class.java
                        )
                        SourceResult.Success(
                            ConsumptionCTInstallType.parse(response.consumptionCtInstalledPoint)
                        )
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    // region Command operations
    override suspend fun postTouMode(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        energyPolicy: String,
        startDate: String,
        endDate: String,
        weekdaysSchedule: List<TouTimeMode>,
        weekendsSchedule: List<TouTimeMode>,
        systemConfig: SystemConfig,
    ): SourceResult<Unit> {
        // Every argument, including both schedules and the date range, is forwarded to
        // postTouModeResponse inside the getResult block. Anything that helper throws is therefore
        // met by getResult, not by this method.
        val result = SourceResultMapper.getResult {
            // The endpoint and request shape follow the system configuration.
            postTouModeResponse(
                systemConfig = systemConfig,
                repository = this,
                siteId = siteId,
                settingType = settingType,
                energyPolicy = energyPolicy,
                startDate = startDate,
                endDate = endDate,
                weekdaysSchedule = weekdaysSchedule,
                weekendsSchedule = weekendsSchedule,
                deviceId = deviceId
            )
        }
        // The reply is only checked for parseable JSON; a success becomes Success(Unit) without
        // any mapping.
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<Any>() {}.type
                    Gson().fromJson<Any>(json, type)
                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val json = "{\"data\":$data}"
                        Gson().fromJson(json, Any::class.java)
                        SourceResult.Success(Unit)
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
    // endregion

    // region Measurement operations
    override suspend fun getSmartThingsDeviceHistory(
        deviceId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval,
        device: SmartThingsDevice,
    ): SourceResult<CldSmartThingsReport> {
        // Scoped by deviceId rather than siteId. interval is sent by its value and device by its
        // code. The reply uses the same response class and mapper as getSmartThingsHistory.
        val result = SourceResultMapper.getResult {
            apiService.getSmartThingsDeviceHistory(
                deviceId,
                from,
                to,
                timeZone,
                interval.value,
                device.code
            )
        }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<CldSmartThingsHistoryResponse>() {}.type
                    val response: CldSmartThingsHistoryResponse = Gson().fromJson(json, type)
                    SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val json = "{\"data\":$data}"
                        val response = Gson().fromJson(json, CldSmartThingsHistoryResponse::class.java)
                        SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    override suspend fun getSmartThingsHistory(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval,
    ): SourceResult<CldSmartThingsReport> {
        // Takes a siteId and no device. Otherwise it matches getSmartThingsDeviceHistory in both
        // parsing and mapping, and it sends the same arguments as getSmartThingsTodayGeneration.
        val result = SourceResultMapper.getResult {
            apiService.getSmartThingsHistory(
                siteId,
                from,
                to,
                timeZone,
                interval.value
            )
        }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<CldSmartThingsHistoryResponse>() {}.type
                    val response: CldSmartThingsHistoryResponse = Gson().fromJson(json, type)
                    SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val json = "{\"data\":$data}"
                        val response = Gson().fromJson(json, CldSmartThingsHistoryResponse::class.java)
                        SourceResult.Success(CldThirdPartyMapper.toSmartThingsDeviceHistory(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
    // endregion

    // region Monitor operations
    override suspend fun getFoxEssRealtimeMonitoring(deviceId: String): SourceResult<CldRealtimeMonitoring> {
        // Fetches FoxESS monitoring with a single cloud request by deviceId, not through
        // RealtimeService, and it returns the same CldRealtimeMonitoring type that the realtime
        // callbacks receive.
        val result = SourceResultMapper.getResult {
            apiService.getFoxEssRealtimeMonitoringResponse(deviceId)
        }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type: Type = object : TypeToken<RealtimeMonitoringResponse>() {}.type
                    val response: RealtimeMonitoringResponse = Gson().fromJson(json, type)
                    // Only monitoringData is passed on, and the mapper is always given
                    // SystemConfig.G4, whatever system the device belongs to.
                    SourceResult.Success(
                        RealtimeMapper.toCldRealtimeMonitoring(SystemConfig.G4, response.monitoringData)
                    )
                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        val json = "{\"data\":$data}"
                        val response = Gson().fromJson(json, RealtimeMonitoringResponse::class.java)
                        SourceResult.Success(
                            RealtimeMapper.toCldRealtimeMonitoring(SystemConfig.G4, response.monitoringData)
                        )
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }
    // endregion

    override suspend fun getDeviceIsExist(): SourceResult<Boolean> {
        return when (val deviceExistRes = SourceResultMapper.getResult { apiService.getDeviceExist() }) {
            is SourceResult.Success -> {
                val dataObject = deviceExistRes.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    val deviceResponse: String? = Gson().fromJson(jsonStr, object : TypeToken<String>() {}.type)
                    // Only the presence of the parsed String matters. A JSON string or number
                    // gives true. A null payload serializes as null and gives false without
                    // reaching the catch. An object or array cannot be read as a String, so it
                    // throws and goes to the fallback.
                    SourceResult.Success(deviceResponse != null)
                } catch (e: Exception) {
                    // Retry with the raw data wrapped in a {"data": ...} envelope
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        // The wrapper always has a data member, so get returns a non-null element
                        // and this branch yields true whenever the wrapped text parses.
                        val stringResponse: Any? = Gson().fromJson(jsonStr, JsonObject::class.java).get("data")
                        stringResponse?.let { SourceResult.Success(true) } ?: SourceResult.Success(false)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(deviceExistRes.exception)
        }
    }

    /**
     * The language string is sent as given, and NoticeResponse is mapped by
     * CloudCommonMapper.getNotice. Nothing here compares the result with noticeTime or updates it.
     */
    override suspend fun getNotice(language: String): SourceResult<Notice> {
        return when (val noticeRes = SourceResultMapper.getResult { apiService.getNotice(language) }) {
            is SourceResult.Success -> {
                val dataObject = noticeRes.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    val noticeResponse = Gson().fromJson<NoticeResponse>(jsonStr, object : TypeToken<NoticeResponse>() {}.type)
                    val mappedNotice = CloudCommonMapper.getNotice(noticeResponse)
                    SourceResult.Success(mappedNotice)
                } catch (e: Exception) {
                    // Retry with the raw data wrapped in a {"data": ...} envelope
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        val noticeResponse = Gson().fromJson(jsonStr, NoticeResponse::class.java)
                        val mappedNotice = CloudCommonMapper.getNotice(noticeResponse)
                        SourceResult.Success(mappedNotice)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(noticeRes.exception)
        }
    }

    /**
     * Plain pass-through to the noticeTime entry. getNotice never sets it, so callers write it
     * themselves.
     */
    override var noticeTime: String
        get() = dataStoreManager.noticeTime.data
        set(value) {
            dataStoreManager.noticeTime.data = value
        }

    /**
     * siteId selects the alerts, and StormCoverMapper.toStormCoverAlerts maps the reply. The catch
     * block does the same wrapped retry as the other lookups.
     */
    override suspend fun getStormCoverAlerts(siteId: String): SourceResult<StormCoverAlerts> {
        return when (val res = SourceResultMapper.getResult { apiService.getStormCoverAlerts(siteId) }) {
            is SourceResult.Success -> {
                val dataObject = res.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    val response = Gson().fromJson<StormCoverAlertsResponse>(jsonStr, object : TypeToken<StormCoverAlertsResponse>() {}.type)
                    SourceResult.Success(StormCoverMapper.toStormCoverAlerts(response))
                } catch (e: Exception) {
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        val response = Gson().fromJson(jsonStr, StormCoverAlertsResponse::class.java)
                        SourceResult.Success(StormCoverMapper.toStormCoverAlerts(response))
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(res.exception)
        }
    }

    /**
     * Posts with only the siteId. The reply is parsed as Any purely as a check and then discarded.
     */
    override suspend fun postStormCoverAlerts(siteId: String): SourceResult<Unit> {
        return when (val res = SourceResultMapper.getResult { apiService.postStormCoverAlerts(siteId) }) {
            is SourceResult.Success -> {
                val dataObject = res.data.data
                try {
                    val jsonStr = Gson().toJson(dataObject)
                    Gson().fromJson<Any?>(jsonStr, object : TypeToken<Any>() {}.type)
                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    dataObject?.let {
                        val jsonStr = """{"data":$it}"""
                        Gson().fromJson<Any?>(jsonStr, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(res.exception)
        }
    }

    override suspend fun postStormCoverSetting(
        siteId: String,
        settingType: CldConfigurationType,
        stormCoverFlag: Int,
        stormCoverChargeType: Int
    ): SourceResult<Unit> {
        // Always posts to the site configuration with the SITE target, whatever the system. The
        // flag and the charge type are sent as given, with no range check.
        val apiResult = SourceResultMapper.getResult {
            val request = CldStormCoverSettingRequest(
                target = ConfigurationTarget.SITE.value,
                msgType = settingType.value,
                stormCoverFlag = stormCoverFlag,
                stormCoverChargeType = stormCoverChargeType
            )
            apiService.postSiteConfiguration(siteId = siteId, request = request)
        }

        return when (apiResult) {

            is SourceResult.Success -> {
                // Because of the safe call, either a missing reply object or a missing payload
                // leaves item null, and both then end in DataNullException if the first parse
                // throws.
                val item = apiResult.data?.data
                try {
                    // Parsed only to validate the payload; the result carries no data
                    Gson().fromJson<Any>(
                        Gson().toJson(item),
                        object : TypeToken<Any>() {}.type
                    )
                    SourceResult.Success(Unit)
                } catch (exception: Exception) {
                    item?.let {
                        val newJsonData = "{\"data\":$it}"
                        Gson().fromJson(newJsonData, Any::class.java)
                        SourceResult.Success(Unit)
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override suspend fun getStormCoverConfiguration(
        siteId: String,
        systemConfig: SystemConfig
    ): SourceResult<StormCoverSetting> {
        val apiResult = SourceResultMapper.getResult {
            if (SystemConfig.isACSystem(systemConfig)) {
                // AC systems keep the setting on the site configuration.
                apiService.getACConfiguration(siteId = siteId)
            } else {
                // The other systems read the device configuration; the siteId argument is sent as
                // the device serial number.
                apiService.getDeviceMqttConfiguration(deviceId = siteId)
            }
        }

        return when (apiResult) {

            is SourceResult.Success -> {
                val item = apiResult.data?.data
                try {
                    val objectNotation =
                        Gson().fromJson<CldDeviceConfigurationResponse>(
                            Gson().toJson(item),
                            object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                        )
                    // Both endpoints' replies are read as CldDeviceConfigurationResponse, so
                    // StormCoverMapper receives the same class whichever branch made the request.
                    SourceResult.Success(StormCoverMapper.toStormCoverSetting(objectNotation))
                } catch (exception: Exception) {
                    item?.let {
                        val newJsonData = "{\"data\":$it}"
                        val objectNotation =
                            Gson().fromJson<CldDeviceConfigurationResponse>(
                                newJsonData,
                                CldDeviceConfigurationResponse::class.java
                            )

                        SourceResult.Success(StormCoverMapper.toStormCoverSetting(objectNotation))
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override suspend fun postAcCase1EnergyPolicyConfiguration(
        siteId: String,
        request: EnergyPolicyCaseSettingConfig
    ): SourceResult<Response> {
        // Returns getResult's outcome without parsing, so the caller gets the whole Response and
        // handles the payload itself. The request object is sent unchanged.
        return SourceResultMapper.getResult {
            apiService.postACConfiguration(siteId, request)
        }
    }

    override suspend fun getPrimarySerialNumber(siteId: String): SourceResult<String> {
        val apiResult = SourceResultMapper.getResult {
            apiService.getPrimarySerialNumber(siteId)
        }

        return when (apiResult) {

            is SourceResult.Success -> {
                val item = apiResult.data?.data
                try {
                    val objectNotation =
                        Gson().fromJson<Any>(
                            Gson().toJson(item),
                            object : TypeToken<Any>() {}.type
                        )
                    // The payload is parsed as Any and returned through toString, so its JSON type
                    // shapes the text. A JSON string comes back as is, while a JSON number becomes
                    // a Double: 1234 gives "1234.0".
                    SourceResult.Success(objectNotation.toString())
                } catch (exception: Exception) {
                    item?.let {
                        val newJsonData = "{\"data\":$it}"
                        val objectNotation =
                            Gson().fromJson<Any>(newJsonData, Any::class.java)
                        // The wrapped parse yields a map, so the returned text takes the map's
                        // form. For example, {"data":"ABC"} gives {data=ABC} rather than the bare
                        // value.
                        SourceResult.Success(objectNotation.toString())
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    override suspend fun getAcConfigurationByDevice(deviceId: String): SourceResult<AcConfiguration> {
        val apiResult = SourceResultMapper.getResult {
            apiService.getDeviceMqttConfiguration(
                deviceId = deviceId
            )
        }
        return when (apiResult) {
            is SourceResult.Success -> {
                val item = apiResult.data?.data
                try {
                    val cloudConfig = Gson().fromJson<CldDeviceConfigurationResponse>(
                        Gson().toJson(item), object : TypeToken<CldDeviceConfigurationResponse>() {}.type
                    )
                    // Only essMode is used. The battery flag is true when essMode converts to 1,
                    // and false when it is null or converts to any other number.
                    val resultValue =
                        AcBatteryConfiguration(cloudConfig.essMode?.toInt() == 1)
                    SourceResult.Success(AcConfiguration(resultValue))
                } catch (exception: Exception) {
                    item?.let {
                        val newJsonData = "{\"data\":$it}"
                        val cloudConfig =
                            Gson().fromJson<CldDeviceConfigurationResponse>(
                                newJsonData,
                                CldDeviceConfigurationResponse::class.java
                            )
                        val resultValue =
                            AcBatteryConfiguration(cloudConfig.essMode?.toInt() == 1)
                        SourceResult.Success(AcConfiguration(resultValue))
                    } ?: SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> SourceResult.Error(exception = apiResult.exception)
        }
    }

    /**
     * Reads the msAccessToken entry. In this class, only msLogout writes to it, and it writes an
     * empty string.
     */
    override val accessToken: String
        get() = dataStoreManager.msAccessToken.data

    override suspend fun msLogout() {
        // Logout stores empty strings instead of removing the keys, so accessToken afterwards
        // returns "".
        dataStoreManager.msAccessToken.data = ""
        // msAccountId is cleared together with the access token. The cloud token from saveToken
        // and the DAQ token are left as they are.
        dataStoreManager.msAccountId.data = ""
    }
}
