/*
 * Maps an embedded auth response to an EmbToken, using empty strings for a missing access token or
 * expiry.
 */
package com.welnelor.data.remote.mapper.embedded

import com.welnelor.data.remote.entity.embedded.EmbAuthResponse
import com.welnelor.domain.model.embedded.EmbToken

object EmbAuthMapper {

    fun getAuthToken(response: EmbAuthResponse): EmbToken {
        return EmbToken(
                accessToken = response.accessToken ?: "",
                expiredAt = response.expiredAt ?: ""
        )
    }
}
