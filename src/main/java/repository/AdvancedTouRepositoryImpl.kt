/*
 * Talks to the cloud API for advanced TOU presets, operations, site schedules and name checks, and
 * wraps every call in SourceResultMapper.getResult. Write calls return that SourceResult
 * unchanged. Read calls take the inner data of a success and turn it back into JSON with Gson.
 * They parse that JSON as a CldAdvancedTouResponse whose body type comes from a TypeToken
 * subclass, then map or inspect the body. If that parse throws, they retry with the data's string
 * form inside a {"data": ...} object, or return DataNullException when data is null. A failed
 * call's exception is passed on in a new Error.
 */
package repository

import com.google.gson.Gson
import com.welnelor.data.remote.entity.cloud.advanced_tou.CldAdvancedTouResponse
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationDeleteRequest
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationListResponse
import com.welnelor.data.remote.entity.cloud.advanced_tou.OperationRequest
import com.welnelor.data.remote.mapper.SourceResultMapper
import com.welnelor.data.remote.service.CloudApiService
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CldAdvancedTouRepository

import javax.inject.Inject

import remote.entity.cloud.advanced_tou.AdvancedTouRequest
import remote.entity.cloud.advanced_tou.AdvancedTouResponse
import remote.entity.cloud.advanced_tou.PresetCreateRequest
import remote.entity.cloud.advanced_tou.PresetListResponse
import remote.entity.cloud.advanced_tou.PresetNameChangeRequest
import remote.entity.cloud.advanced_tou.PresetNameValidationRequest
import remote.entity.cloud.advanced_tou.PresetNameValidationResponse
import remote.entity.cloud.advanced_tou.ScheduleNameChangeRequest
import remote.entity.cloud.advanced_tou.ScheduleNameValidationRequest
import remote.entity.cloud.advanced_tou.ScheduleNameValidationResponse
import remote.entity.cloud.advanced_tou.ScheduleRequest
import remote.mapper.cloud.CldAdvancedTouMapper

// AdvancedTOU 관련 Repository
class AdvancedTouRepositoryImpl @Inject constructor(
    private val apiService: CloudApiService
): CldAdvancedTouRepository {
    // <editor-fold desc="Preset Operation">
    override suspend fun getPresetList(siteId: String): SourceResult<List<AdvancedTouPresetItem>> {
        // The call runs inside getResult, so a failed request arrives as SourceResult.Error and is
        // handed on by the last when branch without any parsing.
        val result = SourceResultMapper.getResult {
            apiService.getAdvancedTouPresetList(siteId = siteId)
        }

        return when (result) {
            is SourceResult.Success -> {
                // Only the inner data field is parsed. If it is null, toJson gives the text null,
                // Gson parses that to null, and assigning null to the non-null response variable
                // throws. Control then reaches the catch, which returns DataNullException.
                val data = result.data.data

                try {
                    val dataStr = Gson().toJson(data)
                    // The TypeToken subclass keeps the generic argument at runtime, so Gson can
                    // build body as the named response class rather than from an erased type.
                    val type = PresetListTypeToken().type
                    val response: CldAdvancedTouResponse<PresetListResponse> = Gson().fromJson(dataStr, type)
                    // The cast throws when body is null or of another class, which also leads into
                    // the catch and its retry.
                    SourceResult.Success(CldAdvancedTouMapper.toPresetList(response.body as PresetListResponse))
                } catch (e: Exception) {
                    // Retry by wrapping the raw data into a "data" envelope
                    if (data != null) {
                        // The retry puts data's toString() directly into JSON text, so it only
                        // parses when that text is itself valid JSON; an exception thrown here is
                        // not caught and leaves the method.
                        val resultStr = "{\"data\":$data}"
                        // Parsing with the raw class drops the generic argument, and the cast to
                        // the parameterized type is unchecked, so nothing here confirms that body
                        // is a PresetListResponse.
                        val response = Gson().fromJson(resultStr, CldAdvancedTouResponse::class.java) as CldAdvancedTouResponse<PresetListResponse>
                        SourceResult.Success(CldAdvancedTouMapper.toPresetList(response.body))
                    } else SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Reads a preset's operations with the same typed parse and string-wrapped retry as
     * getPresetList, yielding AdvancedTouOperation items.
     */
    override suspend fun getPresetOperationList(
        siteId: String,
        presetId: String
    ): SourceResult<List<AdvancedTouOperation>> {
        val result = SourceResultMapper.getResult {
            apiService.getAdvancedTouPresetOperationList(
                siteId = siteId,
                presetId = presetId
            )
        }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val dataStr = Gson().toJson(data)
                    val type = PresetOperationListTypeToken().type
                    val response: CldAdvancedTouResponse<OperationListResponse> = Gson().fromJson(dataStr, type)
                    // Both attempts cast body to OperationListResponse, so a null body throws in
                    // the first attempt and escapes from the second.
                    SourceResult.Success(CldAdvancedTouMapper.toOperationList(response.body as OperationListResponse))
                } catch (e: Exception) {
                    if (data != null) {
                        val resultStr = "{\"data\":$data}"
                        val response = Gson().fromJson(resultStr, CldAdvancedTouResponse::class.java) as CldAdvancedTouResponse<OperationListResponse>
                        SourceResult.Success(CldAdvancedTouMapper.toOperationList(response.body as OperationListResponse))
                    } else SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Posts the name for validation and turns the reply into a Boolean rather than a mapped model.
     */
    override suspend fun validatePresetName(
        siteId: String,
        name: String
    ): SourceResult<Boolean> {
        val result = SourceResultMapper.getResult {
            apiService.validateAdvancedTouPresetName(
                siteId = siteId,
                request = PresetNameValidationRequest(presetName = name)
            )
        }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val dataStr = Gson().toJson(data)
                    val type = PresetNameValidationTypeToken().type
                    val response: CldAdvancedTouResponse<PresetNameValidationResponse> = Gson().fromJson(dataStr, type)
                    // body?.result makes a null body compare as null, so only the exact text
                    // SUCCESS yields Success(true); any other value, including lower-case success
                    // or a null body, yields Success(false) rather than an Error.
                    SourceResult.Success(response.body?.result == "SUCCESS")
                } catch (e: Exception) {
                    if (data != null) {
                        val resultStr = "{\"data\":$data}"
                        val response = Gson().fromJson(resultStr, CldAdvancedTouResponse::class.java) as CldAdvancedTouResponse<PresetNameValidationResponse>
                        // As in the list reads, the raw-class parse gives no guarantee that body
                        // is a PresetNameValidationResponse, and reading result from another class
                        // throws out of the method.
                        val responseBody = response.body
                        SourceResult.Success(responseBody?.result == "SUCCESS")
                    } else SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Returns getResult's value directly; nothing in the response body is read.
     */
    override suspend fun updatePresetName(
        siteId: String,
        presetId: String,
        name: String
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        apiService.updateAdvancedTouPresetName(
            siteId = siteId,
            presetId = presetId,
            request = PresetNameChangeRequest(presetName = name)
        )
    }

    /**
     * Creates a preset from id and name alone, leaving operations at PresetCreateRequest's default
     * value.
     */
    override suspend fun createPreset(
        siteId: String,
        presetId: String,
        name: String
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        apiService.createAdvancedTouPreset(
            siteId = siteId,
            request = PresetCreateRequest(
                id = presetId,
                name = name
            )
        )
    }

    /**
     * Uses the same create endpoint as createPreset but fills operations, keeping the order of
     * operationList.
     */
    override suspend fun createPresetWithOperations(
        siteId: String,
        presetId: String,
        name: String,
        operationList: List<AdvancedTouOperation>
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        apiService.createAdvancedTouPreset(
            siteId = siteId,
            request = PresetCreateRequest(
                id = presetId,
                name = name,
                operations = operationList.map {
                    // Each operation becomes a request with day codes and mapTime-formatted times.
                    // A null startTime, endTime or operation is sent as an empty string, and
                    // unlike addPresetOperation no operationId is set.
                    OperationRequest(
                        daysOfWeek = it.daysOfWeek.map { dayOfWeek -> dayOfWeek.code },
                        endTime = it.endTime?.let { time -> CldAdvancedTouMapper.mapTime(time) } ?: "",
                        operation = it.operation ?: "",
                        startTime = it.startTime?.let { time -> CldAdvancedTouMapper.mapTime(time) } ?: ""
                    )
                }
            )
        )
    }

    override suspend fun deletePreset(
        siteId: String,
        presetId: String
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        // Deletes by id in the path and returns getResult's value without reading a body.
        apiService.deleteAdvancedTouPreset(
            siteId = siteId,
            presetId = presetId
        )
    }

    /**
     * The request carries the operation's own operationId together with the same day, time and
     * empty-string conversions used when creating a preset.
     */
    override suspend fun addPresetOperation(
        siteId: String,
        presetId: String,
        operationId: String,
        operation: AdvancedTouOperation
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        apiService.addAdvancedTouPresetOperation(
            siteId = siteId,
            presetId = presetId,
            request = OperationRequest(
                daysOfWeek = operation.daysOfWeek.map { it.code },
                endTime = operation.endTime?.let { CldAdvancedTouMapper.mapTime(it) } ?: "",
                operation = operation.operation ?: "",
                startTime = operation.startTime?.let { CldAdvancedTouMapper.mapTime(it) } ?: "",
                operationId = operation.operationId
            )
        )
    }

    /**
     * The operation is identified by its operationId in the call's path parameters, and the body
     * repeats the conversions without an id.
     */
    override suspend fun updatePresetOperation(
        siteId: String,
        presetId: String,
        operation: AdvancedTouOperation
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        apiService.updateAdvancedTouPresetOperation(
            siteId = siteId,
            presetId = presetId,
            operationId = operation.operationId,
            request = OperationRequest(
                daysOfWeek = operation.daysOfWeek.map { it.code },
                endTime = operation.endTime?.let { CldAdvancedTouMapper.mapTime(it) } ?: "",
                operation = operation.operation ?: "",
                startTime = operation.startTime?.let { CldAdvancedTouMapper.mapTime(it) } ?: ""
            )
        )
    }

    override suspend fun deletePresetOperation(
        siteId: String,
        presetId: String,
        operationId: String
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        // The delete request takes a list of ids, and this call wraps the one id in listOf, so
        // operationId "a" is sent as operationIdList ["a"].
        apiService.deleteAdvancedTouPresetOperation(
            siteId = siteId,
            presetId = presetId,
            request = OperationDeleteRequest(
                operationIdList = listOf(operationId)
            )
        )
    }
    // </editor-fold>

    // <editor-fold desc="TOU">
    override suspend fun getSiteTou(siteId: String): SourceResult<AdvancedTouItem> {
        // Reads the site's whole advanced TOU setup with the same two-step parse, returning one
        // AdvancedTouItem.
        val result = SourceResultMapper.getResult {
            apiService.getSiteAdvancedTou(siteId = siteId)
        }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val dataStr = Gson().toJson(data)
                    val type = SiteTouTypeToken().type
                    val response: CldAdvancedTouResponse<AdvancedTouResponse> = Gson().fromJson(dataStr, type)
                    SourceResult.Success(CldAdvancedTouMapper.toAdvancedTou(response.body as AdvancedTouResponse))
                } catch (e: Exception) {
                    if (data != null) {
                        val resultStr = "{\"data\":$data}"
                        val response = Gson().fromJson(resultStr, CldAdvancedTouResponse::class.java) as CldAdvancedTouResponse<AdvancedTouResponse>
                        SourceResult.Success(CldAdvancedTouMapper.toAdvancedTou(response.body as AdvancedTouResponse))
                    } else SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Sends the complete item in one request: every schedule with all its operations, with
     * schedule dates formatted by mapDate and operation times by mapTime. A null defaultOperation,
     * date, time or operation name is sent as an empty string.
     */
    override suspend fun updateSiteTou(
        siteId: String,
        touItem: AdvancedTouItem
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        apiService.updateSiteAdvancedTou(
            siteId = siteId,
            request = AdvancedTouRequest(
                defaultOperation = touItem.defaultOperation ?: "",
                schedules = touItem.scheduleList.map { schedule ->
                    ScheduleRequest(
                        name = schedule.scheduleName,
                        operations = schedule.operationList.map { operation ->
                            OperationRequest(
                                daysOfWeek = operation.daysOfWeek.map { dayOfWeek -> dayOfWeek.code },
                                endTime = operation.endTime?.let { time -> CldAdvancedTouMapper.mapTime(time) } ?: "",
                                operation = operation.operation ?: "",
                                startTime = operation.startTime?.let { time -> CldAdvancedTouMapper.mapTime(time) } ?: "",
                                operationId = operation.operationId
                            )
                        },
                        startDate = schedule.startDate?.let { date -> CldAdvancedTouMapper.mapDate(date) } ?: "",
                        endDate = schedule.endDate?.let { date -> CldAdvancedTouMapper.mapDate(date) } ?: ""
                    )
                }
            )
        )
    }
    // </editor-fold>

    // <editor-fold desc="Schedule">
    override suspend fun validateScheduleName(
        siteId: String,
        name: String
    ): SourceResult<Boolean> {
        // Sends the schedule name for validation. Unlike preset validation, it reads a Boolean
        // validationResult, and a null body or field is reported as Success(false).
        val result = SourceResultMapper.getResult {
            apiService.validateAdvancedTouScheduleName(
                siteId = siteId,
                request = ScheduleNameValidationRequest(
                    scheduleName = name
                )
            )
        }

        return when (result) {
            is SourceResult.Success -> {
                val data = result.data.data

                try {
                    val dataStr = Gson().toJson(data)
                    val type = ScheduleNameValidationTypeToken().type
                    val response: CldAdvancedTouResponse<ScheduleNameValidationResponse> = Gson().fromJson(dataStr, type)
                    SourceResult.Success(response.body?.validationResult ?: false)
                } catch (e: Exception) {
                    if (data != null) {
                        val resultStr = "{\"data\":$data}"
                        val response = Gson().fromJson(resultStr, CldAdvancedTouResponse::class.java) as CldAdvancedTouResponse<ScheduleNameValidationResponse>
                        val responseBody = response.body
                        SourceResult.Success(responseBody?.validationResult ?: false)
                    } else SourceResult.Error(SourceException.DataNullException)
                }
            }
            is SourceResult.Error -> SourceResult.Error(result.exception)
        }
    }

    /**
     * Like the other write calls, returns getResult's value unchanged and reads no reply body.
     */
    override suspend fun updateScheduleName(
        siteId: String,
        scheduleId: String,
        name: String
    ): SourceResult<Unit> = SourceResultMapper.getResult {
        // The schedule is named in the path, the new name goes in the body.
        apiService.updateAdvancedTouScheduleName(
            siteId = siteId,
            scheduleId = scheduleId,
            request = ScheduleNameChangeRequest(
                scheduleName = name
            )
        )
    }
    // </editor-fold>
}
