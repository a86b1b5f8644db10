/*
 * Declares login, token refresh and logout as callback operations, whose outcomes arrive through
 * the lambdas, not return values.
 */
package com.welnelor.domain.manager

interface MSLoginManagerInterface {

    suspend fun refreshToken(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    )

    suspend fun loginWithCallback(
        onSuccess: () -> Unit,
        onCancel: () -> Unit,
        onFail: () -> Unit
    )

    fun logout(onSuccess: () -> Unit)
}
