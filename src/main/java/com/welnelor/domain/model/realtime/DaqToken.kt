/*
 * Wraps one access token string, which is empty unless a value is passed.
 */
package com.welnelor.domain.model.realtime

data class DaqToken(
    /**
     * 액세스 토큰
     */
    val value: String = ""
)
