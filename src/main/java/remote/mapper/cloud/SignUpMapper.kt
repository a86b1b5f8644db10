/*
 * Reduces a sign-up validation response to a flag, treating a missing result or missing isValid
 * value as not valid.
 */
package remote.mapper.cloud

import com.welnelor.data.remote.entity.cloud.SignUpValidationResponse
import com.welnelor.domain.model.cloud.SignUpValidation

object SignUpMapper {
    fun getSignUpValidation(response: SignUpValidationResponse) : SignUpValidation {
        return SignUpValidation(
            isValid = response.result?.isValid ?: false,
        )
    }
}
