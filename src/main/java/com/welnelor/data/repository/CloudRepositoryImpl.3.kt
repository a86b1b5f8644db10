package com.welnelor.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.data.remote.entity.cloud.Data
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.mapper.cloud.CloudCommonMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.constants.GenType
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.UserValidation
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import remote.entity.cloud.InstallationStepResponse
import remote.entity.cloud.UserValidationResponse
import remote.mapper.cloud.DeviceInformationMapper
import remote.mapper.cloud.SystemConfigMapper

/**
 * Each call maps the API payload to a typed response and then to a domain value; an upstream
 * SourceResult.Error is passed on with its exception unchanged.
 */
internal class CloudRepositoryImpl(
    private val apiService: CloudApiService,
) : CloudRepository {

    override suspend fun getUserValidation(emailUserId: String): SourceResult<UserValidation> {
        val result = SourceResultMapper.getResult { apiService.getUserValidation(emailUserId) }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    // Turning data back into JSON lets Gson bind it to UserValidationResponse,
                    // whatever shape data arrived in.
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<UserValidationResponse>() {}.type
                    val response = Gson().fromJson<UserValidationResponse>(json, type)
                    SourceResult.Success(CloudCommonMapper.getUserValidation(response))
                } catch (e: Exception) {
                    // This branch runs only when the first parse or the mapping throws. If this
                    // second parse also throws, the exception leaves the function instead of
                    // becoming a SourceResult.Error.
                    if (data != null) {
                        // Retry with the payload wrapped in a "data" object
                        val response = Gson().fromJson("{\"data\":$data}", UserValidationResponse::class.java)
                        SourceResult.Success(CloudCommonMapper.getUserValidation(response))
                    } else {
                        // DataNullException is returned only when data is null and the first
                        // attempt threw.
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    override suspend fun getHomeIdCheck(): SourceResult<Any> {
        val result = SourceResultMapper.getResult { apiService.getHomeIdCheck() }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Data>() {}.type
                    // The parsed Data is discarded, so the check succeeds whenever the payload
                    // parses.
                    Gson().fromJson<Data>(json, type)
                    // Success carries Unit, not the parsed payload.
                    SourceResult.Success(Unit)
                } catch (e: Exception) {
                    // A null payload gives DataNullException only if the first parse threw;
                    // otherwise the result is already Success.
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

    override suspend fun getDeviceType(productModelName: String): SourceResult<GenType> {
        val result = SourceResultMapper.getResult { apiService.getDeviceType(productModelName) }
        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data
                try {
                    val json = Gson().toJson(data)
                    val type = object : TypeToken<Data>() {}.type
                    val response = Gson().fromJson<Data>(json, type)
                    SourceResult.Success(DeviceInformationMapper.getDeviceType(response))
                } catch (e: Exception) {
                    // Same fallback as the other calls: an exception from this second parse or
                    // from getDeviceType propagates to the caller.
                    if (data != null) {
                        // Retry with the payload wrapped in a "data" object
                        val response = Gson().fromJson("{\"data\":$data}", Data::class.java)
                        SourceResult.Success(DeviceInformationMapper.getDeviceType(response))
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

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
                    // Same fallback as the other calls: an exception from this second parse or
                    // from toSystemConfig propagates to the caller.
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

}
