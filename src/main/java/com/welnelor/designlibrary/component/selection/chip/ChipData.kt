/*
 * Holds one chip's content: optional text and an optional QcImageRes. Both default to null, so
 * either or both may be absent.
 */
package com.welnelor.designlibrary.component.selection.chip

import com.welnelor.designlibrary.component.image.QcImageRes

data class ChipData(val text: String? = null, val image: QcImageRes? = null)
