package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.SignInResponse
import com.welnelor.data.remote.entity.cloud.SocialSignInRequest
import com.welnelor.data.remote.entity.cloud.SocialTokenCheckResponse
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.cloud.SignInMapper
import com.welnelor.data.remote.mapper.cloud.SocialSignInMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.DeviceProfileInformation
import com.welnelor.domain.model.cloud.MicroInverterProfileInformation
import com.welnelor.domain.model.cloud.SocialAuthCheck
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.DeviceProfileResponse
import remote.entity.cloud.MicroInverterProfileListResponse
import remote.mapper.cloud.DeviceInformationMapper
import remote.mapper.cloud.MicroInverterInformationMapper

/**
 * Each method unwraps the envelope returned by CloudApiService, converts its untyped data payload
 * into a typed response, maps that to a domain model, and passes service errors through unchanged.
 */
class CloudRepositoryImpl(
    private val apiService: CloudApiService,
) : CloudRepository {

    /**
     * email may be null and is still sent wrapped in a SocialSignInRequest body, while issuer and
     * idToken go to the service as separate arguments.
     */
    override suspend fun postSocialSignIn(
        issuer: String,
        idToken: String,
        email: String?,
    ): SourceResult<Token> {
        // The when below covers only Success and Error. The Error branch is rebuilt only to change
        // the result's type parameter from the envelope to Token.
        return SourceResultMapper.getResult {
            apiService.postSocialSignIn(
                issuer,
                idToken,
                SocialSignInRequest(email)
            )
        }.let { result ->
            when (result) {
                is SourceResult.Success -> {
                    // The payload is serialised back to JSON and parsed as SignInResponse. The
                    // anonymous TypeToken subclass keeps the target type available at run time.
                    val data = result.data.data
                    try {
                        SignInMapper.getToken(
                            Gson().fromJson<SignInResponse>(
                                Gson().toJson(data),
                                object : TypeToken<SignInResponse>() {}.type
                            )
                        ).let { SourceResult.Success(it) }
                    } catch (e: Exception) {
                        // This retry wraps the payload's string form under a "data" key. It is not
                        // inside a try, so an exception from this second parse or from the mapper
                        // leaves the function instead of becoming an Error.
                        if(data != null) {
                            // 역직렬화 실패 시 data 로 감싸서 다시 파싱
                            SignInMapper.getToken(
                                Gson().fromJson(
                                    "{\"data\":" + data + "}",
                                    SignInResponse::class.java
                                )
                            ).let { SourceResult.Success(it) }
                        }else {
                            // A null payload becomes DataNullException only when the first attempt
                            // threw. If the first attempt does not throw on a null payload, its
                            // result is returned as Success.
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> { SourceResult.Error(result.exception) }
            }
        }
    }

    override suspend fun getCheckSocialIdToken(issuer: SocialAccountType, idToken: String): SourceResult<SocialAuthCheck> {
        return SourceResultMapper.getResult {
            // issuer.name sends the enum constant's name, so renaming a SocialAccountType constant
            // changes the issuer value sent to the server and passed to the mapper.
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
     * This follows the same parse-then-rewrap flow as postSocialSignIn, with DeviceProfileResponse
     * as the payload type and a list as the result.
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
     * This follows the same flow for one site's micro-inverter profiles. siteId goes to the
     * service unchanged, with no check for an empty value.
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

}
