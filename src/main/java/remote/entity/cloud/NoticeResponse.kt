/*
 * Gson reads a notice's title, contents and target from JSON, and each field may be null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class NoticeResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("contents")
    val contents: String?,
    @SerializedName("notice_target")
    val noticeTarget: String?,
)
