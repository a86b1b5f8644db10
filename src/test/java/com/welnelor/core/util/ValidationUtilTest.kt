package com.welnelor.core.util

import com.welnelor.design.validation.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationUtilTest {

    @Test
    fun signUpFieldsAreCheckedWholeAndEmptyStaysNeutral() {
        assertEquals(ValidationState.Normal, ValidationUtil.checkUserIDValidation(""))
        assertEquals(ValidationState.Success, ValidationUtil.checkUserIDValidation("user_01"))
        assertEquals(ValidationState.Fail, ValidationUtil.checkUserIDValidation("abc"))
        assertEquals(ValidationState.Fail, ValidationUtil.checkUserIDValidation("user 01 x"))
        assertEquals(ValidationState.Success, ValidationUtil.checkPasswordCharCountValidation("12345678"))
        assertEquals(ValidationState.Fail, ValidationUtil.checkPasswordCharCountValidation("x".repeat(21)))
    }
}
