/*
 * Draws a read-only box styled like a text field that acts as a button. An optional label sits
 * above a rounded, bordered row. The row holds an optional leading icon, the text (or the hint
 * when the text is blank) and an optional trailing icon. Two overloads share this layout: one
 * takes drawable resource ids for its icons, and the other takes QIcon values and can paint an
 * error border. When disabled, the box gets a gray fill and dimmed text, and it ignores clicks. A
 * preview shows several of these states stacked in one column.
 */
package com.welnelor.design.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R

/**
 * Takes icons as drawable resource ids. Calls that pass R.drawable values resolve to this
 * overload, while QIcon arguments select the second one.
 */
@Composable
fun QTextFieldButton(
    modifier: Modifier = Modifier,
    label: String = "",
    hint: String = "",
    text: String = "",
    enable: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A blank label, including the default empty string, draws nothing, so the bordered box
        // starts at the top of the column.
        if (label.isNotBlank()) {
            Label(
                text = label
            )
        }

        // The fill is applied before clip and only when disabled. An enabled box stays transparent
        // inside its border.
        val bgModifier = if (enable) Modifier else Modifier.background(MaterialTheme.colorScheme.gray25, RoundedCornerShape(12.dp))
        // Order matters here. Clickable comes after clip, so the ripple stays inside the rounded
        // corners. The Row adds its padding after this chain, so the touch area covers the padded
        // space too. A disabled box gets no clickable at all, so onClick cannot fire.
        val newModifier = bgModifier
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colorScheme.gray25, RoundedCornerShape(12.dp))
            .let { if (enable) it.clickable { onClick() } else it }

        Row(
            modifier = newModifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 14.dp,
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            leadingIcon?.let {
                TextFieldLeadingIcon(leadingIcon)
            }
            // Blank text falls back to the hint, so whitespace-only text such as " " shows the
            // hint instead.
            val txtValue = text.ifBlank { hint }
            // Dark gray is used only for real text in an enabled box. Hint text and all text in a
            // disabled box share the lighter gray.
            val txtColor = if (text.isNotBlank() && enable) MaterialTheme.colorScheme.gray71 else MaterialTheme.colorScheme.gray33
            // weight(1f) gives the text all the width left between the icons. Bottom overrides the
            // Row's Top alignment for this child only.
            QTextView(
                modifier = Modifier.weight(1f).align(Alignment.Bottom).padding(vertical = 1.dp),
                text = txtValue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                lineHeight = 22.sp,
                textAlign = textAlign,
                color = txtColor
            )
            trailingIcon?.let {
                TextFieldTrailingIcon(trailingIcon)
            }
        }
    }
}

// Icon 파라미터를 QIcon 으로 대응한 QTextFieldButton
@Composable
fun QTextFieldButton(
    modifier: Modifier = Modifier,
    label: String = "",
    hint: String = "",
    text: String = "",
    enable: Boolean = true,
    error: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    leadingIcon: QIcon? = null,
    trailingIcon: QIcon? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (label.isNotBlank()) {
            Label(
                text = label
            )
        }

        val bgModifier = if (enable) Modifier else Modifier.background(MaterialTheme.colorScheme.gray25, RoundedCornerShape(12.dp))
        // error changes only the border color. The fill, the text color and click handling still
        // follow enable.
        val borderColor = if (error) MaterialTheme.colorScheme.qError else MaterialTheme.colorScheme.gray25
        val newModifier = bgModifier
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .let { if (enable) it.clickable { onClick() } else it }

        Row(
            modifier = newModifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 14.dp,
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        )
        {
            leadingIcon?.let {
                // Both icons are drawn directly at SIZE_20, whereas the first overload passes its
                // ids to TextFieldLeadingIcon and TextFieldTrailingIcon.
                QIcon(leadingIcon, size = IconSize.SIZE_20)
            }
            val txtValue = text.ifBlank { hint }
            val txtColor = if (text.isNotBlank() && enable) MaterialTheme.colorScheme.gray71 else MaterialTheme.colorScheme.gray33
            QTextView(
                modifier = Modifier.weight(1f).align(Alignment.Bottom).padding(vertical = 1.dp),
                text = txtValue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                lineHeight = 22.sp,
                textAlign = textAlign,
                color = txtColor
            )
            trailingIcon?.let {
                QIcon(trailingIcon, size = IconSize.SIZE_20)
            }
        }
    }
}

@Preview
@Composable
fun PreviewTextFieldButton() {
    Column(
        modifier = Modifier
            .size(440.dp)
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // text is a single space, which counts as blank, so the hint is shown in the lighter gray.
        QTextFieldButton(
            hint = "Select Location ",
            text = " ",
            trailingIcon = R.drawable.ic_location,
            onClick = {}
        )
        QTextFieldButton(
            hint = "hint",
            text = "Australia",
            leadingIcon = R.drawable.ic_location,
            onClick = {}
        )

        // Disabled with a label: the box gets the gray fill and no click handling, and "Australia"
        // is drawn in the lighter gray even though the text is set.
        QTextFieldButton(
            modifier = Modifier.width(200.dp),
            label = "Test*",
            text = "Australia",
            enable = false,
            trailingIcon = R.drawable.ic_location,
            onClick = {}
        )

        // The long sentence shows how the weighted text wraps within the width left of the
        // trailing icon.
        QTextFieldButton(
            text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
            enable = false,
            trailingIcon = R.drawable.ic_location,
            onClick = {}
        )

        // QIcons.Location is a QIcon, so this call resolves to the overload that supports the
        // error border.
        QTextFieldButton(
            text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
            enable = false,
            trailingIcon = QIcons.Location,
            onClick = {}
        )
    }
}
