/*
 * Holds the nullable user fields returned by an update-user-information call, including the
 * password.
 */
package remote.entity.cloud

data class UpdateUserInformationResponse(
    val authTypeCd: String?,
    val bldAreaVal: Double?,
    val directMarketing: Boolean?,
    val email: String?,
    val localMpnNo: String?,
    val mpnNo: String?,
    val usageReport: Boolean?,
    val userId: String?,
    val userNm: String?,
    val password: String?,
)
