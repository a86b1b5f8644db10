/*
 * Maps an embedded cloud-connect response to a status model.
 */
package com.welnelor.data.remote.mapper.embedded

import com.welnelor.data.remote.entity.embedded.EmbCloudConnectResponse
import com.welnelor.domain.model.embedded.EmbCloudConnectStatus

object EmbCloudConnectMapper {

    fun getCloudConnectResult(response: EmbCloudConnectResponse): EmbCloudConnectStatus {
        // Only a status of exactly 1 counts as connected; 0, null or any other code does not.
        return EmbCloudConnectStatus(
                isConnected = (response.status ?: 0L) == 1L,
                time = response.time ?: "",
                type = response.type ?: 0L,
                errorCode = response.errorCode ?: 0L
        )
    }
}
