/*
 * Draws a selectable text row whose border and fill follow the checked and enabled flags, with a
 * trailing QcCheckBox showing the same state. The composable holds no state of its own: the caller
 * owns checked and must flip it inside onClick, which runs from both the row and the checkbox. The
 * previews cover each state combination, a side-by-side layout with a radio button, and a
 * dark-mode variant.
 */
package com.welnelor.designlibrary.component.selection.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.selection.radio.QcRadioBoxButton
import com.welnelor.designlibrary.component.selection.radio.RadioPosition
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray15
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qBackground
import com.welnelor.designlibrary.theme.qPrimary

/**
 * 텍스트 선택 버튼
 *
 * @see QcCheckBox
 * @see QcRadioBoxButton
 */
@Composable
fun QcCheckBoxButton(
  // QcCheckBoxButton Argument
  text: String,
  checked: Boolean,
  modifier: Modifier = Modifier,
  // Text Argument
  textFontSize: TextUnit = 16.sp,
  textFontType: FontWeight = FontWeight.Normal,
  textColor: Color = MaterialTheme.colorScheme.gray71,
  textAlign: TextAlign = TextAlign.Start,
  // CheckBox Argument
  enabled: Boolean = true,
  // Event Listener
  onClick: () -> Unit = { }
) {
  // Padding comes after the background in the modifier chain, so the fill and border cover the
  // padded area and the padding only insets the content.
  Row(
    modifier = modifier.let {
      // Clip comes before clickable, so the press ripple stays inside the same 12dp rounded shape
      // as the border and fill.
      val shape = RoundedCornerShape(12.dp)
      it.clip(shape = shape)
        .clickable(enabled = enabled, onClick = onClick)
        .then(
          if (checked && enabled) {
            Modifier
              .roundBorder(color = MaterialTheme.colorScheme.qPrimary)
              .background(color = AppColors.primaryOp10)

          } else if (!checked && enabled) {
            Modifier
              .roundBorder(color = MaterialTheme.colorScheme.gray25)
              .background(color = MaterialTheme.colorScheme.qBackground)

          } else {
            Modifier
              .background(color = MaterialTheme.colorScheme.gray15)

          }
        )
    }
      .padding(
        start = 16.dp,
        top = 4.dp,
        bottom = 4.dp,
        end = 4.dp
      ),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    QcText(
      modifier = Modifier.weight(1f),
      text = text,
      fontSize = textFontSize,
      fontWeight = textFontType,
      textAlign = textAlign,
      color = textColor,
      softWrap = true
    )
    // Arrangement.spacedBy(12.dp) also adds a gap on each side of this Spacer, so the text and
    // checkbox end up 12 + 12 + 12 = 36dp apart.
    Spacer(Modifier.width(12.dp))
    // The checkbox's own callback argument is dropped and the shared onClick runs instead, so
    // tapping the box or the row has the same effect.
    QcCheckBox(
      checked = checked,
      enabled = enabled,
      onClick = { _ ->
        onClick()
      }
    )
  }
}

@Composable
internal fun QcCheckBoxButtonPreview() {
  // Only the first preview item is interactive: its onClick flips check1, showing how the caller
  // drives the checked state, while the other items use fixed values.
  var check1 by remember { mutableStateOf(false) }

  QcPreview {
    QcCheckBoxButton(
      text = "Test 1", checked = check1, enabled = true, onClick = { check1 = !check1 }
    )
    QcCheckBoxButton(
      text = "Test 2", checked = true, enabled = false, onClick = { }
    )
    QcCheckBoxButton(
      text = "Test 3", checked = false, enabled = false, onClick = { }
    )
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // Both buttons use weight(1f) inside a full-width row, so they split the width left after
      // the 12dp spacer equally.
      QcCheckBoxButton(
        text = "Test 4", checked = true, modifier = Modifier.weight(1f), enabled = true, onClick = { }
      )
      Spacer(Modifier.width(12.dp))
      QcRadioBoxButton(
        text = "Test Radio",
        selected = true,
        modifier = Modifier.weight(1f),
        radioPosition = RadioPosition.End,
        enabled = true,
        onRadioButtonClicked = { }
      )
    }
  }
}

@Composable
private fun QcCheckBoxButtonPreviewDarkMode() {
  // Renders the same preview with LocalDesignDarkMode set to true for everything inside it.
  CompositionLocalProvider(LocalDesignDarkMode provides true) {
    QcCheckBoxButtonPreview()
  }
}
