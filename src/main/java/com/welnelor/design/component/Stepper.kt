/*
 * Builds a numeric stepper: a centered number text field followed by a minus and a plus square
 * button. QStepper keeps no state of its own; it shows the count it is given and passes every
 * click or text edit back through callbacks, so the caller must update count for the view to
 * change. Minus is enabled only while count is above minCount, and plus only while count is below
 * maxCount. The preview holds the count in remembered state and shows all four button states above
 * a working stepper.
 */
package com.welnelor.design.component

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.design.util.IconUtil

/**
 * Both enabled and disabled use the gray16 container, so the disabled state shows only through the
 * icon tint. Zero content padding keeps the 24dp icon centered in the 48dp square.
 */
@Composable
fun CountButton(
    isEnable: Boolean = true,
    isPlus: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        enabled = isEnable,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.gray16,
            disabledContainerColor = MaterialTheme.colorScheme.gray16,
        ),
        shape = RoundedCornerShape(12.dp),
        contentPadding = PaddingValues(0.dp),
        modifier = Modifier.size(48.dp)
    ) {
        // The icon is tinted gray71 when enabled and gray33 at half alpha when disabled.
        Image(
            painter = painterResource(IconUtil.countPlusMinus(isPlus)),
            colorFilter = ColorFilter.tint(
                if (isEnable) MaterialTheme.colorScheme.gray71
                else MaterialTheme.colorScheme.gray33.copy(alpha = 0.5f)
            ),
            contentDescription = "counter",
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun QStepper(
    modifier: Modifier = Modifier,
    count: Int,
    minCount: Int = 0,
    maxCount: Int = 10,
    onClickMinus: () -> Unit,
    onClickPlus: () -> Unit,
    onChangeCountText: (String) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Weight 1 gives the text field all the width left after the two 48dp buttons and the 20dp
        // gaps.
        Column(
            modifier = Modifier.weight(1.0f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field is given count.toString() as its text, and typed text goes only to
            // onChangeCountText.
            QTextField(
                onTextChanged = onChangeCountText,
                text = count.toString(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textAlign = TextAlign.Center,
            )
        }

        // The bounds only decide whether each button is enabled; neither callback nor the text
        // path is clamped. For example, with maxCount 10, typing 25 yields count 25, and only plus
        // is disabled.
        CountButton(
            isEnable = count > minCount,
            isPlus = false,
            onClick = onClickMinus
        )

        CountButton(
            isEnable = count < maxCount,
            isPlus = true,
            onClick = onClickPlus
        )
    }
}


@Preview
@Composable
fun QStepperPreview() {
    // The preview count starts at 0, so its minus button starts disabled under the default
    // minCount.
    var count by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // These four calls show every combination of enabled and icon direction.
        CountButton(isEnable = false, isPlus = false, onClick = {})
        CountButton(isEnable = false, isPlus = true, onClick = {})
        CountButton(isEnable = true, isPlus = false, onClick = {})
        CountButton(isEnable = true, isPlus = true, onClick = {})

        Spacer(modifier = Modifier.size(40.dp))

        QStepper(
            count = count,
            onClickMinus = {
                --count
            },
            onClickPlus = {
                ++count
            },
            onChangeCountText = { countString ->
                // Keep only the digits of the input; blank input counts as 0
                count = if (countString.isBlank()) 0
                else if (!TextUtils.isDigitsOnly(countString)) {
                    // For example, "1a2" fails isDigitsOnly and filters to "12", giving 12, while
                    // "abc" filters to empty and gives 0. A digit string too long for Int makes
                    // toIntOrNull return null, so count keeps its old value.
                    val result = countString.filter { it.isDigit() }
                    if (result.isBlank()) 0
                    else result.toIntOrNull() ?: count
                } else countString.toIntOrNull() ?: count
            }
        )
    }
}
