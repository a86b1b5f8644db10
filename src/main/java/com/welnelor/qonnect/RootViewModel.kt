/*
 * Holds app-wide state for the root UI. It exposes theme, language, demo and force-update flows
 * from `LocalUseCase`, plus build information mapped from `AppBuildConfig`. It checks whether the
 * home state needs reloading. It also starts and stops realtime updates, refreshing the MS login
 * token first for the US region.
 */
package com.welnelor.qonnect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.common_feature.core.model.BuildType
import com.welnelor.common_feature.domain.repository.RealtimeRepository
import com.welnelor.core.AppBuildConfig
import com.welnelor.core.util.updateCommonConfig
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.manager.MSLoginManagerInterface
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class RootViewModel @Inject constructor(
    private val localUseCase: LocalUseCase,
    private val appBuildConfig: AppBuildConfig,
    private val homeManager: HomeManager,
    private val realtimeRepository: RealtimeRepository,
    private val msLoginManager: MSLoginManagerInterface,
) : ViewModel() {

    val themeFlow: Flow<Theme> = localUseCase.themeFlow
    /**
     * Read once at construction, giving the UI a value to render before the flows emit.
     */
    val initialTheme: Theme = localUseCase.theme

    val demoFlow: Flow<Boolean> = localUseCase.demoFlow

    val languageFlow: Flow<Language> = localUseCase.languageFlow
    val initialLanguage: Language = localUseCase.language

    val forceUpdateFlow: Flow<Boolean> = localUseCase.forceUpdateFlow

    val buildFlavor: BuildFlavor
        get() = when (appBuildConfig.flavor) {
            "Int" -> BuildFlavor.Int
            "Stage" -> BuildFlavor.Stage
            "Qa" -> BuildFlavor.Qa
            "Prod" -> BuildFlavor.Prod
            else -> BuildFlavor.Dev
        }

    val buildType: BuildType
        get() = when (appBuildConfig.isDebuggable) {
            true -> BuildType.Debug
            else -> BuildType.Release
        }
    /**
     * Captured once at construction.
     */
    val versionCode: Int = appBuildConfig.versionCode
    val packageName: String = appBuildConfig.packageName

    fun checkHomeManagerInvalid(): Boolean {
        // True when a signed-in, non-demo user has no site ID, or whenever `systemConfig` is null.
        // For example, with demo on and a config present, the result is false.
        return (!localUseCase.demo &&
            localUseCase.token.accessToken.isNotBlank() && homeManager.siteId.isBlank())
            || homeManager.systemConfig == null
    }

    fun initRealtime(onFailed: () -> Unit) {
        // With a blank site ID nothing starts, and `onFailed` is not called either.
        if (!CommonConfig.siteId.isBlank()) {
            if (localUseCase.location == Region.US) {
                // US sites refresh the MS login token before starting realtime updates
                viewModelScope.launch {
                    // On success, a new coroutine fetches the initial device data. It then updates
                    // the common config and only then starts realtime, so realtime starts with the
                    // refreshed configuration. If the refresh fails, `onFailed` runs and realtime
                    // never starts.
                    msLoginManager.refreshToken(
                        {
                            viewModelScope.launch {
                                homeManager.fetchAwaitInitialDevice {
                                    homeManager.updateCommonConfig(localUseCase)
                                    realtimeRepository.start()
                                }
                            }
                        }, { onFailed.invoke() })
                }
            } else {
                // Regions other than US start realtime at once, with no token refresh or device
                // fetch.
                realtimeRepository.start()
            }
        }
    }

    fun destroyRealtime(){
        realtimeRepository.stop()
    }

}
