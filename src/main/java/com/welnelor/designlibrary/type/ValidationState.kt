/*
 * Defines the three states an input's validation can report.
 */
package com.welnelor.designlibrary.type

enum class ValidationState {
    Normal, Success, Fail
}
