/*
 * Process-wide singleton holding a mutable auth type code that defaults to "10".
 */
package com.welnelor.domain.constants

object SignUpConstant {
    var authTypeCode = "10"
}
