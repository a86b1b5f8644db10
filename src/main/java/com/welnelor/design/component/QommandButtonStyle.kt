/*
 * Three button styles; DISABLED is one of the choices, alongside SOLID and OUTLINED.
 */
package com.welnelor.design.component

enum class QommandButtonStyle {
    SOLID,
    OUTLINED,
    DISABLED,
}
