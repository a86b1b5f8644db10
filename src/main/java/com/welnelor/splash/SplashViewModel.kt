/*
 * Drives the splash screen's startup decisions through an Orbit container. On creation it runs
 * exactly one check: the remote-config force-update check when homeManager.isUS() is true,
 * otherwise the server status check, and each check reports its outcome as a side effect. The
 * public intents checkNotice and checkLogin write the chosen notice text and a ResultLoginType
 * into SplashState. logout is shared by several paths: it removes the stored token and then sets
 * NeedReLogin.
 */
package com.welnelor.splash

import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.domain.usecase.RemoteConfigUseCase
import com.welnelor.core.AppBuildConfig
import com.welnelor.core.base.BaseViewModel
import com.welnelor.core.util.updateCommonConfig
import com.welnelor.domain.constants.Language
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.manager.MSLoginManagerInterface
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.usecase.LocalUseCase
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val cldRepository: CloudRepository,
    private val cloudUseCase: CloudCommonUseCase,
    private val localUseCase: LocalUseCase,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val homeManager: HomeManager,
    private val buildConfig: AppBuildConfig,
    private val msLoginManager: MSLoginManagerInterface,
) : BaseViewModel(),
    ContainerHost<SplashState, SplashSideEffect> {

    /**
     * Starts from a default SplashState, which changes only through reduce calls in the intents
     * below.
     */
    override val container = container<SplashState, SplashSideEffect>(SplashState())
    val packageName = buildConfig.packageName

    init {
        // Only one branch runs for each ViewModel instance, so US users never get the server check
        // and the others never get the force-update check.
        when (homeManager.isUS()) {
            true -> checkUpdate()
            false -> checkServer()
        }
    }

    fun checkNotice() = blockingIntent {
        val notice = remoteConfigUseCase.notice
        // Falls back to the English notice when none exists for the current language
        val content = when (localUseCase.language) {
            Language.English -> notice?.en
            Language.FR -> notice?.fr
            Language.DE -> notice?.de
            Language.PT -> notice?.pt
            Language.ES -> notice?.es
        } ?: notice?.en
        // The notice is stored even when it is null, which clears any earlier text. For example,
        // with FR selected, fr missing and en set, the English text is stored and
        // NoticeFetched(true) is posted; with no notice at all, null is stored and
        // NoticeFetched(false) is posted.
        reduce { state.copy(notice = content) }

        if (content != null) {
            postSideEffect(SplashSideEffect.NoticeFetched(true))
        } else {
            postSideEffect(SplashSideEffect.NoticeFetched(false))
        }
    }

    private fun checkUpdate() = blockingIntent {
        // Runs before forceUpdateNeeded is read so that the flag reflects the activated config.
        remoteConfigUseCase.initAndActivate()
        val forceUpdate = remoteConfigUseCase.forceUpdateNeeded
        postSideEffect(SplashSideEffect.ForceUpdateNeeded(forceUpdate))
        // The flag is saved locally only after the side effect has been posted.
        localUseCase.setForceUpdate(forceUpdate)
    }

    fun checkServer() = intent {
        val result = cloudUseCase.isServerStatusOkay()
        when (result) {
            is SourceResult.Success -> {
                postSideEffect(SplashSideEffect.ServerChecked(true))
            }

            is SourceResult.Error -> when (result.exception) {
                SourceException.NetworkConnection -> {
                    postSideEffect(SplashSideEffect.ConnectionError)
                }

                // An expired session still counts as a reachable server: the token is removed and
                // startup continues as though the check succeeded.
                SourceException.Unauthorized -> {
                    logout()
                    postSideEffect(SplashSideEffect.ServerChecked(true))
                }

                else -> {
                    postSideEffect(SplashSideEffect.ServerChecked(false))
                }
            }

            else -> Unit
        }
    }

    fun checkLogin() = intent {
        // The first run goes to the region choice (Location), which clears the flag once a region is saved.
        if (localUseCase.getFirst()) {
            reduce { state.copy(loginType = ResultLoginType.FirstOpen) }
        } else if (localUseCase.demo) {
            logout()
        } else if (homeManager.isUS()) {
            if (localUseCase.accessToken.isNotEmpty()) {
                // The first lambda handles a successful refresh and the second a failed one; each
                // starts its own intent to update the state.
                msLoginManager.refreshToken(
                    { intent {
                        // The initial device fetch and the config update finish before
                        // LoginSuccess is set.
                        homeManager.fetchAwaitInitialDevice { homeManager.updateCommonConfig(localUseCase) }
                        reduce { state.copy(loginType = ResultLoginType.LoginSuccess) }
                    } },
                    { intent { reduce { state.copy(loginType = ResultLoginType.NeedReLogin) } } },
                )
            } else {
                reduce { state.copy(loginType = ResultLoginType.NeedReLogin) }
            }
        } else if (localUseCase.token.accessToken.isBlank()) {
            reduce { state.copy(loginType = ResultLoginType.NeedReLogin) }
        } else {
            viewModelScope.launch {
                val result = cldRepository.getUserInformation()
                when (result) {
                    is SourceResult.Success -> {
                        // The site id from the profile is stored before devices are fetched.
                        homeManager.siteId = result.data.siteId
                        homeManager.fetchAwaitInitialDevice { homeManager.updateCommonConfig(localUseCase) }
                        reduce { state.copy(loginType = ResultLoginType.LoginSuccess) }
                    }

                    is SourceResult.Error -> {
                        // Only Unauthorized, or ApiFailed with code 403 or 404, forces a logout. A
                        // 500 error or a network failure still leads to LoginSuccess with the
                        // stored session.
                        val isLogout = when (result.exception) {
                            SourceException.Unauthorized -> true
                            is SourceException.ApiFailed ->
                                (result.exception as SourceException.ApiFailed).code in listOf(403, 404)
                            else -> false
                        }
                        if (isLogout) {
                            logout()
                        } else {
                            homeManager.fetchAwaitInitialDevice { homeManager.updateCommonConfig(localUseCase) }
                            reduce { state.copy(loginType = ResultLoginType.LoginSuccess) }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun logout() = intent {
        localUseCase.removeToken()
        reduce { state.copy(loginType = ResultLoginType.NeedReLogin) }
    }
}
