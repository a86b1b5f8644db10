/*
 * Reports success only when the response status equals "ok" exactly (case-sensitive). Any other
 * status, including null, counts as failure.
 */
package remote.mapper.cloud

import com.welnelor.domain.model.cloud.ResetPassword
import remote.entity.cloud.FindAccountResponse

object ResetPasswordMapper {
    fun toResetPassword(response: FindAccountResponse): ResetPassword {
        return ResetPassword(
            success = response.status == "ok",
        )
    }
}
