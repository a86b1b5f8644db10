/*
 * Reads and writes settings kept on the device, each through the injected CloudRepository, which
 * holds all the state; this class keeps none of its own. Most settings come as a setter, a getter
 * for the current value and a Flow, for region, theme, token, language, demo mode and forced
 * update. As a Singleton, one instance is shared by every injection point. Only removeToken,
 * resetDemo and msLogout suspend, so only they need a coroutine.
 */
package com.welnelor.domain.usecase

import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalUseCase @Inject constructor(
    private val cloudRepository: CloudRepository,
) {
    /**
     * Writes go to the repository, and the matching getter and Flow read them back from there, so
     * a saved value is seen by the same path that reads it.
     */
    fun saveLocationInLocal(region: Region) = cloudRepository.saveLocation(region)
    val location: Region get() = cloudRepository.location
    val locationFlow: Flow<Region> get() = cloudRepository.locationFlow
    fun saveThemeInLocal(theme: Theme) = cloudRepository.saveTheme(theme)
    val theme: Theme get() = cloudRepository.theme
    val themeFlow: Flow<Theme> get() = cloudRepository.themeFlow
    fun saveTokenInLocal(token: Token) = cloudRepository.saveToken(token)
    val token: Token get() = cloudRepository.token
    val tokenFlow: Flow<Token> get() = cloudRepository.tokenFlow
    /**
     * Unlike saveTokenInLocal this suspends, so it can only be called from a coroutine.
     */
    suspend fun removeToken() = cloudRepository.removeToken()
    // Clears the first-run flag
    fun setFirst() { cloudRepository.first = false }
    fun getFirst(): Boolean = cloudRepository.first
    fun setDemoFlag(isDemo: Boolean) { cloudRepository.demo = isDemo }
    val demo: Boolean get() = cloudRepository.demo
    val demoFlow: Flow<Boolean> get() = cloudRepository.demoFlow
    fun setLanguageInLocal(language: Language) { cloudRepository.language = language }
    val language: Language get() = cloudRepository.language
    val languageFlow: Flow<Language> get() = cloudRepository.languageFlow
    fun setForceUpdate(updateNeeded: Boolean) { cloudRepository.forceUpdate = updateNeeded }
    fun getForceUpdate(): Boolean = cloudRepository.forceUpdate
    val forceUpdateFlow: Flow<Boolean> get() = cloudRepository.forceUpdateFlow
    /**
     * Removes the token before resetting demo state; if removeToken throws, resetDemo is not
     * reached.
     */
    suspend fun resetDemo(){
        cloudRepository.removeToken()
        cloudRepository.resetDemo()
    }

    /**
     * The DAQ token is kept as a plain String, apart from the Token used for sign-in.
     */
    fun setDaqToken(token: String) = cloudRepository.saveDaqToken(token)
    fun getDaqToken(): String = cloudRepository.daqToken

    /**
     * Drops the stored realtime (DAQ) token, so no earlier session's realtime token is reused.
     */
    fun clearRealTime() = cloudRepository.saveDaqToken("")

    fun getNoticeTime(): String = cloudRepository.noticeTime

    fun setNoticeTime(time: String) { cloudRepository.noticeTime = time }

    val accessToken: String get() = cloudRepository.accessToken

    /**
     * Suspends until the repository's logout call returns.
     */
    suspend fun msLogout() = cloudRepository.msLogout()
}
