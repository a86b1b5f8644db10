/*
 * Draws the design library's checkbox, alone or with a text label, in theme colours. QcCheckBox
 * wraps the Material 3 Checkbox, scaled to 90% and coloured from the design theme. QcTextCheckBox
 * places that checkbox in a row with QcText. Both are stateless: the caller keeps the checked
 * value and changes it in onClick. The previews show each checked and enabled combination, in
 * light and dark mode.
 */
package com.welnelor.designlibrary.component.selection.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * onClick is passed straight through as onCheckedChange, so it receives the requested new value,
 * the opposite of checked. The positional colours are, in order: checked box, unchecked box,
 * checkmark, disabled checked box and disabled unchecked box.
 */
@Composable
fun QcCheckBox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit = {},
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onClick,
        modifier = modifier.scale(0.9f),
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            MaterialTheme.colorScheme.qPrimary,
            MaterialTheme.colorScheme.gray33,
            MaterialTheme.colorScheme.qBackground,
            AppColors.primaryDisabled,
            AppColors.disabled,
        )
    )
}

/**
 * onClick takes no argument, so the caller must flip checked itself; the preview does this with
 * check1 = !check1.
 */
@Composable
fun QcTextCheckBox(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    fontSize: TextUnit = 16.sp,
    fontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    horizontalSpace: Dp = 0.dp,
    onClick: () -> Unit = {},
) {
    // The whole row is clickable without a ripple, so tapping the label also triggers onClick, but
    // only while enabled.
    Row(
        modifier = modifier.noRippleClickable { if (enabled) onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QcCheckBox(
            checked = checked,
            enabled = enabled,
            onClick = {
                if (enabled) onClick()
            }
        )
        // With the default of 0.dp, the label sits directly beside the checkbox.
        Spacer(modifier = Modifier.width(horizontalSpace))
        QcText(
            text = text,
            fontSize = fontSize,
            fontWeight = fontType,
            textAlign = textAlign,
            color = textColor,
        )
    }
}

@Composable
internal fun QcCheckBoxPreview() {
    // check1 is the only state here: it lets the first text checkbox toggle when tapped, while the
    // rest stay fixed.
    var check1 by remember { mutableStateOf(false) }
    QcPreview {
        // These four calls cover every combination of checked and enabled for the bare checkbox.
        QcCheckBox(true, enabled = true)
        QcCheckBox(true, enabled = false)
        QcCheckBox(false, enabled = true)
        QcCheckBox(false, enabled = false)

        QcTextCheckBox(
            text = "Test 1",
            checked = check1,
            enabled = true,
            onClick = { check1 = !check1 }
        )
        QcTextCheckBox(
            text = "Test 2",
            checked = true,
            enabled = false,
            onClick = {  }
        )
        QcTextCheckBox(
            text = "Test 3",
            checked = false,
            enabled = false,
            onClick = {  }
        )
    }
}

@Composable
private fun QcCheckBoxPreviewDarkMode() {
    // Providing true for LocalDesignDarkMode renders the same preview content in dark mode.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcCheckBoxPreview()
    }
}
