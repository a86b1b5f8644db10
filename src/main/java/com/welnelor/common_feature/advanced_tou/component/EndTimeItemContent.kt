/*
 * Renders a bordered card in a lazy list for picking an end time. A clickable header shows the
 * label, the chosen time as HH:MM and an arrow, and tapping it flips endTimeClick in the shared UI
 * state. While that flag is set, PickerSection animates into view and reports picks through
 * onSelectEndTime. The caller owns endTime, so the header only shows what it is given.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qError
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * isPickerInScroll is passed straight through to PickerSection; this composable never reads it.
 */
@Composable
internal fun LazyItemScope.EndTimeItemContent(
    isOverlapped: Boolean,
    operationUiState: MutableState<AddOperationUIState>,
    endTime: Pair<Int, Int>?,
    startTime: Pair<Int, Int>?,
    onSelectEndTime: (Pair<Int, Int>) -> Unit,
    isPickerInScroll: MutableState<Boolean>,
) {
    // The border switches to the error colour while isOverlapped is true, and it covers both the
    // header and the open picker.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundBorder(
                if (isOverlapped) MaterialTheme.colorScheme.qError else MaterialTheme.colorScheme.gray25
            )
    ) {
        /*END TIME TEXT*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .noRippleClickable {
                    // Toggles the end time selector open or closed
                    operationUiState.value = operationUiState.value.copy(
                        endTimeClick = !operationUiState.value.endTimeClick
                    )
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                QcText(
                    text = stringResource(id = R.string.end_time),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.gray71
                )

                // No time row or spacer is drawn until an end time exists, so the header shrinks
                // to the label alone.
                if (endTime != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Each part is zero-padded to two digits, so (9, 5) shows as 09:05;
                    // String.format uses the default locale.
                    QcText(
                        text = "${String.format("%02d", endTime.first)}:${
                            String.format(
                                "%02d",
                                endTime.second
                            )
                        }",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray71
                    )
                }
            }

            // The arrow turns 180 degrees while the selector is open, reading the same flag the
            // click handler flips.
            QcImage(
                QcImages.ArrowDown,
                Modifier.rotate(if (operationUiState.value.endTimeClick) 180f else 0f),
                ImageSize.SIZE_20
            )
        }
        /*END TIME SELECTOR*/
        AnimatedVisibility(
            visible = operationUiState.value.endTimeClick
        ) {
            // The picker receives both startTime and the current endTime; how startTime limits the
            // choices is decided inside PickerSection.
            PickerSection(startTime, endTime, onSelectEndTime, isPickerInScroll)
        }
    }
    // This spacer sits outside the bordered Column, so it separates this card from the next list
    // item rather than padding inside the border.
    Spacer(modifier = Modifier.height(16.dp))
}
