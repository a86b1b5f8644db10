/*
 * Shows a modal dialog whose layout depends on which QcDialogType variant it gets. QcDialog builds
 * the card, then stacks its parts in a fixed order: DialogTopContent draws the top graphic, the
 * title is drawn for every variant, DialogContent adds the message and any buttons, and rawContent
 * comes last. Every button is drawn by DialogBottomButtons, which runs the button's own callback
 * and then onDismissRequest. The preview functions render sample dialogs, and each dark-mode
 * preview wraps a light one with LocalDesignDarkMode set to true.
 */
package com.welnelor.designlibrary.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray17
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.isDesignInDarkMode

/**
 * Top-level entry point. The same onDismissRequest goes to the platform Dialog (back press or
 * outside tap, by Dialog's default properties) and to every button. rawContent is ignored unless
 * the style is RawContentDialog.
 */
@Composable
fun QcDialog(
    dialogStyle: QcDialogType,
    rawContent: @Composable ColumnScope.() -> Unit = {},
    onDismissRequest: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the Surface below fill the screen width minus its
    // 16dp side padding, instead of taking the platform's narrower default dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Inside Dialog content, the parent of LocalView implements DialogWindowProvider, which is
        // how the cast reaches the dialog's window. The dim amount is on a 0 to 1 scale and is set
        // again on every recomposition of this block.
        val view = LocalView.current
        // The window behind the dialog is dimmed more strongly in dark mode
        if (isDesignInDarkMode()) {
            ((view.parent) as DialogWindowProvider).window.setDimAmount(0.5F)
        } else {
            ((view.parent) as DialogWindowProvider).window.setDimAmount(0.3F)
        }

        // The Surface clips its content to 16dp rounded corners, so the Column background inside
        // gets the same rounded edge.
        Surface(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
        ) {
            // background comes before padding, so the gray17 colour also fills the 28dp top and
            // 16dp side and bottom insets.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.gray17)
                    .padding(
                        start = 16.dp,
                        top = 28.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DialogTopContent(dialogStyle)

                // This when is used as an expression, so it must cover every QcDialogType variant.
                // A new variant therefore needs a branch here, in DialogTopContent and in
                // DialogContent.
                QcText(
                    text = when (dialogStyle) {
                        is QcDialogType.DefaultDialog -> dialogStyle.title
                        is QcDialogType.IconOnlyDialog -> dialogStyle.title
                        is QcDialogType.LoadingIconDialog -> dialogStyle.title
                        is QcDialogType.RawContentDialog -> dialogStyle.title
                    },
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 28.sp
                )

                DialogContent(dialogStyle, onDismissRequest)

                if (dialogStyle is QcDialogType.RawContentDialog) {
                    rawContent()
                }
            }
        }
    }
}

/**
 * Draws the graphic above the title together with its trailing spacer. The gap is 12dp for
 * DefaultDialog and for the loading animation, and 16dp for the two icon variants.
 */
@Composable
fun DialogTopContent(dialogStyle: QcDialogType) {
    when (dialogStyle) {
        is QcDialogType.DefaultDialog -> {
            // The image is optional only for DefaultDialog. When imageRes is null, neither the
            // image nor the spacer is emitted, so the title sits directly under the 28dp top
            // padding.
            dialogStyle.imageRes?.let { imageRes ->
                QcImage(
                    image = imageRes,
                    size = dialogStyle.imageSize
                )
                Spacer(modifier = Modifier.size(12.dp))
            }
        }

        is QcDialogType.IconOnlyDialog -> {
            QcImage(
                image = dialogStyle.imageRes,
                size = dialogStyle.imageSize
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        is QcDialogType.LoadingIconDialog -> {
            // Loads the "loading.json" asset through Lottie. The composition stays null until
            // parsing finishes, and nothing is drawn until then.
            val loadingIconComposition by rememberLottieComposition(spec = LottieCompositionSpec.Asset("loading.json"))
            // IterateForever keeps the progress looping from 0 to 1 for as long as this branch
            // stays in composition. Passing progress as a lambda lets the animation read it at
            // draw time.
            val loadingProgress by animateLottieCompositionAsState(
                composition = loadingIconComposition,
                iterations = LottieConstants.IterateForever
            )

            LottieAnimation(
                composition = loadingIconComposition,
                progress = { loadingProgress },
                modifier = Modifier.size(28.dp)
            )
            Spacer(modifier = Modifier.size(12.dp))
        }

        is QcDialogType.RawContentDialog -> {
            QcImage(
                image = dialogStyle.imageRes,
                size = dialogStyle.imageSize
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Draws everything between the title and the raw content. Which parts appear depends on the
 * variant and on whether its strings are blank.
 */
@Composable
fun DialogContent(dialogStyle: QcDialogType, onDismissRequest: () -> Unit) {
    when(dialogStyle) {
        is QcDialogType.DefaultDialog -> {
            // isNotBlank also skips a message made only of whitespace, and in that case the 14dp
            // spacer is dropped too.
            if (dialogStyle.message.isNotBlank()) {
                Spacer(modifier = Modifier.height(14.dp))

                QcText(
                    modifier = Modifier.padding(
                        horizontal = 4.dp,
                        vertical = 0.dp
                    ),
                    text = dialogStyle.message,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    textAlign = dialogStyle.messageTextAlign,
                    color = MaterialTheme.colorScheme.gray33
                )
            }

            // The caller's content slot always runs, between the optional message and the buttons.
            dialogStyle.content()

            DialogBottomButtons(
                modifier = Modifier.fillMaxWidth(),
                buttonText = dialogStyle.buttonText,
                buttonStyle = dialogStyle.buttonStyle,
                buttonBackgroundColor = dialogStyle.buttonBackgroundColor,
                onClickButton = dialogStyle.onClickButton,
                additionalButtonText = dialogStyle.additionalButtonText,
                additionalButtonStyle = dialogStyle.additionalButtonStyle,
                onClickAdditionalButton = dialogStyle.onClickAdditionalButton,
                onDismissRequest = onDismissRequest
            )
        }

        is QcDialogType.IconOnlyDialog -> {
            // With a blank buttonText, only a 12dp spacer closes the card. The dialog can then be
            // closed only through the platform Dialog's dismiss path.
            if (dialogStyle.buttonText.isBlank()) {
                Spacer(modifier = Modifier.height(12.dp))
            } else {
                // Only the primary button is drawn here. It keeps the default SOLID style, and no
                // additional button is passed.
                DialogBottomButtons(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = dialogStyle.buttonText,
                    buttonBackgroundColor = dialogStyle.buttonBackgroundColor,
                    onClickButton = dialogStyle.onClickButton,
                    onDismissRequest = onDismissRequest
                )
            }
        }

        is QcDialogType.LoadingIconDialog -> {
            // The loading variant never shows buttons. The 12dp vertical padding on the message is
            // the only space below the animation and title.
            if (dialogStyle.message.isNotBlank()) {
                QcText(
                    modifier = Modifier.padding(
                        horizontal = 4.dp,
                        vertical = 12.dp
                    ),
                    text = dialogStyle.message,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp,
                    color = MaterialTheme.colorScheme.gray33
                )
            }
        }

        is QcDialogType.RawContentDialog -> {}
    }
}

/**
 * Draws one or two buttons in a row, each 40dp high. A click runs that button's own callback first
 * and then onDismissRequest, so every button press also asks the dialog to close.
 */
@Composable
fun DialogBottomButtons(
    modifier: Modifier = Modifier,
    buttonText: String,
    buttonStyle: QcButtonType = QcButtonType.SOLID,
    buttonBackgroundColor: Color? = null,
    onClickButton: () -> Unit = {},
    additionalButtonText: String = "",
    additionalButtonStyle: QcButtonType = QcButtonType.OUTLINED,
    onClickAdditionalButton: () -> Unit = {},
    onDismissRequest: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 28.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The check is isNotEmpty, not isNotBlank, so additional text made only of whitespace
        // still shows a button. That button goes at the start of the row. Both buttons have weight
        // 1f and share what is left after the 12dp spacer. In a 300dp row, for example, each
        // button is (300 - 12) / 2 = 144dp wide.
        if (additionalButtonText.isNotEmpty()) {
            QcButton(
                text = additionalButtonText,
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f),
                type = additionalButtonStyle,
                onClick = {
                    onClickAdditionalButton()
                    onDismissRequest()
                },
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        // The primary button always appears, at the end of the row when there are two. A null
        // buttonBackgroundColor is passed to QcButton as it is.
        QcButton(
            text = buttonText,
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            type = buttonStyle,
            containerColor = buttonBackgroundColor,
            onClick = {
                onClickButton()
                onDismissRequest()
            },
        )
    }
}

/**
 * Preview of a DefaultDialog with no image, a message and a single OK button that keeps the
 * default SOLID style.
 */
@Composable
internal fun QcDialogWithDefaultDialogStatePreview() {
    QcPreview {
        QcDialog(
            dialogStyle = QcDialogType.DefaultDialog(
                title = "Alert Message",
                message = "Congratulation! 100 points have been successfully granted to your account.",
                buttonText = "OK",
                onClickButton = {}
            ),
            onDismissRequest = {},
        )
    }
}

/**
 * Renders the light preview above with LocalDesignDarkMode set to true, so the same dialog appears
 * under the dark design setting.
 */
@Composable
private fun QcDialogWithDefaultDialogStatePreviewDarkMode() {
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
        content = {
            QcDialogWithDefaultDialogStatePreview()
        },
    )
}

/**
 * DefaultDialog preview with a 52-size image, so the image and its 12dp spacer appear above the
 * title.
 */
@Composable
internal fun QcDialogWithIconDefaultDialogStatePreview() {
    QcPreview {
        QcDialog(
            dialogStyle = QcDialogType.DefaultDialog(
                imageRes = QcImages.GlassSuccess,
                imageSize = ImageSize.SIZE_52,
                title = "Congratulation!",
                message = "100 points have been successfully granted to your FIM ST-K-00000012345 account.",
                buttonText = "OK",
                onClickButton = {}
            ),
            onDismissRequest = {},
        )
    }
}


/**
 * Dark-mode counterpart of the image-with-message preview above.
 */
@Composable
private fun QcDialogWithIconDefaultDialogStatePreviewDarkMode() {
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
        content = {
            QcDialogWithIconDefaultDialogStatePreview()
        },
    )
}

/**
 * Shows the two-button layout: an OUTLINED "Cancel" at the start of the row and the primary "Go to
 * Login" beside it.
 */
@Composable
internal fun QcDialogWithIconDefaultStatePreview() {
    QcPreview {
        QcDialog(
            dialogStyle = QcDialogType.DefaultDialog(
                imageRes = QcImages.GlassError,
                imageSize = ImageSize.SIZE_52,
                title = "Sign Up Fail",
                message = "You already have an account linked with this email (\\\"str\\\") via Google login.",
                additionalButtonText = "Cancel",
                additionalButtonStyle = QcButtonType.OUTLINED,
                onClickAdditionalButton = {},
                buttonText = "Go to Login",
                onClickButton = {}
            ),
            onDismissRequest = {},
        )
    }
}

/**
 * Dark-mode counterpart of the two-button preview.
 */
@Composable
private fun QcDialogWithIconDefaultStatePreviewDarkMode() {
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
        content = {
            QcDialogWithIconDefaultStatePreview()
        },
    )
}

/**
 * IconOnlyDialog preview that has a buttonText, so DialogBottomButtons is drawn under the title.
 */
@Composable
internal fun QcDialogWithIconOnlyPreview() {
    QcPreview {
        QcDialog(
            QcDialogType.IconOnlyDialog(
                imageRes = QcImages.ServerMaintenance,
                imageSize = ImageSize.SIZE_52,
                title = "Server Maintenance",
                buttonText = "OK",
                onClickButton = {}
            ),
            onDismissRequest = {},
        )
    }
}

/**
 * Dark-mode counterpart of the icon-only preview with a button.
 */
@Composable
private fun QcDialogWithIconOnlyPreviewDarkMode() {
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
        content = {
            QcDialogWithIconOnlyPreview()
        },
    )
}

/**
 * IconOnlyDialog with no buttonText, which takes the blank path: a 12dp spacer and no buttons.
 */
@Composable
internal fun QcDialogWithIconOnlyStatePreview() {
    QcPreview {
        QcDialog(
            QcDialogType.IconOnlyDialog(
                imageRes = QcImages.BadRequest,
                imageSize = ImageSize.SIZE_52,
                title = "Bad Request"
            ),
            onDismissRequest = {},
        )
    }
}

/**
 * Dark-mode counterpart of the icon-only preview without buttons.
 */
@Composable
private fun QcDialogWithIconOnlyStatePreviewDarkMode() {
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
        content = {
            QcDialogWithIconOnlyStatePreview()
        },
    )
}

/**
 * This preview is not wrapped in QcPreview. DialogContent draws nothing for RawContentDialog, so
 * the spacer and message in rawContent are the only content under the title.
 */
@Composable
private fun QcDialogWithRawContentStatePreview() {
    QcDialog(
        dialogStyle = QcDialogType.RawContentDialog(
            imageRes = QcImages.ServerMaintenance,
            imageSize = ImageSize.SIZE_52,
            title = "Server Maintenance"
        ),
        rawContent = {
            Spacer(modifier = Modifier.height(14.dp))

            QcText(
                modifier = Modifier.padding(
                    horizontal = 4.dp,
                    vertical = 0.dp
                ),
                text = "You can only log in with phone number",
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray33
            )
        },
        onDismissRequest = {},
    )
}
