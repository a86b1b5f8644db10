/*
 * Renders an example screen from an ExampleUIState: a top bar, a column showing the state's text
 * and message, and a bottom bar with two buttons. Two remembered flags, isShow and
 * isShowBottomSheet, hold local UI state. The bottom bar's buttons set them true, and the dialog
 * and bottom sheet are composed only while their flag is true. Each overlay clears its own flag
 * when dismissed, so it leaves composition on the next recomposition. The preview composes the
 * screen with fixed sample values.
 */
package com.welnelor.common_feature.exmple

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.QcTopBar
import com.welnelor.designlibrary.component.bottomsheet.QcModalBottomSheet
import com.welnelor.designlibrary.component.button.QcBottomButton
import com.welnelor.designlibrary.component.dialog.QcDialog
import com.welnelor.designlibrary.component.dialog.QcDialogType
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.component.textfield.QcTextField

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExampleScreen(uiState: ExampleUIState) {

    // Held with remember so the flag survives recomposition; it is set by the main bottom button
    // and cleared by the dialog's button or dismissal.
    var isShow by remember { mutableStateOf(false) }
    var isShowBottomSheet by remember { mutableStateOf(false) }
    // Created outside the conditional block, so the same sheet state is kept while the sheet is
    // shown and hidden.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            QcTopBar(
                title = "Example",
                titleAlign = TextAlign.Center,
            )
        },
        bottomBar = {
            QcBottomButton(
                buttonText = "Example Button",
                onButtonClick = { isShow = true },
                additionalButtonText = "Bottom Sheet",
                onAdditionalButtonClick = { isShowBottomSheet = true })
        },
    ) { paddingValues ->

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(paddingValues)
        ) {
            // Both values come straight from uiState, so changing them requires the caller to pass
            // a new state.
            QcText(
                text = uiState.text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            QcTextField(
                text = uiState.message,
                onValueChange = {}
            )
        }
    }

    if (isShow) {
        QcDialog(
            dialogStyle = QcDialogType.DefaultDialog(
                title = "Example Dialog",
                message = "Text",
                onClickButton = { isShow = false },
            ),
            onDismissRequest = { isShow = false },
        )
    }

    if (isShowBottomSheet) {
        QcModalBottomSheet(
            title = "Bottom Sheet Example",
            onDismissRequest = { isShowBottomSheet = false },
            sheetState = sheetState
        ) {
        }
    }
}

/**
 * showSystemUi renders the preview inside a device frame with system bars.
 */
@Preview(showSystemUi = true)
@Composable
internal fun ExamplePreview() {
    // Passes fixed sample strings for both fields.
    ExampleScreen(
        ExampleUIState(
            text = "Example Text",
            message = "Example Message"
        )
    )
}
