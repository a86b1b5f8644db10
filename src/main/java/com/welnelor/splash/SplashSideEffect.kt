/*
 * Defines one-off splash events: notice, forced-update and server-check results each carry a flag,
 * while a connection error carries none.
 */
package com.welnelor.splash

sealed class SplashSideEffect {
    data class NoticeFetched(val hasNotice: Boolean) : SplashSideEffect()
    data class ForceUpdateNeeded(val needForceUpdate: Boolean) : SplashSideEffect()
    object ConnectionError : SplashSideEffect()
    data class ServerChecked(val isOk: Boolean) : SplashSideEffect()
}
