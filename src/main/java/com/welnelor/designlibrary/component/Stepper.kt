/*
 * A number stepper made of a numeric text field and minus and plus buttons. Every change goes out
 * as a string through one callback, so the caller holds the state. Typed text is cut down to its
 * digits. The buttons step from the parsed value, treating blank as zero, and are disabled at the
 * bounds. Both buttons clear focus, which lets the field's focus listener reset a blank value to
 * zero.
 */
package com.welnelor.designlibrary.component

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.component.button.QcImageButton
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.textfield.QcTextField
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.util.addFocusCleaner

@Composable
fun QcStepper(
    value: String,
    modifier: Modifier = Modifier,
    minValue: Int = Int.MIN_VALUE,
    maxValue: Int = Int.MAX_VALUE,
    unit: String = "",
    onChangeCountText: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current

    Row(
        modifier = modifier.fillMaxWidth().addFocusCleaner(focusManager),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Null when the value is blank or not a number. The button checks below then treat it as
        // 0.
        val currentCount = value.toIntOrNull()

        QcTextField(
            modifier = Modifier
                .weight(1f)
                .onFocusChanged {
                    // Reset an emptied field to zero once it loses focus
                    if(!it.hasFocus && value.isBlank()) {
                        // Only runs when focus leaves the field. While typing, a blank value stays
                        // blank.
                        onChangeCountText("0")
                    }
                },
            text = value,
            unit = unit,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onValueChange = { text ->
                    val newCount = if (text.isBlank()) {
                        // Blank input becomes the empty string below, so the field can stay empty
                        // while it has focus.
                        null
                    } else {
                        if(TextUtils.isDigitsOnly(text)) {
                            text.toIntOrNull()
                        }
                        else {
                            // Strips every non-digit, so "1a2" becomes 12 and "-3" becomes 3.
                            text.filter {
                                Character.isDigit(it)
                            }.toIntOrNull()
                        }
                    }
                    onChangeCountText(newCount?.toString() ?: "")
            },
            textAlign = TextAlign.Center,
            onTrailingIconClick = {
                onChangeCountText("")
            }
        )

        // Only the buttons respect the bounds. With minValue 0 and value "0", minus is disabled,
        // but typed text is passed through unchecked.
        QcImageButton(QcImages.Minus, enabled = (currentCount ?: 0) > minValue) {
            // Clearing focus first runs the field's blank-to-zero reset before the step is
            // applied.
            focusManager.clearFocus()
            // A blank value steps from 0, so minus gives "-1" and plus gives "1".
            val newCount = (value.toIntOrNull() ?: 0) - 1
            onChangeCountText(newCount.toString())
        }
        QcImageButton(QcImages.Plus, enabled = (currentCount ?: 0) < maxValue) {
            focusManager.clearFocus()
            val newCount = (value.toIntOrNull() ?: 0) + 1
            onChangeCountText(newCount.toString())
        }
    }
}

@Preview
@Composable
internal fun QcStepperPreview() {
    // All three steppers share this state, so any change shows in each of them.
    var count by remember { mutableStateOf("0") }
    val focusManager = LocalFocusManager.current
    QcPreview(modifier = Modifier.addFocusCleaner(focusManager)) {
        QcStepper(
            value = count,
            minValue = 0,
            maxValue = 5,
            onChangeCountText = { count = it }
        )
        QcStepper(
            value = count,
            minValue = 0,
            maxValue = 5,
            unit = "min",
            onChangeCountText = { count = it }
        )
        QcStepper(
            value = count,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            minValue = 0,
            maxValue = 5,
            onChangeCountText = { count = it }
        )
    }
}

@Preview
@Composable
private fun QcStepperPreviewDarkMode() {
    // Reuses the light preview under the dark-mode flag.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcStepperPreview()
    }
}
