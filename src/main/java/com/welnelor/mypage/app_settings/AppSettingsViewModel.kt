/*
 * Serves a settings screen: language, theme and region each come as a flow and as a value read
 * once at construction. Theme changes are saved locally right away, and initialTheme holds a
 * baseline that applyTheme updates and restoreTheme writes back. The mail alarm flag goes to the
 * cloud repository in a coroutine.
 */
package com.welnelor.mypage.app_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnelor.core.AppBuildConfig
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import com.welnelor.domain.usecase.LocalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class AppSettingsViewModel @Inject constructor(
    private val localUseCase: LocalUseCase,
    appBuildConfig: AppBuildConfig,
    private val cldRepository: CloudRepository
) : ViewModel() {

    val languageFlow: Flow<Language> = localUseCase.languageFlow
    val initialLanguage: Language = localUseCase.language

    val themeFlow: Flow<Theme> = localUseCase.themeFlow
    /**
     * Only applyTheme changes this snapshot, so restoreTheme undoes every setTheme call made since
     * the last apply.
     */
    var initialTheme: Theme = localUseCase.theme

    val regionFlow: Flow<Region> = localUseCase.locationFlow
    val initialRegion: Region = localUseCase.location

    val version: String = appBuildConfig.versionName

    fun updateAlarmMailReceive(
        isReceive: Boolean,
        onComplete: (Boolean) -> Unit
    ) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared, and
        // onComplete then never fires.
        viewModelScope.launch {

            val result = cldRepository.putUserAlarmMailFlag(isReceive)
            if (result is SourceResult.Success) {
                // The caller gets result.data from the repository rather than isReceive.
                onComplete(result.data)
            } else if (result is SourceResult.Error) {
                // Errors are ignored; onComplete is only called on success.
            }
        }
    }

    fun setTheme(theme: Theme) {
        localUseCase.saveThemeInLocal(theme)
    }

    fun applyTheme() {
        initialTheme = localUseCase.theme
    }

    fun restoreTheme() {
        localUseCase.saveThemeInLocal(initialTheme)
    }

    fun setLanguage(language: Language) {
        localUseCase.setLanguageInLocal(language)
    }
}
