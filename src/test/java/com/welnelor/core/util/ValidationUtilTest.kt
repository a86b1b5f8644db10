/*
 * Runs ValidationUtil's sign-up and TOU checks, each of which maps a raw input string to a
 * ValidationState of Normal, Success or Fail. Most cases pair an accepted value with a near miss.
 * A check that matched only part of the string, or ignored a length limit, would therefore fail
 * here.
 */
package com.welnelor.core.util

import com.welnelor.design.validation.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationUtilTest {

    @Test
    fun signUpFieldsAreCheckedWholeAndEmptyStaysNeutral() {
        // An empty user ID is Normal rather than Fail, so an untouched field shows no error.
        assertEquals(ValidationState.Normal, ValidationUtil.checkUserIDValidation(""))
        assertEquals(ValidationState.Success, ValidationUtil.checkUserIDValidation("user_01"))
        // Three characters fail where seven pass, so a minimum length lies between the two.
        assertEquals(ValidationState.Fail, ValidationUtil.checkUserIDValidation("abc"))
        // Spaces fail even though each piece alone looks valid, which shows the whole value is
        // matched.
        assertEquals(ValidationState.Fail, ValidationUtil.checkUserIDValidation("user 01 x"))
        assertEquals(ValidationState.Success, ValidationUtil.checkPasswordCharCountValidation("12345678"))
        // Eight characters pass and twenty-one fail, so an upper limit lies below 21.
        assertEquals(ValidationState.Fail, ValidationUtil.checkPasswordCharCountValidation("x".repeat(21)))
    }

    /** The other sign-up fields: e-mail, phone digits, the 9-character home id, the activation code, password letters+digits and a special character. */
    @Test
    fun contactSiteAndPasswordRulesMatchTheWholeValue() {
        assertEquals(ValidationState.Success, ValidationUtil.checkEmailValidation("mia@example.com"))
        assertEquals(ValidationState.Fail, ValidationUtil.checkEmailValidation("mia@example"))
        assertEquals(ValidationState.Success, ValidationUtil.checkTelephoneValidation("412345678"))
        // A plus sign with a country code fails; only the local digits are accepted.
        assertEquals(ValidationState.Fail, ValidationUtil.checkTelephoneValidation("+61412345678"))
        assertEquals(ValidationState.Success, ValidationUtil.checkHomeIDValidation("200100002"))
        // Ten digits fail where nine pass, so an extra digit is not ignored.
        assertEquals(ValidationState.Fail, ValidationUtil.checkHomeIDValidation("2001000021"))
        assertEquals(ValidationState.Success, ValidationUtil.checkActivationCodeValidation("731406"))
        // Letters fail where six digits pass.
        assertEquals(ValidationState.Fail, ValidationUtil.checkActivationCodeValidation("abcdef"))
        // Letters alone fail the rule that needs both letters and digits.
        assertEquals(ValidationState.Fail, ValidationUtil.checkPasswordNumAndLetterValidation("Password"))
        assertEquals(ValidationState.Fail, ValidationUtil.checkPasswordSpecialCharValidation("Passw0rd"))
        assertEquals(ValidationState.Success, ValidationUtil.checkPasswordSpecialCharValidation("Passw0rd!"))
    }

    /** TOU slot power: whole watts in range, never zero, and a blank field is an error at once. */
    @Test
    fun touPowerIsAWholeNonZeroNumberInRange() {
        assertEquals(ValidationState.Success, ValidationUtil.checkTouPowerValidation("5000"))
        // Unlike the sign-up fields, a blank TOU power is Fail, not Normal.
        assertEquals(ValidationState.Fail, ValidationUtil.checkTouPowerValidation(""))
        assertEquals(ValidationState.Fail, ValidationUtil.checkTouPowerValidation("0"))
        assertEquals(ValidationState.Fail, ValidationUtil.checkTouPowerValidation("5001"))
        // 2.5 is within range yet fails, because only whole numbers pass.
        assertEquals(ValidationState.Fail, ValidationUtil.checkTouPowerValidation("2.5"))
    }
}
