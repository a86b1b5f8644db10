/*
 * Holds one terms entry that Gson reads from JSON.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * termsUrl is read from terms_contents, and only lang and countryCode are declared non-null.
 */
data class TermsResponse (
    @SerializedName("terms_contents")
    val termsUrl: String?,
    @SerializedName("terms_ver")
    val termsVersion: String?,

    @SerializedName("terms_nm")
    val termsName: String?,
    @SerializedName("is_required")
    val isRequired: Boolean?,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("cntry_cd")
    val countryCode: String
)
