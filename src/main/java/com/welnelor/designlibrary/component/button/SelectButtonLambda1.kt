/*
 * Sample composable content that lays out several QcSelectButton setups in sequence. They are a
 * hinted button with a leading icon, a row pairing a text field with a trailing-icon button, a
 * fixed-width labelled button, and a button with long text. Every click and value-change handler
 * is empty, so nothing reacts to input.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.textfield.QcTextField

internal val SelectButtonLambda1 =
    @Composable {
        QcSelectButton(
            onClick = {},
            hint = "Select Location ",
            text = " ",
            leadingIcon = QcImages.Location
        )
        // Both children take weight 1f, so the width left after the 20 dp spacer is split evenly.
        // For example, a 340 dp row gives each child 160 dp.
        Row(verticalAlignment = Alignment.CenterVertically) {
            QcTextField(
                modifier = Modifier.weight(1f),
                text = "enable true / useDisableTheme true",
                onValueChange = {},
                leadingIcon = QcImages.Location,
                enable = true,
                useDisableTheme = true
            )
            Spacer(modifier = Modifier.width(20.dp))
            QcSelectButton(
                modifier = Modifier.weight(1f),
                onClick = {},
                hint = "hint",
                text = "Australia",
                trailingIcon = QcImages.Location
            )
        }

        // The 200 dp width is fixed and does not depend on the label or text length.
        QcSelectButton(
            onClick = { },
            modifier = Modifier.width(200.dp),
            label = "Test*",
            text = "Australia",
            leadingIcon = QcImages.Location
        )

        // No width modifier is set, so the long text is what shows how the button sizes itself.
        QcSelectButton(
            onClick = {},
            text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
            leadingIcon = QcImages.Location,
        )
    }
