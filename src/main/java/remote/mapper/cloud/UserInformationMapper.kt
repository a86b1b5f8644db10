/*
 * Converts cloud user-account responses into domain models, replacing null strings with empty text
 * and null flags with false. Each public function is a stateless, standalone conversion, and the
 * private helpers turn the arcstream flag and the issuer name into typed values.
 */
package remote.mapper.cloud

import com.welnelor.domain.model.cloud.DeleteUserAccount
import com.welnelor.domain.model.cloud.IssuerType
import com.welnelor.domain.model.cloud.UpdateUserInformation
import com.welnelor.domain.model.cloud.UserInformation
import remote.entity.cloud.AlarmMailResponse
import remote.entity.cloud.DeleteUserAccountResponse
import remote.entity.cloud.UpdateUserInformationResponse
import remote.entity.cloud.UserInformationResponse

object UserInformationMapper {
    /**
     * siteId is written with BigDecimal.toPlainString, so it never uses exponent notation. For
     * alarmMailRecvFlag only an exact "Y" counts here, unlike the case-insensitive checks below.
     */
    fun toUserInformation(response: UserInformationResponse): UserInformation {
        return UserInformation(
            userName = response.userNm.orEmpty(),
            userEmail = response.email.orEmpty(),
            userId = response.userId.orEmpty(),
            isArcstream = parseArcstream(response.isArcstream),
            userPhoneNumber = response.mpnNo.orEmpty(),
            localPhoneNumberCode = response.localMpnNo.orEmpty(),
            siteId = response.siteId?.toBigDecimal()?.toPlainString().orEmpty(),
            isAlarmMailReceive = response.alarmMailRecvFlag == "Y",
            userPassword = response.userPwd.orEmpty(),
            isIndividualUsage = response.usageReport ?: false,
            isDirectMarketing = response.directMarketing ?: false,
            issuerType = getIssuer(response)
        )
    }

    fun toUpdateUserInformation(response: UpdateUserInformationResponse): UpdateUserInformation {
        return UpdateUserInformation(
            userEmail = response.email.orEmpty(),
            userId = response.userId.orEmpty(),
            userPhoneNumber = response.mpnNo.orEmpty(),
            localPhoneNumberCode = response.localMpnNo.orEmpty(),
            userName = response.userNm.orEmpty(),
            userPassword = response.password.orEmpty(),
        )
    }

    /**
     * userId is passed through unchanged, without the empty-string default the other mappers
     * apply.
     */
    fun toDeleteUserAccount(response: DeleteUserAccountResponse): DeleteUserAccount {
        return DeleteUserAccount(
            userId = response.userId
        )
    }

    /**
     * The check ignores case, so "y" and "Y" give true, while null or any other value gives false.
     */
    private fun parseArcstream(value: String?): Boolean {
        return value?.uppercase() == "Y"
    }

    /**
     * This uses the same case-insensitive "Y" rule, so "y" yields true and a null flag yields
     * false.
     */
    fun toIsAlarmMailReceive(response: AlarmMailResponse): Boolean {
        return (response.alarmMailRecvFlag?.uppercase() == "Y")
    }

    /**
     * The issuer string must match an enum constant name exactly, so "GOOGLE" maps to GOOGLE, but
     * "google", null or an unknown name gives UNDEFINED.
     */
    private fun getIssuer(response: UserInformationResponse): IssuerType {
        return when (response.issuer) {
            IssuerType.APPLE.name -> {
                IssuerType.APPLE
            }

            IssuerType.FACEBOOK.name -> {
                IssuerType.FACEBOOK
            }

            IssuerType.GOOGLE.name -> {
                IssuerType.GOOGLE
            }

            else -> IssuerType.UNDEFINED
        }
    }
}
