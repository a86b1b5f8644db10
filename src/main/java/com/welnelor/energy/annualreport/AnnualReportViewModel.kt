/*
 * Holds the annual-report screen's choices of year, file type and language, and sends the report
 * request through Orbit MVI. Each setter is an intent that reduces one field into a copied state.
 * sendEmail reads whatever is selected at call time, calls the cloud repository with the home
 * manager's site id, and turns the outcome into a one-shot side effect.
 */
package com.welnelor.energy.annualreport

import androidx.lifecycle.viewModelScope
import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.manager.HomeManager
import com.welnelor.domain.remote.SourceResult
import com.welnelor.domain.repository.CloudRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class AnnualReportViewModel @Inject constructor(
    private val cldRepository: CloudRepository,
    private val homeManager: HomeManager
) : BaseViewModel(), ContainerHost<AnnualReportState, AnnualReportSideEffect> {
    /**
     * Read once when the view model is created, so the default year stays fixed while the screen
     * stays open across New Year.
     */
    val todayYear: Int = LocalDateTime.now().year

    /**
     * Starts on the current year and US English; the file type keeps whatever default
     * AnnualReportState gives it.
     */
    override val container: Container<AnnualReportState, AnnualReportSideEffect> =
        container(AnnualReportState(todayYear, selectedLanguage = ReportLanguage.EnglishUS))

    fun setYear(year: Int): Job = intent {
        reduce { state.copy(selectedYear = year) }
    }

    fun setFileType(type: FileType): Job = intent {
        reduce { state.copy(selectedFileType = type) }
    }

    fun setLanguage(language: ReportLanguage): Job = intent {
        reduce { state.copy(selectedLanguage = language) }
    }

    fun sendEmail(): Job = intent {
        viewModelScope.launch {
            reduce { state.copy(isLoading = true) }
            // The file type is sent as its enum name, e.g. "Excel", and the language by its code.
            val result = cldRepository.sendAnnualReport(
                homeManager.siteId,
                state.selectedYear,
                state.selectedLanguage.code,
                state.selectedFileType.name
            )
            // isLoading is cleared before the result is checked, so both Success and Error end
            // with the flag off before the side effect is posted.
            reduce { state.copy(isLoading = false) }
            when (result) {
                is SourceResult.Success -> {
                    postSideEffect(AnnualReportSideEffect.SendSuccess)
                }
                is SourceResult.Error -> {
                    postSideEffect(AnnualReportSideEffect.SendFailure)
                }
            }
        }
    }
}
