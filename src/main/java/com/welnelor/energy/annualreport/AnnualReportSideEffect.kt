/*
 * One-shot outcomes of sending an annual report: success or failure.
 */
package com.welnelor.energy.annualreport

sealed class AnnualReportSideEffect {
    object SendSuccess : AnnualReportSideEffect()
    object SendFailure : AnnualReportSideEffect()
}
