/*
 * Declares suspend calls that use the SmartThings model types. Each call takes the caller's
 * authToken first and returns a SourceResult. Rooms are scoped by a locationId, and device calls
 * are scoped by a deviceId.
 */
package com.welnelor.domain.repository

import com.welnelor.domain.model.thirdparty.SmartThingsCommand
import com.welnelor.domain.model.thirdparty.SmartThingsDeviceStatus
import com.welnelor.domain.model.thirdparty.SmartThingsLocation
import com.welnelor.domain.model.thirdparty.SmartThingsRoom
import com.welnelor.domain.remote.SourceResult

interface CldThirdPartyRepository {
    suspend fun getLocation(authToken: String) : SourceResult<List<SmartThingsLocation>>

    suspend fun getRoom(authToken: String, locationId: String) : SourceResult<List<SmartThingsRoom>>

    suspend fun getDeviceName(authToken: String, deviceId: String) : SourceResult<String>

    /**
     * The health answer is a plain Boolean rather than a model type.
     */
    suspend fun getDeviceHealth(authToken: String, deviceId: String): SourceResult<Boolean>

    suspend fun getDeviceStatus(authToken: String, deviceId: String): SourceResult<SmartThingsDeviceStatus>

    suspend fun postCommand(authToken: String, deviceId: String, command: SmartThingsCommand): SourceResult<Unit>
}
