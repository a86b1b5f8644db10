/*
 * Provides the library's styled toggle switch and a labelled row variant, with previews. QcSwitch
 * wraps the Material3 Switch with theme colours and a smaller drawn size, and QcTextSwitch places
 * a QcText label on the left and a QcSwitch on the right. Neither composable keeps its own checked
 * state: the caller passes checked and must update it from onCheckedChange, or the switch will not
 * move when tapped.
 */
package com.welnelor.designlibrary.component.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary
import com.welnelor.designlibrary.theme.white
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun QcSwitch(
    enabled: Boolean,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // scale only shrinks what is drawn, so the switch still takes its full Material3 layout size.
    // Only the enabled colours are set here, and disabled states use the SwitchDefaults values.
    Switch(
        modifier = modifier.scale(0.6f),
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = {
        },
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.colorScheme.white,
            checkedTrackColor = MaterialTheme.colorScheme.qPrimary,
            checkedBorderColor = MaterialTheme.colorScheme.qPrimary,
            uncheckedThumbColor = MaterialTheme.colorScheme.white,
            uncheckedTrackColor = MaterialTheme.colorScheme.gray33,
            uncheckedBorderColor = MaterialTheme.colorScheme.gray33,
        ),
    )
}

/**
 * The caller's modifier goes on the outer Row. The inner switch gets a plain Modifier, so padding
 * or test tags passed in apply to the whole row.
 */
@Composable
fun QcTextSwitch(
    text: String,
    enabled: Boolean,
    checked: Boolean,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.sp,
    fontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray71,
    textAlign: TextAlign = TextAlign.Start,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // SpaceBetween pushes the label to the start and the switch to the end of the full-width row,
    // and both are centred in the fixed 48.dp height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QcText(
            text = text,
            fontSize = fontSize,
            fontWeight = fontType,
            textAlign = textAlign,
            color = textColor
        )
        QcSwitch(
            enabled = enabled,
            checked = checked,
            modifier = Modifier,
            onCheckedChange = onCheckedChange,
        )
    }
}

@Preview
@Composable
internal fun QSwitchPreview() {
    // Only the last preview row reads this state, so it is the only one that toggles when tapped.
    // The others keep fixed values because their callbacks do nothing.
    var checked by remember { mutableStateOf(false) }
    QcPreview {
        QcSwitch(enabled = true, checked = true)
        QcSwitch(enabled = false, checked = true)
        QcSwitch(enabled = true, checked = false)
        QcSwitch(enabled = false, checked = false)
        QcTextSwitch(text = "test", enabled = false, checked = true, onCheckedChange = {})
        QcTextSwitch(text = "test", enabled = true, checked = false, onCheckedChange = {})
        QcTextSwitch(
            text = "test",
            enabled = true,
            checked = checked,
            onCheckedChange = { checked = !checked })
    }
}

@Preview
@Composable
private fun QSwitchPreviewDarkMode() {
    // Reuses the light preview and only overrides the design dark-mode local, so both previews
    // show the same set of switches.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QSwitchPreview()
    }
}
