package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.design.theme.shadow

/**
 * A bottom button bar that displays 1~2 buttons.
 *
 * @param modifier The modifier applied to this root container of the bottom button bar.
 * @param text The button text to display.
 * @param enabled Controls the enabled state. When false, the button will be disabled and will
 *   not respond to user input. It overrides the pre-set style with a disabled one.
 * @param onClick The callback to be invoked when this button is clicked.
 * @param additionalButtonText The optional button text to display.
 * @param onAdditionalButtonClick The callback to be invoked when the optional button is clicked.
 * @param additionalButtonEnable Controls the enabled state of the optional button. When false, the
 *   button will be disabled and will not respond to user input.
 */
@Composable
fun QBottomButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    additionalButtonText: String = "",
    onAdditionalButtonClick: () -> Unit = {},
    additionalButtonEnable: Boolean = true,
) {

  // Modifier order matters: the shadow comes before clip so the clip does not cut it off, and clip
  // comes before background so only the top corners of the fill are rounded. Padding comes last,
  // inside the filled area.
  Box(
      modifier =
          modifier
              .fillMaxWidth()
              .shadow(
                  blurRadius = 10.dp,
                  spread = 2.dp,
                  offsetX = 0.dp,
                  offsetY = 0.dp,
                  color = MaterialTheme.colorScheme.qPrimary.copy(alpha = 0.05f),
              )
              .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
              .background(MaterialTheme.colorScheme.background)
              .padding(16.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top) {
              // Blank or whitespace-only text hides the additional button even if a click callback
              // is given; the default empty text gives a single full-width button.
              if (additionalButtonText.isNotBlank()) {
                // Placed before the main button, so it sits at the start of the row.
                QButton(
                    modifier = Modifier.weight(1f),
                    style =
                        if (additionalButtonEnable) QommandButtonStyle.OUTLINED
                        else QommandButtonStyle.DISABLED,
                    text = additionalButtonText,
                    onClick = onAdditionalButtonClick,
                )
              }
              // Both buttons use weight(1f), so with two buttons each gets half the width left
              // after the 16dp gap.
              QButton(
                  modifier = Modifier.weight(1f),
                  style =
                      if (enabled) QommandButtonStyle.SOLID else QommandButtonStyle.DISABLED,
                  text = text,
                  onClick = onClick,
              )
            }
      }
}

@Preview
@Composable
fun QBottomButtonPreview() {
  // Shows the one-button and two-button layouts stacked at the bottom.
  Column(
      modifier = Modifier.background(Color.White).height(200.dp).width(1000.dp),
      verticalArrangement = Arrangement.Bottom,
      horizontalAlignment = Alignment.Start) {
        QBottomButton(
            text = "Save",
            onClick = {})
        QBottomButton(
            text = "Back",
            additionalButtonText = "Previous",
            onClick = {},
        )
      }
}
