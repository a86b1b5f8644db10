/*
 * Pairs each input check with the regex that decides it; the password entries each test one rule
 * rather than a whole password.
 */
package com.welnelor.design.validation

import kotlin.text.Regex

enum class ValidationType(val regex: Regex) {
    Name(Regex("^.{2,}")),
    Id(Regex("^[0-9a-zA-Z!@#\$*()\\-_+,.~<>{}\\[\\]=|?]{6,50}\$")),
    IDCharCount(Regex("^.{6,50}$")),
    PasswordCharCount(Regex("^.{8,20}$")),
    PasswordNumAndLetter(Regex("^(?=.*[a-zA-Z])(?=.*\\d).+$")),
    PasswordSpecialChar(Regex("^(?=.*[{}\\[\\]/?.,;:|)*~!^+\\-<>@#\$%&=('\"]).+\$")),
    Telephone(Regex("^[0-9]{8,20}\$")),
    Email(Regex("^([a-zA-Z0-9!#\$*()\\-_+,.~<>\\[\\]{}=|?]{1,30})@([a-zA-Z0-9!#\$*()\\-_+,.~<>\\[\\]{}=|?]+)\\.([a-zA-Z0-9_]){2,5}\$")),
    /**
     * Exactly nine characters, with at least one digit: "abc12defg" matches, but "abcdefghi" does
     * not.
     */
    HomeId(Regex("^(?=.*\\d).{9}$")),
    ActivationCode(Regex("^(?=.*\\d).{4,6}$"))
}
