/*
 * Draws one lazy-list item as a bordered card whose header row shows the start time and, when
 * tapped, opens a wheel picker below it. Whether the picker is open is read from and written to
 * the shared operationUiState, so other sheet components holding the same state see the change.
 * The time itself belongs to the caller: it comes in as startTime and picker choices go out
 * through onSelectStartTime.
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
 * operationUiState is written here when the header is tapped, while isPickerInScroll is only
 * passed on to WheelPickerContent.
 */
@Composable
internal fun LazyItemScope.OperationBottomSheetItemContent(
    isOverlapped: Boolean,
    operationUiState: MutableState<AddOperationUIState>,
    startTime: Pair<Int, Int>?,
    onSelectStartTime: (Pair<Int, Int>) -> Unit,
    isPickerInScroll: MutableState<Boolean>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundBorder(
                color = if (isOverlapped) {
                    // The error-colour border is used only when the caller passes isOverlapped as
                    // true.
                    MaterialTheme.colorScheme.qError
                } else {
                    MaterialTheme.colorScheme.gray25
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole padded header row is the tap target, and it shows no ripple when pressed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .noRippleClickable(
                    onClick = {
                        // Toggles the start time picker and collapses the others
                        operationUiState.value = operationUiState.value.copy(
                            !operationUiState.value.startTimeClick, false, false, false,
                        )
                    },
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                QcText(
                    text = stringResource(com.welnelor.common_feature.R.string.start_time),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = MaterialTheme.colorScheme.gray71,
                )
                // With no start time chosen yet, only the label shows and the 4.dp gap is skipped
                // as well.
                startTime?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Hours and minutes are zero-padded, so the pair (9, 5) shows as 09:05.
                    QcText(
                        text = "${String.format("%02d", it.first)}:${String.format("%02d", it.second)}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                }
            }
            // The arrow turns 180 degrees to point up while the picker is open, and points down
            // when it is closed.
            QcImage(
                image = QcImages.ArrowDown,
                modifier = Modifier
                    .rotate(if (operationUiState.value.startTimeClick) 180f else 0f),
                size = ImageSize.SIZE_20,
            )
        }
        // The picker is shown only while startTimeClick is true, and it animates in and out as the
        // header flips that flag.
        AnimatedVisibility(visible = operationUiState.value.startTimeClick) {
            WheelPickerContent(
                startTime = startTime,
                onSelectStartTime = onSelectStartTime,
                isPickerInScroll = isPickerInScroll,
            )
        }
    }
    // This spacer sits outside the card, so it leaves a 16.dp gap below each item in the list.
    Spacer(modifier = Modifier.height(16.dp))
}
