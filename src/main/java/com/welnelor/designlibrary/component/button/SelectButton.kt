/*
 * Draws a selector that looks like a text field: an optional label above a rounded, bordered box
 * holding an optional leading icon, the text (or the hint when the text is blank) and an optional
 * trailing icon. A disabled button gets a gray fill and no click handling. An error switches the
 * border to the error colour whether or not the button is enabled. Two private previews render a
 * sample, the second with the design dark-mode flag turned on.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.text.Label
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.component.textfield.TextFieldLeadingIcon
import com.welnelor.designlibrary.component.textfield.TextFieldTrailingIcon
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qError

@Composable
fun QcSelectButton(
  modifier: Modifier = Modifier,
  label: String = "",
  hint: String = "",
  text: String = "",
  error: Boolean = false,
  enable: Boolean = true,
  textAlign: TextAlign = TextAlign.Start,
  leadingIcon: QcImageRes? = null,
  trailingIcon: QcImageRes? = null,
  onClick: () -> Unit = {}
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A label made only of whitespace counts as blank, so no label row is drawn.
    if (label.isNotBlank()) Label(label = label)

    // The fill is drawn before the clip, and the clip then bounds the border and the click ripple
    // added below to the same 12dp corners.
    val background = Modifier
      .then(
        if (!enable) {
          Modifier.background(
            color = MaterialTheme.colorScheme.gray25,
            shape = RoundedCornerShape(12.dp)
          )
        } else {
          Modifier
        }
      ).clip(RoundedCornerShape(12.dp))

    // The normal border uses the same gray as the disabled fill.
    val borderColor = when {
      error -> MaterialTheme.colorScheme.qError
      else -> MaterialTheme.colorScheme.gray25
    }

    // When disabled, no clickable modifier is attached at all, so onClick can never fire and no
    // ripple shows.
    val roundSelector = background
      .roundBorder(
        color = borderColor
      )
      .then(
        if (enable) {
          Modifier.clickable(onClick = onClick)
        } else {
          Modifier
        }
      )

    // Padding comes after clickable, so the whole padded box, not just the text, responds to taps.
    Row(
      modifier = roundSelector
        .padding(
          horizontal = 16.dp,
          vertical = 14.dp
        ),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.spacedBy(
        space = 12.dp
      )
    ) {
      leadingIcon?.let { TextFieldLeadingIcon(res = it) }
      // The hint is shown in its own colour while no text is set
      val displayedText = text.ifBlank { hint }
      // Blankness decides both the string and its colour, so text "  " shows the hint in gray33.
      // If both text and hint are blank, an empty string is shown.
      val displayedColor = when {
        text.isBlank() -> MaterialTheme.colorScheme.gray33
        else ->  MaterialTheme.colorScheme.gray71
      }
      // weight(1f) takes all space left by the icons, pushing the trailing icon to the end; the
      // text alone sits at the bottom of a row otherwise top-aligned.
      val textModifier = Modifier
        .weight(1f)
        .align(Alignment.Bottom)
        .padding(
          vertical = 1.dp
        )
      QcText(
        modifier = textModifier,
        text = displayedText,
        color = displayedColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        lineHeight = 22.sp,
        textAlign = textAlign
      )
      trailingIcon?.let { TextFieldTrailingIcon(res = it) }
    }
  }
}

@Composable
private fun QcTextFieldButtonPreview() {
  QcPreview {
    QcSelectButton(
      label = "label",
      hint = "select your favorite run purse",
      text = "Running"
    )
  }
}

@Composable
private fun QcTextFieldButtonPreviewDarkMode() {
  // Reuses the light preview with only the dark-mode local overridden.
  CompositionLocalProvider(LocalDesignDarkMode provides true) {
    QcTextFieldButtonPreview()
  }
}
