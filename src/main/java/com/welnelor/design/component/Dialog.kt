/*
 * Shows a modal dialog whose layout is picked by the DialogState variant: plain, icon with message
 * and buttons, or icon only. QDefaultDialog reads the title, opens a full-width Compose Dialog and
 * sets the window dim by theme. Inside a rounded surface it stacks DialogTopIcon, the title and
 * DialogContent. DialogContent adds the message, the state's own content slot and
 * DialogBottomButtons. Each button runs its callback and then the dismiss callback. QErrorDialog
 * is a preset of the icon variant, and the previews render each variant on its own.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.welnelor.design.R
import com.welnelor.design.theme.isInDarkMode

/**
 * The same onDismissRequest is used for outside taps and back presses, and it is also called after
 * any button click.
 */
@Composable
fun QDefaultDialog(
    dialogState: DialogState,
    onDismissRequest: () -> Unit,
){
    // This `when` is an expression with no else branch, so it compiles only while it covers every
    // DialogState subtype. A new variant needs a branch here.
    val title : String = when(dialogState) {
        is DialogState.DefaultDialog -> { dialogState.title }
        is DialogState.IconDefaultDialog -> { dialogState.title }
        is DialogState.IconOnlyDialog -> { dialogState.title }
    }


    // Turning off usePlatformDefaultWidth lets the Surface below fill the screen width minus its
    // 16dp side padding, instead of the platform's fixed dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )) {

        // Inside Dialog content, the current view's parent is the dialog's window holder, which
        // gives access to the real window. The dim is 0.5 in dark mode and 0.3 otherwise, and it
        // is reapplied on every recomposition.
        if (isInDarkMode()) (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.5f)
        else (LocalView.current.parent as DialogWindowProvider).window.setDimAmount(0.3f)

        // The padding comes before fillMaxWidth, so it acts as a 16dp outer margin on each side.
        // The 16dp rounded shape clips the column's background.
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
        ) {
            // The background is set before the padding, so the gray06 colour also fills the padded
            // area. The 28dp top padding sits above the icon, or above the title when there is no
            // icon.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.gray06)
                    .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                //top icon area
                DialogTopIcon(
                    dialogState
                )
                // The title is drawn for all three variants, including icon-only.
                QTextView(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    lineHeight = 28.sp
                )
                // DialogContent emits straight into this Column, so the message, content and
                // buttons continue the centred vertical stack under the title.
                DialogContent(
                    state = dialogState,
                    onDismissRequest = onDismissRequest
                )
            }
        }
    }

}

/**
 * DefaultDialog draws nothing here. IconDefaultDialog uses the state's iconSize followed by a 10dp
 * gap. IconOnlyDialog always uses 72dp followed by a 22dp gap. contentDescription is null, so
 * accessibility services skip the image.
 */
@Composable
fun DialogTopIcon(
    state: DialogState
){
    when(state) {
        is DialogState.DefaultDialog -> { /*None*/ }
        is DialogState.IconDefaultDialog -> {
            Image(
                painter = painterResource(id = state.icon),
                contentDescription = null,
                modifier = Modifier.size(state.iconSize)
            )
            Spacer(modifier = Modifier.size(10.dp))
        }
        is DialogState.IconOnlyDialog -> {
            Image(
                painter = painterResource(id = state.icon),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
            Spacer(modifier = Modifier.size(22.dp))
        }
    }
}



/**
 * IconOnlyDialog emits nothing here, so that dialog has no buttons. It can only be closed through
 * onDismissRequest.
 */
@Composable
fun DialogContent(
    state: DialogState,
    onDismissRequest: () -> Unit
){
    when(state) {
        is DialogState.DefaultDialog -> {
            // A message that is empty or only whitespace is skipped entirely, along with its 14dp
            // top padding. The content slot and the buttons still render.
            if (state.message.isNotBlank()) {
                QTextView(
                    modifier = Modifier.padding(top = 14.dp),
                    text = state.message,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    color = MaterialTheme.colorScheme.gray33
                )
            }
            // This is a composable slot carried by the state. It sits between the message and the
            // buttons and is drawn even when the message is blank.
            state.content()
            //bottom buttons layout
            DialogBottomButtons(
                modifier = Modifier.fillMaxWidth(),
                buttonText = state.buttonText,
                onClickButton = state.onClickButton,
                additionalButtonText = state.additionalButtonText,
                onClickAdditionalButton = state.onClickAdditionalButton,
                onDismissRequest = onDismissRequest,
            )
        }
        is DialogState.IconDefaultDialog -> {
            // This branch differs from the plain variant in three ways. It uses a Spacer instead
            // of text padding, Normal weight instead of Medium, and the state's messageTextAlign.
            if (state.message.isNotBlank()) {
                Spacer(modifier = Modifier.height(14.dp))
                QTextView(
                    text = state.message,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textAlign = state.messageTextAlign,
                    color = MaterialTheme.colorScheme.gray33
                )
            }
            state.content()
            //bottom buttons layout
            DialogBottomButtons(
                modifier = Modifier.fillMaxWidth(),
                buttonText = state.buttonText,
                onClickButton = state.onClickButton,
                additionalButtonText = state.additionalButtonText,
                onClickAdditionalButton = state.onClickAdditionalButton,
                onDismissRequest = onDismissRequest,
            )
        }
        is DialogState.IconOnlyDialog -> {
            //no message or buttons for this dialog state
        }
    }
}


/**
 * Both buttons run the caller's callback first and then onDismissRequest. Every click therefore
 * closes the dialog after the action has run.
 */
@Composable
fun DialogBottomButtons(
    modifier: Modifier = Modifier,
    buttonText : String,
    onClickButton: () -> Unit = {},
    additionalButtonText : String = "",
    onClickAdditionalButton: () -> Unit = {},
    onDismissRequest: () -> Unit,
){
    // Every button has weight(1f). With two buttons, each takes half of the width left after the
    // 12dp spacer. With one button, it takes the full row. The 22dp top padding separates the row
    // from the content above.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 22.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        //additional button
        if (additionalButtonText.isNotEmpty()) {
            // This outlined button appears only when additionalButtonText is non-empty. Its
            // default is "", so callers that leave it out get a single button.
            QButton(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f),
                style = QommandButtonStyle.OUTLINED,
                text = additionalButtonText,
                onClick = {
                    onClickAdditionalButton()
                    onDismissRequest()
                }
            )
            // The spacer is emitted only together with the additional button, so a lone main
            // button has no leading gap.
            Spacer(modifier = Modifier.width(12.dp))
        }
        //main button
        QButton(
            modifier = Modifier
                .height(40.dp)
                .weight(1f),
            text = buttonText,
            onClick = {
                onClickButton()
                onDismissRequest()
            })
    }
}

/**
 * The icon variant is fixed to the error drawable and a "Close" button. dismissRequest serves both
 * outside dismissal and the call that follows onClickButton. A blank message hides the message
 * line.
 */
@Composable
fun QErrorDialog(
    title: String,
    message: String,
    onClickButton: () -> Unit,
    dismissRequest: () -> Unit,
){
    QDefaultDialog(
        dialogState = DialogState.IconDefaultDialog(
            icon = R.drawable.ic_error,
            title = title,
            message = message,
            buttonText = "Close",
            onClickButton = onClickButton
        ),
        onDismissRequest = dismissRequest
    )
}

/**
 * Every preview wraps the dialog in a full-size Column and passes no-op callbacks. This one shows
 * the plain variant with a message and one button.
 */
@Preview(name = "Theme list", showBackground = true)
@Composable
fun PreviewDefaultDialog(){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        QDefaultDialog(
            dialogState = DialogState.DefaultDialog(
                title = "Default Dialog",
                message = "This is test default dialog",
                buttonText = "Close",
                onClickButton = {},
            ),
            onDismissRequest = {}
        )
    }
}

@Preview(name = "Theme list", showBackground = true)
@Composable
fun PreviewIconDefaultDialog(){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This uses the icon variant with its default iconSize and a message.
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_error,
                title = "Default Dialog",
                message = "This is test default dialog",
                buttonText = "close",
                onClickButton = {},
            ),
            onDismissRequest = {}
        )
    }
}

@Preview(name = "Theme list", showBackground = true)
@Composable
fun PreviewIconDefaultMsgDialog(){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No message is passed here, so it relies on the state's default. iconSize is set to 72dp,
        // matching the icon-only size.
        QDefaultDialog(
            dialogState = DialogState.IconDefaultDialog(
                icon = R.drawable.ic_error,
                title = "Default Dialog",
                buttonText = "close",
                iconSize = 72.dp,
                onClickButton = {},
            ),
            onDismissRequest = {}
        )
    }
}

@Preview(name = "Theme list", showBackground = true)
@Composable
fun PreviewIconOnlyDialog(){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the 72dp icon and the title render. DialogContent adds nothing for this variant.
        QDefaultDialog(
            dialogState = DialogState.IconOnlyDialog(
                icon = R.drawable.ic_error,
                title = "Default Dialog",
            ),
            onDismissRequest = {}
        )
    }
}
