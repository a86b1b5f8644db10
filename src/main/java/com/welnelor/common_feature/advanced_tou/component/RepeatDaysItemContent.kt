/*
 * Renders the collapsible repeat-days card of an operation form. A header row flips repeatClick in
 * the shared UI state and shows a summary of any chosen days, and an animated panel holds the day
 * options. Both the header and the panel read operationUiState, so one tap updates the arrow
 * rotation and the panel visibility together. Selection changes go out through onSelectRepeatDays.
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
import com.welnelor.common_feature.advanced_tou.util.helper.Helper
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qError
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * The caller owns every state holder, and this composable writes only repeatClick.
 * selectedRepeatDays decides whether the summary appears, while repeatList supplies its text.
 */
@Composable
internal fun LazyItemScope.RepeatDaysItemContent(
    isOverlapped: Boolean,
    operationUiState: MutableState<AddOperationUIState>,
    selectedRepeatDays: List<Int>,
    repeatList: MutableState<List<RepeatDay>>,
    onSelectRepeatDays: (List<Int>) -> Unit
) {
    val colors = MaterialTheme.colorScheme
    
    // If this operation overlaps another, the card border turns to the error color; otherwise it
    // stays gray25.
    val background = if (isOverlapped) {
        MaterialTheme.colorScheme.qError
    } else {
        colors.gray25
    }
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundBorder(background)
    ) {
        // Vertical padding sits outside noRippleClickable and horizontal padding inside it. Taps
        // on the 16dp top and bottom strips do not toggle the panel, but taps on the side margins
        // do.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .noRippleClickable {
                    // copy keeps every other field, and assigning a new instance to value is what
                    // triggers recomposition.
                    operationUiState.value = operationUiState.value.copy(
                        repeatClick = !operationUiState.value.repeatClick
                    )
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                QcText(
                    text = stringResource(id = R.string.repeat),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = colors.gray71,
                )
                
                // With an empty selection, such as no days chosen, only the title shows, with no
                // spacer and no summary.
                if (selectedRepeatDays.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Uses the second element of the pair built from the current repeatList.
                    QcText(
                        text = Helper
                            .getRepeatDayStrFormat(repeatList.value)
                            .second,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        color = colors.gray71,
                    )
                }
            }
            
            // The arrow points up while the repeat options are expanded
            QcImage(
                image = QcImages.ArrowDown,
                modifier = Modifier
                    .rotate(
                        degrees = if (
                            operationUiState.value.repeatClick
                        ) 180f else 0f
                    ),
                size = ImageSize.SIZE_20
            )
        }
        
        // RepeatDayOptions is composed only while repeatClick is true, and it animates in and out
        // as the flag flips.
        AnimatedVisibility(visible = operationUiState.value.repeatClick) {
            RepeatDayOptions(
                onSelectRepeatDays = onSelectRepeatDays,
                repeatList = repeatList
            )
        }
    }
    // Leaves 16dp before the next lazy item, outside the bordered Column.
    Spacer(
        modifier = Modifier.height(16.dp)
    )
}
