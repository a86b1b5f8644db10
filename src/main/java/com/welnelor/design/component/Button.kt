/*
 * Draws a fixed-height, rounded Material 3 button. A single style value sets whether it is
 * enabled, its border, its fill and its content color. The label sits between two optional slots.
 * The two previews show one button of each style inside Theme.
 */
package com.welnelor.design.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.design.theme.Theme

@Composable
fun QButton(
    modifier: Modifier = Modifier,
    style: QommandButtonStyle = QommandButtonStyle.SOLID,
    text: String = "",
    textStyle: QTextStyle = QTextStyle.BUTTON,
    leadingContent: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {},
) {

    // DISABLED is the only style that turns clicks off; onClick is still passed, but Button
    // ignores it while disabled.
    val enabled = style != QommandButtonStyle.DISABLED
    // Only OUTLINED gets a 1dp border in the primary color; the other styles pass null, so no
    // border is drawn.
    val border = if (style == QommandButtonStyle.OUTLINED) BorderStroke(1.dp, MaterialTheme.colorScheme.qPrimary) else null
    // The fill follows the style: primary for SOLID, background for OUTLINED so the border stands
    // out, and gray25 for DISABLED.
    val containerColor = when (style) {
        QommandButtonStyle.SOLID -> MaterialTheme.colorScheme.qPrimary
        QommandButtonStyle.OUTLINED -> MaterialTheme.colorScheme.qBackground
        QommandButtonStyle.DISABLED -> MaterialTheme.colorScheme.gray25
    }
    // The same color also goes to QText below, so the label matches what Button gives its other
    // content.
    val contentColor = when (style) {
        QommandButtonStyle.SOLID -> MaterialTheme.colorScheme.gray17
        QommandButtonStyle.OUTLINED -> MaterialTheme.colorScheme.qPrimary
        QommandButtonStyle.DISABLED -> MaterialTheme.colorScheme.gray33
    }

    // The modifier's own height is overridden by the fixed 48dp chained after it.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor,
        ),
        border = border
    ) {
        // The slots run in Button's RowScope, so the leading content, the text and the trailing
        // content are laid out in a row in that order.
        leadingContent()

        QText(
            text = text,
            style = textStyle,
            color = contentColor,
        )

        trailingContent()
    }
}

/**
 * Preview stacking one button of each style, 12dp apart.
 */
@Preview
@Composable
fun TestButton() = Theme {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        QButton(text = "Solid Button", style = QommandButtonStyle.SOLID)
        QButton(text = "Outlined Button", style = QommandButtonStyle.OUTLINED)
        QButton(text = "Disabled Button", style = QommandButtonStyle.DISABLED)
    }
}


@Preview
@Composable
fun TestButtonDark() = Theme {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        QButton(text = "Solid Button", style = QommandButtonStyle.SOLID)
        QButton(text = "Outlined Button", style = QommandButtonStyle.OUTLINED)
        QButton(text = "Disabled Button", style = QommandButtonStyle.DISABLED)
    }
}
