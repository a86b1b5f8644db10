/*
 * Shows a server maintenance notice as a dialog with an image and a title, built from the design
 * library's dialog in raw content mode. Below the title come an optional plain description,
 * optional HTML info drawn by a classic TextView, and an optional full-width button. A preview
 * renders it with sample text.
 */
package com.welnelor.common_feature.ui

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.dialog.QcDialog
import com.welnelor.designlibrary.component.dialog.QcDialogType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71

/**
 * Blank description or info strings are skipped along with the spacer that follows each, and the
 * button appears only when showButton is true.
 */
@Composable
fun ServerMaintenanceDialog(
    title: String,
    description: String,
    info: String,
    buttonText: String,
    showButton: Boolean,
    onButtonClick: () -> Unit
) {
    // The onDismissRequest lambda is empty, so a dismiss request runs no code here and only
    // onButtonClick reports anything to the caller.
    QcDialog(
        QcDialogType.RawContentDialog(
            imageRes = QcImages.ServerNotice,
            imageSize = ImageSize.SIZE_52,
            title = title
        ),
        rawContent = {
            Spacer(modifier = Modifier.height(20.dp))
            
            if (description.isNotBlank()) {
                QcText(
                    text = description,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.gray33
                )
                
                // This spacer sits inside the check so a blank description leaves no extra gap.
                Spacer(modifier = Modifier.height(20.dp))
            }
            
            if (info.isNotBlank()) {
                // The color is read here in composable scope and turned into an ARGB Int, because
                // the update lambda is not composable and TextView.setTextColor takes an Int.
                val textColor = MaterialTheme.colorScheme.gray71.toArgb()
                // The info text may contain HTML markup, so it is rendered by a classic TextView
                AndroidView(
                    factory = { context -> TextView(context) },
                    modifier = Modifier,
                    update = {
                        it.text = HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        it.setTextColor(textColor)
                        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    }
                )
                
                // The larger 28dp gap separates the info text from the button.
                Spacer(modifier = Modifier.height(28.dp))
            }
            
            if (showButton) {
                QcButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    text = buttonText,
                    onClick = { onButtonClick.invoke() }
                )
            }
        },
        onDismissRequest = {}
    )
}

/**
 * The sample info uses bold tags and line breaks to exercise the HTML path.
 */
@Preview
@Composable
private fun NoticeDialogPreview() {
    ServerMaintenanceDialog(
        title = "Server Maintenance",
        description = "We want to let you know that the app will be undergoing a brief scheduled maintenance.",
        info = "<b>From:</b> December 1st, 2022 at 12PM PST<br><br><b>To:</b> December 2st, 2022 at 6AM PST",
        buttonText = "OK",
        showButton = true,
    ) { }
}
