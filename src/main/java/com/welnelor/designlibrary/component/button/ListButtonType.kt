/*
 * Lists the two list button style choices, Default and Rounded.
 */
package com.welnelor.designlibrary.component.button

enum class ListButtonType {
    Default,
    Rounded
}
