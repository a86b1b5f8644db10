/*
 * Defines three top bar kinds for callers to pick between.
 */
package com.welnelor.designlibrary.component

enum class QcTopBar {
    None,
    Screen,
    FullPopup
}
