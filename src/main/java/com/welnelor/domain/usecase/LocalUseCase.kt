package com.welnelor.domain.usecase

import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.model.cloud.Token
import com.welnelor.domain.repository.CloudRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Every method forwards unchanged to CloudRepository. Only resetDemo chains two calls.
 */
@Singleton
class LocalUseCase @Inject constructor(
    private val cloudRepository: CloudRepository,
) {
    fun saveLocationInLocal(region: Region) = cloudRepository.saveLocation(region)
    fun getLocation(): Region = cloudRepository.getLocation()
    fun getLocationFlow(): Flow<Region> = cloudRepository.getLocationFlow()
    fun saveThemeInLocal(theme: Theme) = cloudRepository.saveTheme(theme)
    fun getTheme(): Theme = cloudRepository.getTheme()
    fun getThemeFlow(): Flow<Theme> = cloudRepository.getThemeFlow()
    fun saveTokenInLocal(token: Token) = cloudRepository.saveToken(token)
    fun getToken(): Token = cloudRepository.getToken()
    fun getTokenFlow(): Flow<Token> = cloudRepository.getTokenFlow()
    /**
     * Unlike the other token accessors, removal suspends, so it must be called from a coroutine.
     */
    suspend fun removeToken() = cloudRepository.removeToken()
    // Clears the first-run flag
    fun setFirst() = cloudRepository.setFirst(false)
    fun getFirst(): Boolean = cloudRepository.getFirst()
    fun setDemo(isDemo: Boolean) = cloudRepository.setDemo(isDemo)
    fun getDemo(): Boolean = cloudRepository.getDemo()
    fun getDemoFlow(): Flow<Boolean> = cloudRepository.getDemoFlow()
    fun setLanguageInLocal(language: Language) = cloudRepository.setLanguage(language)
    fun getLanguage(): Language = cloudRepository.getLanguage()
    fun getLanguageFlow(): Flow<Language> = cloudRepository.getLanguageFlow()
    fun setForceUpdate(updateNeeded: Boolean) = cloudRepository.setForceUpdate(updateNeeded)
    fun getForceUpdate(): Boolean = cloudRepository.getForceUpdate()
    fun getForceUpdateFlow(): Flow<Boolean> = cloudRepository.getForceUpdateFlow()
    /**
     * Removes the token before resetting demo state. Both run in order in one coroutine, so if
     * removeToken throws, resetDemo is never reached.
     */
    suspend fun resetDemo(){
        cloudRepository.removeToken()
        cloudRepository.resetDemo()
    }

    fun setDaqToken(token: String) = cloudRepository.saveDaqToken(token)
    fun getDaqToken(): String = cloudRepository.getDaqToken()

    fun getNoticeTime(): String = cloudRepository.getNoticeTime()

    fun setNoticeTime(time: String) = cloudRepository.setNoticeTime(time)

    fun getAccessToken(): String = cloudRepository.getAccessToken()

    suspend fun msLogout() = cloudRepository.msLogout()
}
