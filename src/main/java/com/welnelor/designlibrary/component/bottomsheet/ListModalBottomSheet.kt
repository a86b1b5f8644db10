/*
 * Shows a half-height modal bottom sheet with a radio list of strings and a confirm button, built
 * on QcModalBottomSheet. The chosen row is held in saveable local state seeded from selectedIndex,
 * and radio taps change only that state. Pressing the button passes the coroutine scope, sheet
 * state and onDismissRequest to hideBottomSheet, then reports the held index through
 * onButtonClick. Two previews open the sheet with a three-item and a seven-item list, and a
 * dark-mode preview wraps the same content with LocalDesignDarkMode set to true.
 */
package com.welnelor.designlibrary.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.selection.radio.QcRadioListButtonGroup
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray71

/**
 * rememberSaveable has no key here, so selectedIndex is read only when the sheet first enters
 * composition. A later change to selectedIndex does not move the radio selection while the sheet
 * stays shown.
 */
@Composable
fun QcListModalBottomSheet(
    title: String,
    itemList: List<String>,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    buttonText: String = "Select",
    onButtonClick: (Int) -> Unit,
    titleColor: Color = MaterialTheme.colorScheme.gray71,
    titleFontWeight: FontWeight = FontWeight.Medium,
    titleFontSize: TextUnit = 16.sp,
    onDismissRequest: () -> Unit
) {
    // Selection is kept locally and only reported when the button is pressed
    var selectedRadioIndex by rememberSaveable { mutableIntStateOf(selectedIndex) }

    // hideBottomSheet needs this scope. It is remembered across recompositions and is cancelled
    // when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // The caller's modifier comes first, and full width and half the available height are added
    // after it. The list and button share that half height.
    QcModalBottomSheet(
        title = title,
        sheetState = sheetState,
        modifier = modifier.fillMaxWidth().fillMaxHeight(0.5f),
        titleColor = titleColor,
        titleFontWeight = titleFontWeight,
        titleFontSize = titleFontSize,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list whatever height is left after the spacer, button and inset
            // spacer. A long list, such as the seven-item preview, shrinks to fit rather than
            // pushing the button out of the sheet.
            QcRadioListButtonGroup(
                itemList = itemList,
                modifier = Modifier.weight(1f),
                selectedRadioIndex = selectedRadioIndex
            ) {
                selectedRadioIndex = it
            }
            Spacer(Modifier.height(16.dp))
            QcButton(buttonText, Modifier.fillMaxWidth()) {
                // The hide call comes first, and the callback then receives the index held
                // locally, not the selectedIndex parameter.
                hideBottomSheet(scope, sheetState, onDismissRequest)
                onButtonClick(selectedRadioIndex)
            }
            // Its height equals the navigation bar inset, which lifts the button above the system
            // navigation bar.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

@Composable
fun QcListModalBottomSheetPreview() {
    // Both preview sheets share this one sheet state.
    val sheetState = rememberModalBottomSheetState()
    var showSmallBottomSheet by remember { mutableStateOf(false) }
    val smallList = listOf("A", "B", "C")
    var selectedSmallIndex by remember { mutableIntStateOf(0) }
    var showLargeBottomSheet by remember { mutableStateOf(false) }
    val largeList = listOf("A", "B", "C", "D", "E", "F", "G")
    var selectedLargeIndex by remember { mutableIntStateOf(0) }

    QcPreview {
        // getOrNull keeps the label from throwing on an index outside the list. Index 0 of
        // smallList gives "Show Bottom Sheet : A".
        QcButton("Show Bottom Sheet : ${smallList.getOrNull(selectedSmallIndex)}", Modifier.fillMaxWidth()) {
            showSmallBottomSheet = true
        }

        QcButton("Show Bottom Sheet : ${largeList.getOrNull(selectedLargeIndex)}", Modifier.fillMaxWidth()) {
            showLargeBottomSheet = true
        }

        // The sheet is composed only while this flag is true, and onDismissRequest clears it.
        // Reopening composes a fresh sheet, so its radio selection is seeded again from
        // selectedSmallIndex.
        if(showSmallBottomSheet){
            QcListModalBottomSheet(
                title = "Modal Bottom Sheet",
                itemList = smallList,
                sheetState = sheetState,
                selectedIndex = selectedSmallIndex,
                onButtonClick = { selectedSmallIndex = it },
                onDismissRequest = { showSmallBottomSheet = false }
            )
        }

        if(showLargeBottomSheet){
            QcListModalBottomSheet(
                title = "Modal Bottom Sheet",
                itemList = largeList,
                sheetState = sheetState,
                selectedIndex = selectedLargeIndex,
                onButtonClick = { selectedLargeIndex = it },
                onDismissRequest = { showLargeBottomSheet = false }
            )
        }
    }
}

@Composable
fun QcListModalBottomSheetPreviewDarkMode() {
    // Turns on dark mode for the library theme, then renders the light preview unchanged.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcListModalBottomSheetPreview()
    }
}
