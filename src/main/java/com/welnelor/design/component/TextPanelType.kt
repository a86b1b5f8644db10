/*
 * Kinds of text panel: info, error and warning.
 */
package com.welnelor.design.component

enum class TextPanelType {
    Info,
    Error,
    Warning
}
