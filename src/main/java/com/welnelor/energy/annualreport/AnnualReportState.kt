/*
 * Annual report form state: year, file type and language, defaulting to PDF and US English.
 */
package com.welnelor.energy.annualreport

import com.welnelor.core.base.BaseState

data class AnnualReportState(
    val selectedYear: Int,
    val selectedFileType: FileType = FileType.PDF,
    val selectedLanguage: ReportLanguage = ReportLanguage.EnglishUS,
    override val isLoading: Boolean = false
) : BaseState
