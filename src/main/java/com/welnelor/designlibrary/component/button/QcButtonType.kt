/*
 * Names four button variants: SOLID, OUTLINED, DISABLED and WARNING.
 */
package com.welnelor.designlibrary.component.button

enum class QcButtonType {
    SOLID, OUTLINED, DISABLED, WARNING
}
