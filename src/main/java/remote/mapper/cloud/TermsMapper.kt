/*
 * Filters terms first by the region's country code and then by language, keeping the input order.
 * It maps the remaining entries into Terms, with a missing required flag treated as false and
 * missing text fields as empty strings.
 */
package remote.mapper.cloud

import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.model.cloud.Terms
import remote.entity.cloud.TermsResponse

object TermsMapper {
    fun getTermsList(
        termsResponse: List<TermsResponse>,
        language: Language,
        region: Region
    ) : List<Terms> {
        return termsResponse.filter {
            // StageUS shares the "US" terms with US. Regions not listed here keep every entry
            // regardless of country code.
            when (region) {
                Region.Australia -> it.countryCode == "AU"
                Region.NewZealand -> it.countryCode == "NZ"
                Region.Europe -> it.countryCode == "EU"
                Region.US -> it.countryCode == "US"
                Region.StageUS -> it.countryCode == "US"
                else -> true
            }
        }.filter {
            // Language must match the code exactly, so an entry with a null lang is always
            // dropped.
            it.lang == language.code
        }.map {
            Terms(
                isRequired = it.isRequired ?: false,
                version = it.termsVersion ?: "",
                name = it.termsName ?: "",
                content = it.termsUrl ?: ""
            )
        }
    }
}
