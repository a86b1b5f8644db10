/*
 * Three fixed values for reporting the result of checking an email address.
 */
package com.welnelor.mypage.account_settings.account_info

enum class EmailValidationError {
    None,
    InvalidFormat,
    AlreadyUsed
}
