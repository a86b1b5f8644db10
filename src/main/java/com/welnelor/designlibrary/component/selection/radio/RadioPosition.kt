/*
 * Names the two sides, start or end, a radio can take.
 */
package com.welnelor.designlibrary.component.selection.radio

enum class RadioPosition {
    Start, End
}
