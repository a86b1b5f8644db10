/*
 * Renders a stateless stepper row: a bordered box showing caller-supplied text, then minus and
 * plus buttons that forward taps to callbacks. The caller owns the value, formats it (for example
 * "20%"), updates it in response to the callbacks, and decides whether each button can be pressed.
 * A preview shows enabled and disabled button combinations.
 */
package com.welnelor.design.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NumberInput(
    value: String,
    onMinus: () -> Unit,
    isMinusClickable: Boolean,
    onPlus: () -> Unit,
    isPlusClickable: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f) gives the value box all width left after the fixed parts: two 48dp buttons
        // plus two 16dp spacers, so 128dp in total.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .gray25Border(12.dp),
            contentAlignment = Alignment.Center
        ) {
            // The text is shown exactly as passed, with no parsing or bounds check, so limits must
            // be enforced by the caller through the clickable flags.
            QTextView(
                text = value,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // With isMinusClickable false, taps are ignored, but the background and icon are drawn the
        // same, so nothing here marks the button as disabled.
        Box(
            modifier = Modifier
                .size(48.dp)
                .colorRoundBackground(MaterialTheme.colorScheme.gray17, 12.dp)
                .clickable(enabled = isMinusClickable, onClick = { onMinus() }),
            contentAlignment = Alignment.Center
        ) {
            QIcon(
                icon = QIcons.Minus,
                iconSize = IconSize.SIZE_24
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Same layout and rules as the minus button, gated by isPlusClickable and calling onPlus.
        Box(
            modifier = Modifier
                .size(48.dp)
                .colorRoundBackground(MaterialTheme.colorScheme.gray17, 12.dp)
                .clickable(enabled = isPlusClickable, onClick = { onPlus() }),
            contentAlignment = Alignment.Center
        ) {
            QIcon(
                icon = QIcons.Plus,
                iconSize = IconSize.SIZE_24
            )
        }
    }
}

@Preview
@Composable
private fun NumberInputPrev() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        NumberInput(
            value = "20%",
            onMinus = { },
            isMinusClickable = true,
            onPlus = { },
            isPlusClickable = true,
        )

        // The second and third previews disable minus and then plus, showing the states a caller
        // would use at a lower or upper limit.
        NumberInput(
            value = "20%",
            onMinus = { },
            isMinusClickable = false,
            onPlus = { },
            isPlusClickable = true,
        )

        NumberInput(
            value = "100%",
            onMinus = { },
            isMinusClickable = true,
            onPlus = { },
            isPlusClickable = false,
        )
    }
}
