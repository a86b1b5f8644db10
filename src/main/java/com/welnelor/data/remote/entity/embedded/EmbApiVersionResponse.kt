/*
 * Gson model of the document base and its release date, both kept as unparsed strings.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbApiVersionResponse(
    @SerializedName("document_base")
    val documentsBase: String?,
    @SerializedName("document_released_date")
    val documentReleasedDate: String?
)
