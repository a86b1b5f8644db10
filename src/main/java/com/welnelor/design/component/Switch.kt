/*
 * Wraps the Material 3 switch in the app's palette and adds a variant that holds its own state.
 * QSwitch is fully controlled: it shows isChecked and reports taps through onChanged. The caller
 * must store the new value and pass it back for the switch to move. QSwitchButton does that
 * storing itself with local state.
 */
package com.welnelor.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun QSwitch(
    isChecked: Boolean,
    onChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnable: Boolean = true,
) {
    // Both states use a white thumb. Checked uses qPrimary for the track and border, and unchecked
    // uses gray33. The disabled variants reuse the same colors at 0.5 alpha, so a disabled switch
    // still shows whether it is on.
    Switch(
        modifier = modifier,
        checked = isChecked,
        onCheckedChange = onChanged,
        enabled = isEnable,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.colorScheme.white,
            checkedTrackColor = MaterialTheme.colorScheme.qPrimary,
            checkedBorderColor = MaterialTheme.colorScheme.qPrimary,

            uncheckedThumbColor = MaterialTheme.colorScheme.white,
            uncheckedTrackColor = MaterialTheme.colorScheme.gray33,
            uncheckedBorderColor = MaterialTheme.colorScheme.gray33,

            disabledCheckedThumbColor = MaterialTheme.colorScheme.white,
            disabledCheckedTrackColor = MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.5f),
            disabledCheckedBorderColor = MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.5f),

            disabledUncheckedThumbColor = MaterialTheme.colorScheme.white,
            disabledUncheckedTrackColor = MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f),
            disabledUncheckedBorderColor = MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f),
        )
    )
}

/**
 * A QSwitch that keeps its own on/off state, starting off.
 */
@Composable
fun QSwitchButton(modifier: Modifier = Modifier) {
    // remember keeps the value across recompositions. It does not survive configuration changes or
    // leaving the composition, after which it resets to false.
    var isChecked by remember { mutableStateOf(false) }
    QSwitch(isChecked = isChecked, onChanged = { isChecked = it }, modifier = modifier)
}

@Preview
@Composable
fun QSwitchPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}
