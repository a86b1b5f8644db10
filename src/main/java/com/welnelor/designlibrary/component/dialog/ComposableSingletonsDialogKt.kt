/*
 * Holds a fixed set of composable lambdas, each built once through composableLambdaInstance with a
 * stable integer key and tracking turned off, so every caller reuses the same instance. Some
 * render QcDialog in one QcDialogType variant with sample text and no-op callbacks. Others only
 * call a named preview function. lambda_13 is a ColumnScope body that stacks spaced text,
 * HTML-formatted text and a full-width button. No mutable state is shared, and the values have no
 * required order of use.
 */
package com.welnelor.designlibrary.component.dialog

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71

// Shared composable lambda instances for the dialog components and their previews.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsDialogKt {
    /**
     * Empty content lambda, usable where a slot needs some composable but should draw nothing.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1742414427, false, @Composable {}) as Function2<Composer, Int, Unit>
    /**
     * Empty ColumnScope body; the scope parameter is ignored, so it adds no children to the
     * column.
     */
    internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(1825642081, false, @Composable { _: ColumnScope -> }) as Function3<ColumnScope, Composer, Int, Unit>
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(977862067, false, @Composable {
        // DefaultDialog without imageRes; lambda_5 is the same dialog with QcImages.GlassError
        // added, so the two show the layout with and without an image.
        QcDialog(
            dialogStyle = QcDialogType.DefaultDialog(
                title = "Default Dialog",
                message = "This is test default dialog",
                buttonText = "Close",
                onClickButton = {},
            ), onDismissRequest = {},
        )
    }) as Function2<Composer, Int, Unit>
    /**
     * Wraps the preview function rather than building a dialog, so its output follows whatever
     * that function renders.
     */
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1087383490, false, @Composable { QcDialogWithDefaultDialogStatePreview() }) as Function2<Composer, Int, Unit>
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-668589108, false, @Composable {
        QcDialog(
            dialogStyle = QcDialogType.DefaultDialog(
                imageRes = QcImages.GlassError,
                title = "Default Dialog",
                message = "This is test default dialog",
                buttonText = "Close",
                onClickButton = {},
            ), onDismissRequest = {},
        )
    }) as Function2<Composer, Int, Unit>
    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(167403739, false, @Composable { QcDialogWithIconDefaultDialogStatePreview() }) as Function2<Composer, Int, Unit>
    /**
     * IconOnlyDialog with an explicit buttonText of "Close".
     */
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-2045892428, false, @Composable {
        QcDialog(
            dialogStyle = QcDialogType.IconOnlyDialog(
                imageRes = QcImages.GlassSuccess,
                title = "Icon Only Dialog",
                buttonText = "Close",
                onClickButton = {},
            ), onDismissRequest = {},
        )
    }) as Function2<Composer, Int, Unit>
    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(2056086467, false, @Composable { QcDialogWithIconDefaultStatePreview() }) as Function2<Composer, Int, Unit>
    /**
     * Same IconOnlyDialog as lambda_7 but with buttonText omitted, so the type's own default for
     * that parameter is used.
     */
    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-942934640, false, @Composable {
        QcDialog(
            dialogStyle = QcDialogType.IconOnlyDialog(
                imageRes = QcImages.GlassSuccess,
                title = "Icon Only Dialog",
                onClickButton = {},
            ), onDismissRequest = {},
        )
    }) as Function2<Composer, Int, Unit>
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-795992929, false, @Composable { QcDialogWithIconOnlyPreview() }) as Function2<Composer, Int, Unit>
    /**
     * LoadingIconDialog takes only title and message here, with no button text or click callback;
     * onDismissRequest is still a no-op.
     */
    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(624234443, false, @Composable {
        QcDialog(
            dialogStyle = QcDialogType.LoadingIconDialog(
                title = "Loading Dialog",
                message = "loading",
            ), onDismissRequest = {},
        )
    }) as Function2<Composer, Int, Unit>
    internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-295925046, false, @Composable { QcDialogWithIconOnlyStatePreview() }) as Function2<Composer, Int, Unit>
    /**
     * Children stack top to bottom in the caller's column: 20 dp gap, message text, 20 dp gap,
     * HTML text, 28 dp gap, then the button.
     */
    internal val lambda_13: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(1611015407, false, @Composable { _: ColumnScope ->
        Spacer(modifier = Modifier.height(20.dp))
        QcText(
            text = "We want to let you know that the app will be undergoing a brief scheduled maintenance.",
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = MaterialTheme.colorScheme.gray33,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The colour is resolved here, in composable scope, because MaterialTheme.colorScheme
        // cannot be read inside the non-composable update lambda below. Converting it to an ARGB
        // Int gives the form TextView.setTextColor expects.
        val textColor = MaterialTheme.colorScheme.gray71.toArgb()
        // The factory creates a plain TextView once. Text, colour and size are set in update
        // rather than in the factory so a changed textColor reaches the existing view.
        // FROM_HTML_MODE_COMPACT turns the b tags into bold spans and each br into a line break.
        AndroidView(
            factory = { context -> TextView(context) },
            modifier = Modifier,
            update = { textView ->
                textView.text = HtmlCompat.fromHtml(
                    "<b>From:</b> December 1st, 2022 at 12PM PST<br><br><b>To:</b> December 2st, 2022 at 6AM PST",
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                )
                textView.setTextColor(textColor)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            },
        )
        // The 28 dp gap before the button is larger than the 20 dp gaps between the text blocks.
        Spacer(modifier = Modifier.height(28.dp))
        // The button fills the column's width at a fixed 40 dp height; only text and modifier are
        // passed.
        QcButton(
            text = "Close",
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
        )
    }) as Function3<ColumnScope, Composer, Int, Unit>
}
