/*
 * Wraps the Material 3 slider in a full-width row with optional leading and trailing composables,
 * and defaults its colors to the design theme. The slider is controlled: it only reports drags
 * through onValueChange, so the caller must store the new value and pass it back as value. The
 * previews show this by keeping one float state that both sample sliders read and write.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.gray15
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qPrimary
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import com.welnelor.designlibrary.component.text.QcText

/**
 * With the default steps of 20 there are 20 snap points between the two ends, so 22 positions in
 * all; over 0f..100f each gap is 100/21, about 4.76. Passing 0 gives a continuous slider.
 */
@Composable
fun QcSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    steps: Int = 20,
    colors: SliderColors = SliderDefaults.colors(
        thumbColor = MaterialTheme.colorScheme.gray15,
        activeTrackColor = MaterialTheme.colorScheme.qPrimary,
        inactiveTrackColor = MaterialTheme.colorScheme.gray33,
    ),
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent?.invoke()
            // weight(1f) lets the slider take whatever width the leading and trailing content
            // leave, so those keep their natural size.
            Slider(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                valueRange = valueRange,
                steps = steps,
                colors = colors,
            )
            trailingContent?.invoke()
        }
    }
}

@Preview
@Composable
fun QcSliderPreview() {
    // Both sliders share this one state, so dragging either moves both.
    var sliderValue by remember { mutableFloatStateOf(25f)}
    QcPreview {
        QcSlider(
            value = sliderValue,
            valueRange = 0f..100f,
            onValueChange = { sliderValue = it }
        )
        QcSlider(
            value = sliderValue,
            valueRange = 0f..100f,
            modifier = Modifier.padding(horizontal = 16.dp),
            leadingContent = { QcText(text = "0%", fontSize = 12.sp, fontWeight = FontWeight.Normal)},
            trailingContent = { QcText(text = "100%", fontSize = 12.sp, fontWeight = FontWeight.Normal)},
            onValueChange = { sliderValue = it }
        )
    }
}

@Preview
@Composable
fun QcSliderPreviewDarkMode() {
    // Runs the same preview again with LocalDesignDarkMode set to true, so both sliders are drawn
    // under that flag.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcSliderPreview()
    }
}
