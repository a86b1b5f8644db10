/*
 * Declares the suspend contract for reading and changing a site's AdvancedTouItem and its named
 * presets, each preset holding a list of AdvancedTouOperation entries. Every call takes siteId
 * first and wraps its outcome in SourceResult, with Unit for writes and Boolean for the two name
 * checks. Presets are addressed by a caller-supplied presetId, and operations inside a preset by
 * operationId.
 */
package com.welnelor.domain.repository

import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouItem
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouOperation
import com.welnelor.domain.model.cloud.advanced_tou.AdvancedTouPresetItem
import com.welnelor.domain.remote.SourceResult

interface CldAdvancedTouRepository {
    suspend fun getSiteTou(siteId : String) : SourceResult<AdvancedTouItem>

    /**
     * Sends the whole AdvancedTouItem in one call, the same type getSiteTou returns.
     */
    suspend fun updateSiteTou(siteId: String, touItem: AdvancedTouItem) : SourceResult<Unit>

    /**
     * The answer comes back as a Boolean. updateScheduleName also takes the schedule id.
     */
    suspend fun validateScheduleName(siteId: String, name: String) : SourceResult<Boolean>

    suspend fun getPresetList(siteId: String) : SourceResult<List<AdvancedTouPresetItem>>

    suspend fun getPresetOperationList(siteId: String, presetId: String) : SourceResult<List<AdvancedTouOperation>>

    /**
     * The caller picks presetId here. Operations are then added one by one through
     * addPresetOperation, or createPresetWithOperations sends them all in one call.
     */
    suspend fun createPreset(siteId: String, presetId: String, name: String) : SourceResult<Unit>

    suspend fun addPresetOperation(
        siteId: String,
        presetId: String,
        operationId: String,
        operation: AdvancedTouOperation
    ): SourceResult<Unit>

    suspend fun updateScheduleName(
        siteId: String,
        scheduleId: String,
        name: String
    ): SourceResult<Unit>

    suspend fun validatePresetName(
        siteId: String,
        name: String
    ): SourceResult<Boolean>

    suspend fun updatePresetName(
        siteId: String,
        presetId: String,
        name: String
    ): SourceResult<Unit>

    suspend fun deletePresetOperation(
        siteId: String,
        presetId: String,
        operationId: String
    ): SourceResult<Unit>

    /**
     * Unlike addPresetOperation and deletePresetOperation, no separate operationId is passed; only
     * the AdvancedTouOperation value is.
     */
    suspend fun updatePresetOperation(
        siteId: String,
        presetId: String,
        operation: AdvancedTouOperation
    ): SourceResult<Unit>

    suspend fun deletePreset(
        siteId: String,
        presetId: String
    ): SourceResult<Unit>

    suspend fun createPresetWithOperations(
        siteId: String,
        presetId: String,
        name: String,
        operationList: List<AdvancedTouOperation>
    ): SourceResult<Unit>
}
