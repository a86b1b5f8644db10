/*
 * Renders a design-system button whose look depends on a QcButtonType. Each composition maps the
 * type through separate when blocks to an enabled flag, an optional border, a container color and
 * a text color, all read from MaterialTheme.colorScheme. These feed a Material 3 Button with a
 * fixed 48.dp height and 12.dp rounded corners, whose only content is a QcText label. Two private
 * previews render the default SOLID button, one of them with LocalDesignDarkMode provided as true.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.button.QcButtonType.DISABLED
import com.welnelor.designlibrary.component.button.QcButtonType.OUTLINED
import com.welnelor.designlibrary.component.button.QcButtonType.SOLID
import com.welnelor.designlibrary.component.button.QcButtonType.WARNING
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.gray17
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qError
import com.welnelor.designlibrary.theme.qPrimary

@Composable
fun QcButton(
    /**
     * Button Text
     */
    text: String,
    modifier: Modifier = Modifier,
    /**
     * Style defined by [QcButtonType]
     */
    type: QcButtonType = QcButtonType.SOLID,
    /**
     * optional : for if custom background color is desired
     */
    containerColor: Color? = null,
    /**
     * onClick block
     */
    onClick: () -> Unit = {}
) {
    // Only DISABLED turns the button off, and it still draws its own gray colors because of the
    // disabledContainerColor set below.
    val isEnabled = type != DISABLED
    val borderStroke = when (type) {
        OUTLINED -> {
            BorderStroke(1.dp, MaterialTheme.colorScheme.qPrimary)
        }

        else -> {
            null
        }
    }
    // These when blocks are expressions without an else branch, so the compiler demands a branch
    // for each QcButtonType, and a new type must be added both here and in textColor.
    val baseColor = when (type) {
        SOLID -> {
            // containerColor is only honoured for SOLID; every other style ignores it.
            containerColor ?: MaterialTheme.colorScheme.qPrimary
        }

        OUTLINED -> {
            Color.Transparent
        }

        DISABLED -> {
            MaterialTheme.colorScheme.gray25
        }

        WARNING -> {
            MaterialTheme.colorScheme.qError
        }
    }
    val textColor = when (type) {
        SOLID, WARNING -> {
            MaterialTheme.colorScheme.gray17
        }

        OUTLINED -> {
            MaterialTheme.colorScheme.qPrimary
        }

        DISABLED -> {
            MaterialTheme.colorScheme.gray33
        }
    }

    // disabledContainerColor reuses baseColor so that DISABLED shows gray25 instead of Material's
    // default disabled container. The label does not rely on contentColor alone, because QcText is
    // also given textColor directly.
    val buttonColor = ButtonDefaults.buttonColors(
        containerColor = baseColor,
        contentColor = textColor,
        disabledContainerColor = baseColor
    )

    Button(
        onClick = onClick,
        modifier = modifier
            .height(48.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(12.dp),
        colors = buttonColor,
        border = borderStroke
    ) {
        QcText(
            text = text,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun QcButtonPreview() {
    QcPreview {
        QcButton(text = "QcButton")
    }
}

@Composable
@Preview
private fun QcButtonPreviewDarkMode() {
    // Wraps the plain preview so the same SOLID button renders with LocalDesignDarkMode set to
    // true.
    CompositionLocalProvider(
        LocalDesignDarkMode provides true
    ) {
        QcButtonPreview()
    }
}
