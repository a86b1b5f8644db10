package com.welnelor.designlibrary.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray06
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.modalBackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A Composable function that displays a modal bottom sheet with a title and content.
 *
 * @param onDismissRequest The action to be performed when the modal bottom sheet is dismissed.
 * @param sheetState The state of the modal bottom sheet.
 * @param title The title of the modal bottom sheet.
 * @param content The content of the modal bottom sheet.
 * @param modifier The modifier to be applied to the modal bottom sheet.
 * @param titleColor The color of the title text.
 * @param titleFontWeight The weight of the title text.
 * @param titleFontSize The size of the title text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QcModalBottomSheet(
    title: String,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    titleColor: Color = MaterialTheme.colorScheme.gray71,
    titleFontWeight: FontWeight = FontWeight.Medium,
    titleFontSize: TextUnit = 16.sp,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded because the sheet rests against the bottom edge of the
    // screen.
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    val containerColor = MaterialTheme.colorScheme.gray06

    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        scrimColor = MaterialTheme.colorScheme.modalBackground,
        // The title area replaces the default drag handle
        dragHandle = {},
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(),
        ) {
            QcTitleBottomSheet(
                title = title,
                titleColor = titleColor,
                titleFontWeight = titleFontWeight,
                titleFontSize = titleFontSize,
                content = { content() },
            )
            // Reserves the navigation bar's height below the content so the last items are not
            // drawn under the system bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * Hides the BottomSheet by animating its state to hidden and invoking the onDismissRequest
 * callback when the sheet is completely hidden.
 *
 * @param scope The CoroutineScope to launch the coroutine.
 * @param sheetState The state of the BottomSheet.
 * @param onDismissRequest The callback to invoke when the sheet is dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideBottomSheet(scope: CoroutineScope, sheetState: SheetState, onDismissRequest: () -> Unit) {
    // Hiding first and dismissing in the completion handler lets the sheet animate out before the
    // caller stops composing it.
    scope
        .launch { sheetState.hide() }
        .invokeOnCompletion {
            // The completion handler also runs when the hide coroutine is cancelled or fails, so
            // the dismiss callback fires only if the sheet really ended up hidden.
            if (!sheetState.isVisible) {
                onDismissRequest()
            }
        }
}

/**
 * Displays a modal bottom sheet with a "Show Bottom Sheet" button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(name = "LightMode", showBackground = true)
@Composable
fun QcBottomSheetPreview() {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // The flag decides whether the sheet is in composition at all, so it starts false and the
    // sheet first appears on the button press.
    var showBottomSheet by remember { mutableStateOf(false) }
    QcPreview {
        QcButton(text = "Show Bottom Sheet", onClick = { showBottomSheet = true })
        // The sheet is composed only while this flag is true; a swipe or scrim tap reaches
        // onDismissRequest, and the close button goes through hideBottomSheet, and both paths
        // reset it.
        if (showBottomSheet) {
            QcModalBottomSheet(
                title = "Modal Bottom Sheet",
                sheetState = sheetState,
                onDismissRequest = { showBottomSheet = false },
                content = {
                    QcText(
                        text = "Modal Bottom Sheet Content",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    QcButton(
                        text = "Close Bottom Sheet",
                        onClick = { hideBottomSheet(scope, sheetState) { showBottomSheet = false } },
                    )
                },
            )
        }
    }
}

/**
 * Preview function for QcBottomSheet in dark mode.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(name = "DarkMode", showBackground = true)
@Composable
fun QcBottomSheetPreviewDarkMode() {
    // Reuses the light preview unchanged, so the only difference between the two previews is the
    // overridden dark mode value.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcBottomSheetPreview()
    }
}
