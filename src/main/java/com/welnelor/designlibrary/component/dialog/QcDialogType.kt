/*
 * Describes the dialog variants as a closed set of immutable configurations, one data class per
 * kind of dialog, each holding only the texts, image, callbacks and styling that kind accepts. A
 * caller picks one variant and fills its fields, and code that branches on the sealed type can
 * cover every kind exhaustively.
 */
package com.welnelor.designlibrary.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImageRes

sealed class QcDialogType {
    /**
     * Every field has a default, so an empty instance is valid; it holds two button slots, but
     * only the first has a nullable background color override.
     */
    data class DefaultDialog(
        val title: String = "",
        val message: String = "",
        val imageRes: QcImageRes? = null, // Custom Icon
        val imageSize: ImageSize = ImageSize.SIZE_28, // Custom Icon Size
        val messageTextAlign: TextAlign = TextAlign.Center, // Alignment of the message text
        val content: @Composable () -> Unit = {},
        // Properties for the first button
        val buttonText: String = "",
        val buttonStyle: QcButtonType = QcButtonType.SOLID,
        val buttonBackgroundColor: Color? = null, // Custom background color for the first button
        val onClickButton: () -> Unit = {},
        // Properties for the second button
        val additionalButtonText: String = "",
        val additionalButtonStyle: QcButtonType = QcButtonType.OUTLINED,
        val onClickAdditionalButton: () -> Unit = {}
    ) : QcDialogType()

    /**
     * Image and title are required here, and the image defaults to the larger SIZE_72.
     */
    data class IconOnlyDialog(
        val imageRes: QcImageRes,
        val imageSize: ImageSize = ImageSize.SIZE_72,
        val title: String,
        val buttonText: String = "",
        val buttonBackgroundColor: Color? = null,
        val onClickButton: () -> Unit = {}
    ) : QcDialogType()

    /**
     * Carries text only, with no button, callback or image fields.
     */
    data class LoadingIconDialog(
        val title: String,
        val message: String
    ) : QcDialogType()

    /**
     * Requires image and title but has no button or callback fields.
     */
    data class RawContentDialog(
        val imageRes: QcImageRes,
        val imageSize: ImageSize = ImageSize.SIZE_72,
        val title: String
    ) : QcDialogType()

}
