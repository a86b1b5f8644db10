package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.TermsUserType
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.FindID
import com.welnelor.domain.model.cloud.ResetPassword
import com.welnelor.domain.model.cloud.Terms
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.FindAccountResponse
import remote.entity.cloud.ResetPasswordRequest
import remote.entity.cloud.TermsV2
import remote.mapper.cloud.FindIDMapper
import remote.mapper.cloud.ResetPasswordMapper
import remote.mapper.cloud.TermsMapper

/**
 * Each call runs the API through SourceResultMapper.getResult and converts the untyped data field
 * into an entity, then into a domain model. Error results are re-wrapped with the same exception.
 */
class CloudRepositoryImpl(
    private val apiService: CloudApiService,
) : CloudRepository {
    override suspend fun getCurrentTerm(
        userType: TermsUserType,
        lang: Language,
        region: Region,
    ): SourceResult<List<Terms>> {
        return SourceResultMapper.getResult {
            // The enum constant's name is sent as is, so renaming a TermsUserType constant changes
            // the request.
            apiService.getCurrentTerms(userType.name)
        }.let {
            when (it) {
                is SourceResult.Success -> {
                    // 응답 data를 JSON으로 다시 직렬화한 뒤 대상 타입으로 파싱
                    val dataElement = it.data.data
                    try {
                        // Gson serializes a null data field to the literal null, which parses back
                        // to null without throwing, so that null reaches the mapper instead of the
                        // catch branch.
                        val dataString = Gson().toJson(dataElement)
                        // The anonymous TypeToken subclass keeps TermsV2 as the element type at
                        // runtime, which erasure would otherwise drop.
                        val dataType = object : TypeToken<List<TermsV2>>() {}.type
                        val responseList = Gson().fromJson<List<TermsV2>>(dataString, dataType)
                        SourceResult.Success(TermsMapper.getTermsList(responseList, lang, region))
                    } catch (e: Exception) {
                        // 파싱 실패 시 data를 {"data": ...}로 감싸 다시 파싱
                        if (dataElement != null) {
                            // The data field's string form is embedded, so this text is whatever
                            // its toString produces.
                            val dataString = "{\"data\":$dataElement}"
                            @Suppress("UNCHECKED_CAST")
                            val responseList = Gson().fromJson(dataString, List::class.java) as List<TermsV2>
                            SourceResult.Success(TermsMapper.getTermsList(responseList, lang, region))
                        } else {
                            // Reached only when the first parse or mapping threw and data is null.
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    }
                }
                is SourceResult.Error -> SourceResult.Error(it.exception)
            }
        }
    }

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

    override suspend fun postUserResetPassword(
        id: String,
        email: String,
    ): SourceResult<ResetPassword> {
        return SourceResultMapper.getResult {
            // The request is built from id and email in that order inside the block given to
            // getResult.
            val request = ResetPasswordRequest(id, email)
            apiService.postUserResetPassword(request)
        }.let {
            when (it) {
                is SourceResult.Success -> {
                    // 응답 data를 JSON으로 다시 직렬화한 뒤 대상 타입으로 파싱
                    val dataElement = it.data.data
                    try {
                        val dataString = Gson().toJson(dataElement)
                        // The reset-password response is read with the same FindAccountResponse
                        // entity as the find-ID call. Only the mapper differs.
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
}
