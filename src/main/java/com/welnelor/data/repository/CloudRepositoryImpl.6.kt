package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.SignUpValidationResponse
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.SocialAccountType
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.SignUpUser
import com.welnelor.domain.model.cloud.SignUpValidation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.mapper.cloud.SignUpMapper

/**
 * Cloud repository that wraps the cloud API and maps remote responses into source results.
 */
class CloudRepositoryImpl constructor(
        private val apiService: CloudApiService
) : CloudRepository {

    override suspend fun getSignUpPinCodeValidation(siteId: String, activationCode: String): SourceResult<SignUpValidation> {
        // getResult turns the API call into Success or Error. The when below has no else branch,
        // so these are the only two cases it handles.
        val result = SourceResultMapper.getResult { apiService.getSignUpPinCodeValidation(siteId, activationCode) }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    // Serializing data back to JSON and parsing it again turns whatever generic
                    // object the response holds into a typed SignUpValidationResponse.
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<SignUpValidationResponse>() {}.type
                    val signUpValidation = SignUpMapper.getSignUpValidation(Gson().fromJson<SignUpValidationResponse>(json, type))

                    SourceResult.Success(signUpValidation)
                } catch (e: Exception) {
                    // Retry by wrapping the raw data in a "data" object
                    if (data != null) {
                        // The template inserts data.toString(), so this retry works only when that
                        // text is valid JSON on its own. A parse error here is not caught and
                        // leaves the method.
                        val signUpValidation = SignUpMapper.getSignUpValidation(Gson().fromJson("{\"data\":$data}", SignUpValidationResponse::class.java))
                        SourceResult.Success(signUpValidation)
                    } else {
                        // Reached only when the first parse threw and there is no data to wrap.
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> {
                // The exception is passed on unchanged. A new Error is built because the result
                // type differs.
                SourceResult.Error(result.exception)
            }
        }
    }

    override suspend fun getSignUpSiteIdValidation(siteId: String): SourceResult<SignUpValidation> {
        val result = SourceResultMapper.getResult { apiService.getSignUpSiteIdValidation(siteId) }

        return when (result) {
            is SourceResult.Success -> {
                // Same round-trip and fallback as the PIN code check, for a site-id-only request.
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

    override suspend fun postJoinUser(user: SignUpUser): SourceResult<Any> {
        val result = SourceResultMapper.getResult { apiService.postUserJoin(user) }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Any>() {}.type
                    // The parsed value is discarded. The parse only checks that data round-trips
                    // as JSON, and the caller receives Unit.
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

    override suspend fun postJoinSocialUser(user: SignUpUser, socialAccountType: SocialAccountType, socialToken: String): SourceResult<Any> {
        // The enum constant's name is sent as is, so renaming a SocialAccountType constant changes
        // the request.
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
}
