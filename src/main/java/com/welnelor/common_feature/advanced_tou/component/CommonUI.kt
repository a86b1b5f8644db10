/*
 * Shared Compose pieces for the feature: two plain modal bottom sheets, an empty-state
 * placeholder, an info banner and a date-picker bottom sheet. Every sheet here opens fully
 * expanded and passes the dismiss request to the caller's onDismissClick. The date-picker sheet
 * keeps three remembered values: a scrolling flag, a select-button flag and the last snapped date.
 * Only the wheel picker's callbacks write them. The sheet's confirmValueChange reads the scrolling
 * flag, and the select button reads the other two.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.WheelDatePicker
import com.welnelor.designlibrary.component.bottomsheet.QcModalBottomSheet
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.button.QcButtonType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray44Trans
import java.time.LocalDate

@ExperimentalMaterial3Api
@Composable
fun SetDefaultBottomSheetModel(
    title: String,
    content: @Composable () -> Unit,
    onDismissClick: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet go straight to full height with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    QcModalBottomSheet(
        title = title,
        sheetState = sheetState,
        onDismissRequest = { onDismissClick() }
    ) {
        // The caller's content is placed as the whole sheet body, so the caller owns its layout
        // and padding.
        content()
    }
}

@ExperimentalMaterial3Api
@Composable
fun ShowInfoBottomSheet(
    title: String,
    message: String,
    onDismissClick: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    QcModalBottomSheet(
        title = title,
        sheetState = sheetState, onDismissRequest = { onDismissClick() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            QcText(
                text = message,
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
fun EmptyContentView(
    modifier: Modifier,
    message: String
) {
    // The caller's modifier sets the area, and the icon and text are centered inside it both ways.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QcImage(
            image = QcImages.Empty,
            size = ImageSize.SIZE_24
        )
        Spacer(modifier = Modifier.height(10.dp))
        QcText(
            text = message,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            color = MaterialTheme.colorScheme.gray33
        )
    }
}

@ExperimentalMaterial3Api
@Composable
fun DatePickerBottomSheet(
    title: String,
    date: LocalDate?,
    disableDatesList: List<Pair<LocalDate, LocalDate>> = emptyList(),
    onDateSelect: (LocalDate) -> Unit,
    onDismissClick: () -> Unit
) {
    // The wheel picker's isScrolling callback sets this, and confirmValueChange reads it to stop
    // the sheet from hiding mid-scroll.
    var isScrolling by remember { mutableStateOf(false) }
    // Starts false, so the button is disabled until onCheckDisable reports that the current date
    // is not disabled.
    var enableSelectButton by remember { mutableStateOf(false) }
    // Stays null until the wheel first snaps, and the button click is ignored while it is null.
    var selectedDate by remember { mutableStateOf<LocalDate?>(null) }

    QcModalBottomSheet(
        title = title, sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = {
                if (isScrolling) {
                    // While the wheel is moving, every change except Hidden is accepted, so a
                    // downward fling on the wheel cannot close the sheet.
                    it != SheetValue.Hidden
                } else {
                    // When the wheel is idle, every change, including Hidden, is allowed.
                    true
                }
            }
        ), modifier = Modifier, onDismissRequest = onDismissClick
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.pointerInput(Unit) {
                // Swallow drag gestures so they don't reach the bottom sheet
                detectVerticalDragGestures { _, _ -> }
            }.pointerInput(Unit) {
                // Drags that start with a long press are also consumed, since the vertical
                // detector alone does not take them.
                detectDragGesturesAfterLongPress { _, _ -> }
            }
        ) {
            Column(
                modifier = Modifier
                    .padding(30.dp)
            ) {
                // disableDates is passed through unchanged as start and end date pairs, and this
                // sheet does not check them.
                WheelDatePicker(
                    disableDates = disableDatesList,
                    startDate = date ?: LocalDate.now(),
                    onCheckDisable = {
                        enableSelectButton = !it
                    },
                    isScrolling = { scrolling ->
                        if (scrolling) {
                            // Starting a scroll or snapping turns the button off. Only
                            // onCheckDisable(false) turns it back on, so a date counts as
                            // selectable only after the picker has checked it.
                            enableSelectButton = false
                        }
                        isScrolling = scrolling
                    },
                    onSnappedDate = {
                        selectedDate = it
                        enableSelectButton = false
                    }
                )
            }

            // The button's look follows enableSelectButton. The click handler below does not check
            // the flag itself.
            QcButton(
                text = stringResource(R.string.select_txt),
                type = if (enableSelectButton) QcButtonType.SOLID else QcButtonType.DISABLED,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The sheet stays open after a date is chosen, so closing it is left to the
                // caller's onDateSelect or onDismissClick.
                selectedDate?.apply {
                    onDateSelect(this)
                }
            }
        }
    }
}

@Composable
fun InfoHeaderView(
    modifier: Modifier,
    message: String
) {
    // The background is set before the padding, so the tint also covers the 16 dp inset around the
    // icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.gray44Trans)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        QcImage(
            image = QcImages.Info,
            size = ImageSize.SIZE_18
        )
        // The start padding keeps 8 dp between the icon and the message.
        QcText(
            text = message,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewInfoHeaderPreview() {
    // The preview shows the banner with a real string resource, so the preview needs the module's
    // resources.
    InfoHeaderView(
        modifier = Modifier,
        message = stringResource(id = R.string.add_schedule_header_msg)
    )
}
