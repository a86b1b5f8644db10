/*
 * Lists the three states a validation result can take: Normal, Success and Fail.
 */
package com.welnelor.design.validation

enum class ValidationState {
    Normal,
    Success,
    Fail
}
