/*
 * Two colour choices; names are mixed-case, so valueOf needs "QPrimary" or "Gray" exactly.
 */
package com.welnelor.design.component

enum class RadioBoxColorType {
    QPrimary,
    Gray
}
