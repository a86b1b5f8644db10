/*
 * Shows a bottom sheet for choosing the display theme: two side-by-side preview cards for Light
 * and Dark, a radio row for Auto, and an Apply button. The composables hold no state of their own.
 * Tapping an option only reports it through onSelected, so the caller must pass the new value back
 * as selectedTheme for the highlight to move. Committing the choice is a separate step, triggered
 * through onApply.
 */
package com.welnelor.mypage.app_settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.QBottomSheet
import com.welnelor.design.component.QButton
import com.welnelor.design.component.gray33
import com.welnelor.design.component.transparent
import com.welnelor.design.component.QRadioButton
import com.welnelor.design.component.QRadioItem
import com.welnelor.design.component.QTextView
import com.welnelor.domain.constants.Theme

import kotlinx.coroutines.CoroutineScope

/**
 * The sheet state, coroutine scope and dismiss callback go straight to QBottomSheet. Choosing an
 * option and pressing Apply call different callbacks, so a selection alone changes nothing until
 * onApply runs.
 */
@Composable
fun ThemeBottomSheet(
    selectedTheme: Theme,
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    onSelected: (Theme) -> Unit,
    onApply: () -> Unit
) {
    QBottomSheet(
        title = stringResource(R.string.display_theme),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The Column also adds 16dp between its children, so this spacer plus that gap
                // puts 32dp above the heading.
                Spacer(modifier = Modifier.height(16.dp))
                QTextView(
                    text = stringResource(R.string.manual_setting),
                    modifier = Modifier.padding(start = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both cards take weight 1f, so they split the Row width left after the 8dp
                    // spacer equally. For example, 328dp of content width gives each card 160dp.
                    ThemeRadioItem(
                        theme = Theme.Light,
                        selectedTheme = selectedTheme,
                        modifier = Modifier.weight(1f),
                        onSelected = onSelected
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    ThemeRadioItem(
                        theme = Theme.Dark,
                        selectedTheme = selectedTheme,
                        modifier = Modifier.weight(1f),
                        onSelected = onSelected
                    )
                }
                // Auto is shown as a plain radio row instead of a preview card. It is selected
                // only when selectedTheme is exactly Theme.Auto.
                QRadioItem(
                    item = stringResource(R.string.auto_setting),
                    isSelected = selectedTheme == Theme.Auto,
                    onSelectedItem = { onSelected(Theme.Auto) }
                )
                // The button calls onApply without passing a theme, so the caller must already
                // hold the latest value from onSelected.
                QButton(
                    text = stringResource(R.string.apply),
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = onApply
                )
            }
        },
        sheetState = sheetState,
        scope = scope,
        onDismissRequest = onDismiss
    )
}

/**
 * Renders one selectable card with a radio indicator, a label and a preview image. Any theme other
 * than Light gets the dark label and dark image, so passing Auto would look like Dark.
 */
@Composable
fun ThemeRadioItem(
    theme: Theme,
    selectedTheme: Theme,
    modifier: Modifier = Modifier,
    onSelected: (Theme) -> Unit
) {
    val label = stringResource(
        if (theme == Theme.Light) R.string.light_mode else R.string.dark_mode
    )
    // Selection is derived purely from equality with the caller's value, so at most one card is
    // highlighted.
    val isSelected = selectedTheme == theme
    // Clipping comes first so the selected tint and the click ripple both keep the 4dp rounded
    // corners. Padding comes after selectable so the whole padded area responds to taps.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .then(
                if (isSelected)
                    Modifier.background(MaterialTheme.colorScheme.gray33.copy(alpha = 0.1f), RoundedCornerShape(4.dp))
                else
                    Modifier.background(MaterialTheme.colorScheme.transparent)
            )
            .selectable(
                selected = isSelected,
                role = Role.RadioButton,
                onClick = { onSelected(theme) }
            )
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QRadioButton(isSelected = isSelected)
        Spacer(modifier = Modifier.height(8.dp))
        QTextView(
            text = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label is reused as the image's content description, so the preview gets the same
        // localized text as the label.
        Image(
            painter = painterResource(
                if (theme == Theme.Light) R.drawable.ic_re_lightmode_sample
                else R.drawable.ic_re_darkmode_sample
            ),
            contentDescription = label,
        )
    }
}
