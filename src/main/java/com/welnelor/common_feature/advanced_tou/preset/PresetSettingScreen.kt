/*
 * Lists the user's presets from a PresetSettingUIState and reports taps back through its lambdas.
 * A row passes its presetId to onClick, the bottom button calls addClick, and the back arrow calls
 * backClick. An empty list shows a message in place of the bordered list. Each row draws a divider
 * below itself except the last one, so the list's outer border is the only line under the final
 * row.
 */
package com.welnelor.common_feature.advanced_tou.preset

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.DarkThemePreview
import com.welnelor.common_feature.advanced_tou.component.EmptyContentView
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground

/**
 * The user's presets. A row opens that preset, the bottom button adds one. A preset that still
 * has no operation carries the in-progress mark.
 */
@Composable
fun PresetSettingScreen(
    uiState: PresetSettingUIState,
) {
    // The add button stays at the bottom in the bottomBar slot, outside the list area.
    Scaffold(
        topBar = {
            QcTopBar(
                title = stringResource(R.string.lbl_preset_setting_title),
                topBarStyle = QcTopBar.Screen,
                onPopBack = uiState.backClick,
            )
        },
        bottomBar = {
            QcBottomButton(
                buttonText = stringResource(R.string.lbl_add_new_preset),
                onButtonClick = uiState.addClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.qBackground,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(MaterialTheme.colorScheme.qBackground)
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The emptiness of list alone chooses between the message and the LazyColumn.
            if (uiState.list.isEmpty()) {
                // The message uses generic empty text and has no action of its own.
                EmptyContentView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 40.dp),
                    message = stringResource(R.string.empty),
                )
            } else {
                // Rows are keyed by preset id, so ids must be unique.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            BorderStroke(1.dp, MaterialTheme.colorScheme.gray23),
                            shape = RoundedCornerShape(12.dp)
                        ),
                ) {
                    // Keying by presetId ties each composed row to its preset, so its state
                    // follows the preset when the list changes order.
                    itemsIndexed(
                        items = uiState.list,
                        key = { _, item -> item.presetId },
                    ) { index, preset ->
                        PresetListItem(
                            preset = preset,
                            isLastIndex = index == uiState.list.lastIndex,
                            onClick = { uiState.onClick(preset.presetId) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one preset row: the name, an in-progress mark when isOperationRequired is true, and a
 * trailing arrow, followed by a divider unless this is the last row.
 */
@Composable
private fun PresetListItem(
    preset: PresetUIState,
    isLastIndex: Boolean,
    onClick: () -> Unit,
) {
    // The click handler wraps the whole column, divider included, so any point of the row opens
    // the preset.
    Column(modifier = Modifier.clickable { onClick() }) {
        // The row's contents are spread to its two ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f), the name is measured after the icons and gets only the remaining
            // width, so a long name cannot push the icons out of the row.
            QcText(
                modifier = Modifier.weight(1f),
                text = preset.presetName,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71,
            )
            // This mark is the only visual sign that the preset still needs an operation.
            if (preset.isOperationRequired) {
                // The mark uses the StatusInPregress image at its smaller 16 size.
                QcImage(
                    image = QcImages.StatusInPregress,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    size = ImageSize.SIZE_16,
                )
            }
            // The arrow is always drawn, whatever the preset's state.
            QcImage(
                image = QcImages.ArrowRight,
                modifier = Modifier.padding(4.dp),
                size = ImageSize.SIZE_20,
            )
        }
        // Leaving out the last divider keeps it from doubling the bottom of the LazyColumn's
        // border.
        if (!isLastIndex) {
            // The divider is inset by 12 dp on each side.
            Gray25Divider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 1.dp,
            )
        }
    }
}

/**
 * Previews two presets, one of them needing an operation, so both row styles appear.
 */
@Preview(name = "Light mode", group = "Advanced TOU", showBackground = true)
@Composable
fun PresetSettingScreenPreview() {
    // The preview's lambdas keep their defaults, so taps do nothing.
    PresetSettingScreen(
        uiState = PresetSettingUIState(
            list = listOf(
                PresetUIState(presetId = "1", presetName = "Summer weekdays"),
                PresetUIState(presetId = "2", presetName = "Winter", isOperationRequired = true),
            ),
        )
    )
}

/**
 * Draws the light preview again inside DarkThemePreview, so both previews show the same presets.
 */
@Preview(name = "Dark mode", group = "Advanced TOU", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PresetSettingScreenPreviewDarkMode() {
    // The dark theme wrapper is applied around the light preview's content.
    DarkThemePreview {
        // The same sample state is reused for the dark preview.
        PresetSettingScreenPreview()
    }
}
