/*
 * Request body in which the languageCode property is serialized under the key langCd, and all
 * three fields are non-null strings.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class SendAnnualReportRequest(
        @SerializedName("year") val year: String,
        @SerializedName("langCd") val languageCode: String,
        @SerializedName("fileType") val fileType: String,
)
