/*
 * Declares the main cloud contract: sign-up and sign-in, stored session and preference values,
 * per-site reports and settings, and a realtime monitoring stream. Stored values mostly come as
 * pairs of a current value and a Flow: token, language, theme, location, demo and forceUpdate.
 * They are written through var setters or non-suspend save methods. Most calls are suspend and
 * return SourceResult. A Token from postSignIn fits saveToken, and a SystemConfig from
 * getAcSystemConfig fits the schedule, setting, storm cover and realtime calls that take one.
 */
package com.welnelor.domain.repository

import com.welnelor.domain.constants.CldConfigurationType
import com.welnelor.domain.constants.ConsumptionCTInstallType
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.ReportInterval
import com.welnelor.domain.constants.SmartThingsDevice
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.model.cloud.AcConfiguration
import com.welnelor.domain.model.cloud.CldSmartThingsHomeAppliance
import com.welnelor.domain.model.cloud.CldSmartThingsReport
import com.welnelor.domain.model.cloud.CldSmartThingsTodayConsumption
import com.welnelor.domain.model.cloud.CldTelemetries
import com.welnelor.domain.model.cloud.DeleteUserAccount
import com.welnelor.domain.model.cloud.DeviceHealth
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import com.welnelor.domain.model.cloud.DeviceReport
import com.welnelor.domain.model.cloud.DeviceTime
import com.welnelor.domain.model.cloud.EnergyPolicyCaseSettingConfig
import com.welnelor.domain.model.cloud.FindID
import com.welnelor.domain.model.cloud.MicroInverterProfileInformation
import com.welnelor.domain.model.cloud.Notice
import com.welnelor.domain.model.cloud.ResetPassword
import com.welnelor.domain.model.cloud.ServerHealth
import com.welnelor.domain.model.cloud.SignInAccount
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.SignUpValidation
import com.welnelor.domain.model.cloud.SocialAuthCheck
import com.welnelor.domain.model.cloud.StormCoverAlerts
import com.welnelor.domain.model.cloud.StormCoverSetting
import com.welnelor.domain.model.cloud.Terms
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.model.cloud.TokenValidation
import com.welnelor.domain.model.cloud.TouSchedule
import com.welnelor.domain.model.cloud.TouTimeMode
import com.welnelor.domain.model.cloud.UpdateUserInformation
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.model.cloud.UserInformation
import com.welnelor.domain.model.cloud.UserValidation
import com.welnelor.domain.model.cloud.Weather
import com.welnelor.domain.model.realtime.CldRealtimeMonitoring
import com.welnelor.domain.model.realtime.DaqToken
import com.welnelor.domain.remote.Response
import com.welnelor.domain.remote.SourceResult

import kotlinx.coroutines.flow.Flow

interface CloudRepository{
    var forceUpdate: Boolean
    val forceUpdateFlow: Flow<Boolean>
    /**
     * first has no Flow counterpart, so it can be read and set but not observed.
     */
    var first: Boolean
    var language: Language
    val languageFlow: Flow<Language>

    var demo: Boolean
    val demoFlow: Flow<Boolean>

    suspend fun msLogout()

    fun resetDemo()

    /**
     * Both time calls take a timezone String. getLocalTime answers with a String and
     * getTimeToTimezone with a DeviceTime model.
     */
    suspend fun getLocalTime(timezone: String): SourceResult<String>

    suspend fun getTimeToTimezone(timezone: String): SourceResult<DeviceTime>

    /**
     * Not suspend. removeToken is the suspend way to drop the token.
     */
    fun saveToken(token: Token)

    /**
     * The value is a plain String, separate from Token. getRealtimeToken returns a DaqToken.
     */
    fun saveDaqToken(token: String)

    suspend fun getCurrentTerm(userType: TermsUserType, lang: Language, region: Region): SourceResult<List<Terms>>

    suspend fun getUserValidation(emailUserId: String): SourceResult<UserValidation>

    /**
     * Both sign-up checks return the same SignUpValidation type, and the pin-code check needs the
     * activation code along with the site id.
     */
    suspend fun getSignUpPinCodeValidation(siteId: String, activationCode: String): SourceResult<SignUpValidation>

    suspend fun getSignUpSiteIdValidation(siteId: String): SourceResult<SignUpValidation>

    /**
     * Here the issuer is a SocialAccountType, while postSocialSignIn takes it as a plain String.
     */
    suspend fun getCheckSocialIdToken(
        issuer: SocialAccountType, idToken: String
    ): SourceResult<SocialAuthCheck>

    val tokenFlow: Flow<Token>
    /**
     * Read-only here; saveToken and removeToken are the only writers declared.
     */
    val token: Token

    /**
     * Read-only String written through saveDaqToken, kept apart from token and accessToken.
     */
    val daqToken: String

    /**
     * location and theme are read-only, and saveLocation and saveTheme are their only declared
     * writers.
     */
    val location: Region

    val locationFlow: Flow<Region>

    val theme: Theme

    val themeFlow: Flow<Theme>

    /**
     * A String, exposed separately from the token property.
     */
    val accessToken: String

    /**
     * This call both suspends and returns a Flow, so one call can deliver several SourceResult
     * values over time rather than a single answer.
     */
    suspend fun getWeatherInformation(siteId: String): Flow<SourceResult<Weather>>

    suspend fun getNotice(language: String): SourceResult<Notice>

    /**
     * Both join calls carry Any, so this interface fixes no payload type for a successful sign-up.
     */
    suspend fun postJoinUser(user: SignUpUser): SourceResult<Any>

    suspend fun postJoinSocialUser(
        user: SignUpUser,
        socialAccountType: SocialAccountType,
        socialToken: String
    ): SourceResult<Any>

    suspend fun getServerStatus(): SourceResult<ServerHealth>

    suspend fun postSignIn(signInAccount: SignInAccount): SourceResult<Token>

    suspend fun postSocialSignIn(issuer: String, idToken: String, email: String): SourceResult<Token>

    suspend fun getTokenValidationCheck(): SourceResult<TokenValidation>

    fun saveLocation(region: Region)

    fun saveTheme(theme: Theme)

    /**
     * A plain String with no Flow counterpart; this interface does not fix its format.
     */
    var noticeTime: String

    suspend fun getUserInformation(): SourceResult<UserInformation>

    suspend fun putUserInformation(
        updateUserInformationRequest: UpdateUserInformationRequest
    ): SourceResult<UpdateUserInformation>

    suspend fun putUserAlarmMailFlag(isReceive: Boolean): SourceResult<Boolean>

    /**
     * A password reset needs both the id and the email, while getUserID looks up the id from an
     * email alone.
     */
    suspend fun postUserResetPassword(id: String, email: String): SourceResult<ResetPassword>

    suspend fun getUserID(email: String): SourceResult<FindID>

    suspend fun removeToken()

    suspend fun deleteUserAccount(): SourceResult<DeleteUserAccount>

    suspend fun getDeviceIsExist(): SourceResult<Boolean>

    suspend fun getMicroInverterProfileInformation(siteId: String): SourceResult<List<MicroInverterProfileInformation>>

    suspend fun getPrimarySerialNumber(siteId: String): SourceResult<String>

    suspend fun getDeviceProfileInformation(): SourceResult<List<DeviceProfileInformation>>

    suspend fun getHomeIdCheck(): SourceResult<Any>

    /**
     * Needs an isFoxEss flag and a SystemConfig besides the siteId, and returns one TouSchedule.
     */
    suspend fun getTouConfiguration(
        siteId: String,
        isFoxEss: Boolean,
        systemConfig: SystemConfig
    ): SourceResult<TouSchedule>

    /**
     * Returns SourceResult<Response>, unlike every other post here, which returns Unit.
     */
    suspend fun postAcCase1EnergyPolicyConfiguration(siteId: String, request: EnergyPolicyCaseSettingConfig): SourceResult<Response>


    /**
     * Weekday and weekend schedules go as separate TouTimeMode lists, with the date range and
     * energy policy as Strings. This call, postBatterySetting and postEnergyPolicy all share
     * siteId, deviceId, settingType and systemConfig.
     */
    suspend fun postTouMode(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        energyPolicy: String,
        startDate: String,
        endDate: String,
        weekdaysSchedule: List<TouTimeMode>,
        weekendsSchedule: List<TouTimeMode>,
        systemConfig: SystemConfig
    ): SourceResult<Unit>

    suspend fun postBatterySetting(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        value: String,
        systemConfig: SystemConfig
    ): SourceResult<Unit>

    suspend fun postEnergyPolicy(
        siteId: String,
        deviceId: String,
        settingType: CldConfigurationType,
        energyPolicy: String,
        systemConfig: SystemConfig
    ): SourceResult<Unit>

    /**
     * Maps a product model name to the GenType that getDeviceTelemetries expects.
     */
    suspend fun getDeviceType(
        productModelName: String
    ): SourceResult<GenType>

    suspend fun getDeviceHealthCheck(siteId: String): SourceResult<DeviceHealth>

    /**
     * The report calls below share a from/to window and a timeZone as Strings, plus a
     * ReportInterval.
     */
    suspend fun getSmartThingsTodayGeneration(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval
    ): SourceResult<CldSmartThingsTodayConsumption>

    suspend fun getSmartThingsHistory(
        siteId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval
    ): SourceResult<CldSmartThingsReport>

    /**
     * Keyed by deviceId instead of siteId, and it also takes a SmartThingsDevice. It returns the
     * same CldSmartThingsReport type as the site-wide history.
     */
    suspend fun getSmartThingsDeviceHistory(
        deviceId: String,
        from: String,
        to: String,
        timeZone: String,
        interval: ReportInterval,
        device: SmartThingsDevice
    ): SourceResult<CldSmartThingsReport>

    suspend fun getHomeAppliance(siteId: String): SourceResult<List<CldSmartThingsHomeAppliance>>

    /**
     * Alerts are read here and posted with postStormCoverAlerts, which takes only the siteId and
     * returns Unit.
     */
    suspend fun getStormCoverAlerts(siteId: String): SourceResult<StormCoverAlerts>

    suspend fun postStormCoverAlerts(siteId: String): SourceResult<Unit>

    /**
     * Reading the storm cover settings needs a SystemConfig. postStormCoverSetting takes none and
     * sends the flag and charge type as Ints.
     */
    suspend fun getStormCoverConfiguration(siteId: String, systemConfig: SystemConfig): SourceResult<StormCoverSetting>

    suspend fun getAcSystemConfig(siteId: String): SourceResult<SystemConfig>

    suspend fun getAcConfigurationByDevice(deviceId: String): SourceResult<AcConfiguration>

    suspend fun getDeviceTelemetries(siteId: String, deviceType: GenType): SourceResult<CldTelemetries>

    suspend fun postStormCoverSetting(
        siteId: String,
        settingType: CldConfigurationType,
        stormCoverFlag: Int,
        stormCoverChargeType: Int
    ): SourceResult<Unit>

    /**
     * Returns a Boolean rather than the report itself. The year is an Int, and the language code
     * and file type are Strings.
     */
    suspend fun sendAnnualReport(
        siteId: String,
        year: Int,
        languageCode: String,
        fileType: String
    ): SourceResult<Boolean>

    /**
     * Shaped like the SmartThings report calls, but with an extra type String and a DeviceReport
     * result.
     */
    suspend fun getUserReport(siteId: String, type: String, from: String, to: String, timeZone: String, interval: ReportInterval): SourceResult<DeviceReport>

    suspend fun getConsumptionCTConfiguration(siteId: String): SourceResult<ConsumptionCTInstallType>

    /**
     * Returns one CldRealtimeMonitoring, the same type that getRealtimeFlow hands to onReceive.
     */
    suspend fun getFoxEssRealtimeMonitoring(deviceId: String): SourceResult<CldRealtimeMonitoring>

    suspend fun getRealtimeToken(deviceId: String): SourceResult<DaqToken>

    /**
     * Not suspend and returns nothing: results arrive only through onConnect, onReceive and
     * onDisConnect. disconnectRealtimeFlow is the declared way to stop the stream.
     */
    fun getRealtimeFlow(systemConfig: SystemConfig, siteId: String, onConnect: () -> Unit,
                        onReceive: (CldRealtimeMonitoring) -> Unit,
                        onDisConnect: () -> Unit)

    fun disconnectRealtimeFlow()
}
