package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.DeleteUserAccount
import com.welnelor.domain.model.cloud.UpdateUserInformation
import com.welnelor.domain.model.cloud.UpdateUserInformationRequest
import com.welnelor.domain.model.cloud.UserInformation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.AlarmMailRequest
import remote.entity.cloud.AlarmMailResponse
import remote.entity.cloud.DeleteUserAccountResponse
import remote.entity.cloud.UpdateUserInformationResponse
import remote.entity.cloud.UserInformationResponse
import remote.mapper.cloud.UserInformationMapper

/**
 * Each call follows the same steps: request, typed re-parse of the payload, then a wrapped-string
 * fallback. The result always comes back as a SourceResult.
 */
class CloudRepositoryImpl(
    private val apiService: CloudApiService,

) : CloudRepository {
    // get 회원정보
    override suspend fun getUserInformation(): SourceResult<UserInformation> {
        // Network or envelope errors keep their original exception. Only a successful envelope
        // reaches the parse steps.
        return when (val result = SourceResultMapper.getResult { apiService.getUserInformation() }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    // Re-serialising the payload and reading it back with a TypeToken turns
                    // whatever shape the envelope's data holds into the typed response. The
                    // envelope's own generic type is not relied on.
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<UserInformationResponse>() {}.type
                    // A null payload serialises to "null", so Gson returns null. Assigning that to
                    // this non-null val throws, and the catch then returns DataNullException.
                    val response: UserInformationResponse = Gson().fromJson(json, type)
                    SourceResult.Success(UserInformationMapper.toUserInformation(response))

                } catch (e: Exception) {
                    // Fall back to parsing the raw data wrapped in a "data" object
                    if (data != null) {
                        // This runs only when the typed read failed. The payload's string form is
                        // spliced in as the value of a "data" field, and that is parsed as the
                        // response type. Any exception thrown here is outside the try, so it
                        // leaves this method.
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
        return when (val result = SourceResultMapper.getResult { apiService.putUserInformation(updateUserInformationRequest) }) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        val json = Gson().toJson(data)
                        val type = object : TypeToken<UpdateUserInformationResponse>() {}.type
                        // Same parse-then-fallback order as getUserInformation, so a null payload
                        // ends in DataNullException.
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
        return when (val result = SourceResultMapper.getResult { apiService.deleteUserAccount() }) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<DeleteUserAccountResponse>() {}.type
                    // Same parse-then-fallback order as getUserInformation, so a null payload ends
                    // in DataNullException.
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
        // The alarm-mail flag is sent as "Y" or "N", not as a JSON boolean.
        val sendReceive = if (isReceive) "Y" else "N"
        return when (val result = SourceResultMapper.getResult { apiService.putUserAlarmMailFlag(AlarmMailRequest(sendReceive)) }) {
                is SourceResult.Success -> {
                    val data = result.data.data
                    try {
                        val json = Gson().toJson(data)
                        val type = object : TypeToken<AlarmMailResponse>() {}.type
                        // Same parse-then-fallback order as getUserInformation, so a null payload
                        // ends in DataNullException.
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
}
