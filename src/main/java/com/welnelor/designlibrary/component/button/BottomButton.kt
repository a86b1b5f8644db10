/*
 * Builds a bottom action bar: a full-width gray panel with rounded top corners. It holds one main
 * button and, when given a non-blank label, a secondary button before it. Each enable flag only
 * chooses the QcButtonType passed to QcButton, and the click lambdas are passed through unchanged.
 * Two previews render the same three combinations; the second sets LocalDesignDarkMode to true.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import com.welnelor.designlibrary.component.shadow
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray06
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Every parameter except buttonText has a default, so a call with only buttonText gives a single
 * enabled SOLID button.
 */
@Composable
fun QcBottomButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    buttonEnable: Boolean = true,
    additionalButtonText: String = "",
    onAdditionalButtonClick: () -> Unit = {},
    additionalButtonEnable: Boolean = true,
) {
    // The order of modifiers matters. shadow comes before clip, and clip only affects what follows
    // it. RoundedCornerShape(16.dp, 16.dp) rounds only the top-start and top-end corners. padding
    // comes after background, so the 16 dp inset is filled gray as well.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                color = MaterialTheme.colorScheme.qPrimary.copy(0.05f),
                blurRadius = 10.dp,
                spread = 2.dp,
                offsetX = 0.dp,
                offsetY = 0.dp
            )
            .clip(
                RoundedCornerShape(16.dp, 16.dp)
            )
            .background(
                color = MaterialTheme.colorScheme.gray06
            )
            .padding(
                16.dp
            )
    ) {
        // Both buttons carry weight(1f), so they split the row's width equally. On a 360 dp wide
        // panel the inner width is 360 − 32 = 328 dp. With both buttons, 328 − 16 spacing leaves
        // 312 dp, or 156 dp each. A lone main button gets all 328 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The secondary button is shown only when it has a label
            if (additionalButtonText.isNotBlank()) {
                // isNotBlank also hides this button when the label is only spaces. When it is
                // shown, it is placed first in the row, ahead of the main button.
                QcButton(
                    text = additionalButtonText,
                    modifier = Modifier.weight(1f),
                    type = if (additionalButtonEnable) QcButtonType.OUTLINED else QcButtonType.DISABLED,
                    onClick = onAdditionalButtonClick
                )
            }
            // An enabled main button maps to SOLID and a disabled one to DISABLED. onButtonClick
            // is passed in both cases.
            QcButton(
                text = buttonText,
                modifier = Modifier.weight(1f),
                type = if (buttonEnable) QcButtonType.SOLID else QcButtonType.DISABLED,
                onClick = onButtonClick
            )
        }
    }
}

/**
 * The previews, in order: main button only and disabled, then both buttons enabled, then both
 * disabled.
 */
@Preview(showSystemUi = true)
@Composable
fun QcBottomButtonPreview() {
    QcPreview {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            QcBottomButton(
                buttonText = "버튼 텍스트",
                additionalButtonEnable = false,
                buttonEnable = false,
                onButtonClick = {}
            )
            QcBottomButton(
                buttonText = "버튼 텍스트",
                additionalButtonText = "보조 버튼",
                additionalButtonEnable = true,
                buttonEnable = true,
                onButtonClick = {},
                onAdditionalButtonClick = {},
            )
            QcBottomButton(
                buttonText = "버튼 텍스트",
                additionalButtonText = "보조 버튼",
                additionalButtonEnable = false,
                buttonEnable = false,
                onButtonClick = {},
                onAdditionalButtonClick = {},
            )
        }
    }
}

/**
 * Shows the same three cases with LocalDesignDarkMode provided as true. Unlike the first preview,
 * this one is not wrapped in QcPreview.
 */
@Preview(showSystemUi = true)
@Composable
fun QcBottomButtonPreviewDarkMode() {
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            QcBottomButton(
                buttonText = "버튼 텍스트",
                additionalButtonEnable = false,
                buttonEnable = false,
                onButtonClick = {}
            )
            QcBottomButton(
                buttonText = "버튼 텍스트",
                additionalButtonText = "보조 버튼",
                additionalButtonEnable = true,
                buttonEnable = true,
                onButtonClick = {},
                onAdditionalButtonClick = {},
            )
            QcBottomButton(
                buttonText = "버튼 텍스트",
                additionalButtonText = "보조 버튼",
                additionalButtonEnable = false,
                buttonEnable = false,
                onButtonClick = {},
                onAdditionalButtonClick = {},
            )
        }
    }
}
