/*
 * Holds the user information payload returned by a cloud endpoint, mapped from JSON by Gson. Each
 * @SerializedName string must match the payload key exactly, while the Kotlin property name can be
 * changed freely. The class has no logic. Callers read the values after deserialization and must
 * handle nulls and the mixed value types themselves.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class UserInformationResponse(
    @SerializedName("alarm_mail_recv_flag")
    val alarmMailRecvFlag: String?,
    @SerializedName("arcstream_app_welcome_flag")
    val arcstreamAppWelcomeFlag: Number?,
    @SerializedName("auth_type_cd")
    val authTypeCd: String?,
    @SerializedName("billing_page_flag")
    val billingPageFlag: Number?,
    @SerializedName("bld_area_val")
    val bldAreaVal: Number?,
    @SerializedName("comn_nm")
    val comnNm: String?,
    @SerializedName("company_regi_num")
    val companyRegiNum: String?,
    @SerializedName("create_dt")
    val createDt: Number?,
    @SerializedName("create_id")
    val createId: String?,
    @SerializedName("direct_marketing")
    val directMarketing: Boolean?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("is_arcstream")
    val isArcstream: String?,
    @SerializedName("issuer")
    val issuer: String?,
    @SerializedName("join_dt")
    val joinDt: Number?,
    @SerializedName("last_unlock_dt")
    val lastUnlockDt: String?,
    @SerializedName("leave_dt")
    val leaveDt: String?,
    @SerializedName("local_mpn_no")
    val localMpnNo: String?,
    @SerializedName("lock_flag")
    val lockFlag: String?,
    @SerializedName("lock_start_dt")
    val lockStartDt: String?,
    @SerializedName("m_rpt_recv_flag")
    val mRptRecvFlag: Boolean?,
    @SerializedName("m_rpt_send_dt")
    val mRptSendDt: String?,
    @SerializedName("mpn_no")
    val mpnNo: String?,
    @SerializedName("noti_ad_email_recv_flag")
    val notiAdEmailRecvFlag: Boolean?,
    @SerializedName("noti_ad_push_recv_flag")
    val notiAdPushRecvFlag: Boolean?,
    @SerializedName("noti_email_recv_flag")
    val notiEmailRecvFlag: Boolean?,
    @SerializedName("noti_push_recv_flag")
    val notiPushRecvFlag: Boolean?,
    @SerializedName("otp_option")
    val otpOption: String?,
    @SerializedName("otp_secret_key")
    val otpSecretKey: Boolean?,
    @SerializedName("retailer_cd")
    val retailerCd: String?,
    @SerializedName("site_id")
    val siteId: Double?,
    @SerializedName("terms_ver")
    val termsVer: String?,
    @SerializedName("update_dt")
    val updateDt: String?,
    @SerializedName("update_id")
    val updateId: String?,
    @SerializedName("usage_report")
    val usageReport: Boolean?,
    @SerializedName("user_edit")
    val userEdit: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("user_id_seq")
    val userIdSeq: Number?,
    @SerializedName("user_nm")
    val userNm: String?,
    @SerializedName("user_pwd")
    val userPwd: String?
)
