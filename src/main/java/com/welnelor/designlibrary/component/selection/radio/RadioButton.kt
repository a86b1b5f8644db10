/*
 * Draws a smaller, theme-coloured radio indicator that takes no taps itself, so callers hold the
 * selection state and make a wrapping modifier clickable. The previews show this with one
 * remembered index shared by two buttons, then render the same set again with the design dark-mode
 * flag on.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qPrimary
import androidx.compose.ui.tooling.preview.Preview

/**
 * With onClick null, Material's RadioButton handles no input; scale 0.8 shrinks only the drawing,
 * so the layout keeps its full size. Enabled states take theme colours and disabled states fixed
 * AppColors.
 */
@Composable
fun QcRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = RadioButton(
    selected = selected,
    onClick = null,
    modifier = modifier.scale(0.8f),
    enabled = enabled,
    colors = RadioButtonDefaults.colors(
        selectedColor = MaterialTheme.colorScheme.qPrimary,
        unselectedColor = MaterialTheme.colorScheme.gray33,
        disabledSelectedColor = AppColors.primaryDisabled,
        disabledUnselectedColor = AppColors.disabled,
    )
)

@Preview
@Composable
internal fun QcRadioButtonPreview() = QcPreview {
    Column {
        // Starts at 0, so the first button shows selected; a click on either button rewrites the
        // index, and both recompose.
        var selectedIndex by remember { mutableIntStateOf(0) }
        QcRadioButton(
            selected = selectedIndex == 0,
            Modifier.clickable { selectedIndex = 0 }
        )
        QcRadioButton(
            selected = selectedIndex == 1,
            Modifier.clickable { selectedIndex = 1 }
        )
        // Stays unselected, since its click does nothing.
        QcRadioButton(
            selected = false,
            Modifier.clickable { }
        )
    }
}

@Preview
@Composable
private fun QcRadioButtonPreviewDarkMode() = CompositionLocalProvider(
    LocalDesignDarkMode provides true
) {
    QcRadioButtonPreview()
}
