/*
 * Maps each sign-up terms item to its localized title for display. It is composable because
 * stringResource reads resources from the current composition, so it can only be called from
 * composable code.
 */
package com.welnelor.core.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnelor.design.R
import com.welnelor.domain.constants.Region

object TermsUtil {
    @Composable
    fun getTermsTitle(terms: SignUpTerms, region: Region): String {
        return when (terms) {
            SignUpTerms.TermsOfService -> stringResource(R.string.common_terms_title_1)
            // Cross-border terms get a separate title for Europe, and every other region shares
            // one title.
            SignUpTerms.CrossBorders -> if (region == Region.Europe) {
                stringResource(R.string.common_terms_title_3)
            } else {
                stringResource(R.string.common_terms_title_2)
            }
            SignUpTerms.PrivacyPolicy -> stringResource(R.string.common_terms_privacy)
            SignUpTerms.IndividualUsage -> stringResource(R.string.common_terms_indivi)
            SignUpTerms.DirectMarketing -> stringResource(R.string.common_terms_market)
        }
    }
}
