/*
 * Checks form input against patterns from ValidationType and returns a three-way state for each
 * field. Each pattern check treats an empty string as Normal, so an untouched field shows no
 * error. Any other value must match its regex in full to succeed. The power check uses its own
 * numeric rules instead of a pattern.
 */
package com.welnelor.core.util

import android.text.TextUtils
import com.welnelor.design.validation.ValidationState
import com.welnelor.design.validation.ValidationType

object ValidationUtil {

    fun checkNameValidation(value: String): ValidationState {
        val pattern = ValidationType.Name.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            // Regex.matches needs the whole string to match, so a valid value followed by extra
            // characters fails.
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkUserIDValidation(value: String): ValidationState {
        val pattern = ValidationType.Id.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkUserIDLengthValidation(value: String): ValidationState {
        val pattern = ValidationType.IDCharCount.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    /**
     * Each password rule is checked by its own method, so count, letter-and-number and
     * special-character results can be shown separately.
     */
    fun checkPasswordCharCountValidation(value: String): ValidationState {
        val pattern = ValidationType.PasswordCharCount.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkPasswordNumAndLetterValidation(value: String): ValidationState {
        val pattern = ValidationType.PasswordNumAndLetter.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkPasswordSpecialCharValidation(value: String): ValidationState {
        val pattern = ValidationType.PasswordSpecialChar.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkTelephoneValidation(value: String): ValidationState {
        val pattern = ValidationType.Telephone.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkEmailValidation(value: String): ValidationState {
        val pattern = ValidationType.Email.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkHomeIDValidation(value: String): ValidationState {
        val pattern = ValidationType.HomeId.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    fun checkActivationCodeValidation(value: String): ValidationState {
        val pattern = ValidationType.ActivationCode.regex
        return when {
            value.isEmpty() -> ValidationState.Normal
            pattern.matches(value) -> ValidationState.Success
            else -> ValidationState.Fail
        }
    }

    /**
     * Unlike the pattern checks, empty or blank input fails here instead of giving Normal. The
     * bounds are inclusive: with the defaults, 5000 succeeds and 5001 fails.
     */
    fun checkTouPowerValidation(value: String, min: Int = 0, max: Int = 5000): ValidationState {
        // isDigitsOnly rejects signs, spaces and decimal points, so "-5" and "1.5" fail before
        // parsing.
        return if (value.isBlank() || !TextUtils.isDigitsOnly(value)) {
            ValidationState.Fail
        } else {
            try {
                // A digit string too large for Int, such as "99999999999", throws
                // NumberFormatException and is caught below as Fail.
                val power = Integer.parseInt(value)
                // Zero fails before the range test, so it never succeeds even when min is 0, as it
                // is by default. Both "0" and "000" fail.
                if (power == 0) ValidationState.Fail else if (power in min..max) ValidationState.Success
                else ValidationState.Fail
            } catch (e: NumberFormatException) {
                ValidationState.Fail
            }
        }
    }
}
