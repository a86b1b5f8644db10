/*
 * Wraps Material 3's BottomSheetScaffold in a design-library component. Callers supply the
 * scaffold state, the sheet body and the main body. The wrapper sets the sheet's shape, colors,
 * drag handle, swipe behavior and peek height. Both the sheet and the main area take the theme's
 * qBackground color, so the two surfaces match. Two previews render it with placeholder text, one
 * with the dark-mode composition local set to true.
 */
package com.welnelor.designlibrary.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qBackground
import androidx.compose.material3.Text

/**
 * The caller owns bottomSheetScaffoldState and should create it with
 * rememberBottomSheetScaffoldState so the sheet position survives recomposition. sheetMinHeight
 * becomes the peek height, the part of the sheet visible when partially expanded, 360 dp by
 * default.
 */
@Composable
fun QcBottomSheetScaffold(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    modifier: Modifier = Modifier,
    sheetMinHeight: Dp = 360.dp,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    val sheetContentCornerRadius = 12.dp
    // Only the top corners are rounded because the sheet is anchored to the bottom of the screen.
    val sheetShape = RoundedCornerShape(
        topStart = sheetContentCornerRadius,
        topEnd = sheetContentCornerRadius
    )
    val bottomContainerColor: Color = MaterialTheme.colorScheme.qBackground
    // contentColorFor returns the scheme's paired content color for a known scheme color, or else
    // the current LocalContentColor.
    val bottomContainerTextColor: Color = contentColorFor(bottomContainerColor)
    // With swiping enabled, the user can drag the sheet between its peek height and expanded
    // position through the default drag handle.
    BottomSheetScaffold(
        sheetContent = { sheetContent() },
        modifier = modifier,
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = sheetMinHeight,
        sheetShape = sheetShape,
        sheetContainerColor = bottomContainerColor,
        sheetContentColor = bottomContainerTextColor,
        sheetDragHandle = { BottomSheetDefaults.DragHandle() },
        sheetSwipeEnabled = true,
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.qBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun QcBottomSheetScaffoldPreview() {
    QcBottomSheetScaffold(
        bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
        sheetContent = {
            Sample1BottomSheetContent()
        },
        content = {
            Sample1MainContent()
        }
    )
}

@Preview
@Composable
fun QcBottomSheetScaffoldPreviewDarkMode() {
    // Sets the design library's dark-mode flag so theme values that read it render their dark
    // variants in this preview.
    CompositionLocalProvider(
        LocalDesignDarkMode provides true
    ) {
        QcBottomSheetScaffold(
            bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
            sheetContent = {
                Sample1BottomSheetContent()
            },
            content = {
                Sample1MainContent()
            }
        )
    }

}

@Composable
private fun Sample1BottomSheetContent() {
    Text(text = "Bottom sheet content")
}

@Composable
private fun Sample1MainContent() {
    Text(text = "Main content")
}
