/*
 * Builds the rows of the add/edit operation bottom sheet inside a lazy list: start time, end time,
 * repeat days, operation type and, when editing, a delete button. The class is itself a
 * LazyListScope function, so an instance can be passed where LazyColumn content is expected.
 * Invoking it adds five items in a fixed order. Plain values are captured at construction, so new
 * values need a new instance. The MutableState fields let rows write back shared UI state, picker
 * scroll state and dialog visibility without extra callbacks.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.R
import com.welnelor.common_feature.advanced_tou.time_table.AddOperationUIState
import com.welnelor.common_feature.advanced_tou.util.model.RepeatDay
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.majorError

/**
 * Holds every value and callback the rows need. operationUiState is shared by the four input rows,
 * and isPickerInScroll is shared by the two time rows.
 */
internal class OperationBottomSheetLazyColumnContent(
    private val isOverlapped: Boolean,
    private val operationUiState: MutableState<AddOperationUIState>,
    private val startTime: Pair<Int, Int>?,
    private val onSelectStartTime: (Pair<Int, Int>) -> Unit,
    private val isPickerInScroll: MutableState<Boolean>,
    private val endTime: Pair<Int, Int>?,
    private val onSelectEndTime: (Pair<Int, Int>) -> Unit,
    private val selectedRepeatDays: List<Int>,
    private val repeatList: MutableState<List<RepeatDay>>,
    private val onSelectRepeatDays: (List<Int>) -> Unit,
    private val operationTypeList: List<String>,
    private val selectedOperationTypeIndex: Int?,
    private val showOperationInfoDialog: MutableState<Boolean>,
    private val onSelectOperationType: (Int) -> Unit,
    private val isEditing: Boolean,
    private val showDeleteOperationDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Start-time row: it gets the overlap flag and reports the chosen time through
        // onSelectStartTime.
        lazyColumn.item {
            OperationBottomSheetItemContent(
                isOverlapped,
                operationUiState,
                startTime,
                onSelectStartTime,
                isPickerInScroll,
            )
        }
        lazyColumn.item {
            // The end-time row also receives startTime, so it can see the current start value
            // alongside its own endTime.
            EndTimeItemContent(
                isOverlapped,
                operationUiState,
                endTime,
                startTime,
                onSelectEndTime,
                isPickerInScroll,
            )
        }
        // Repeat-days row: it gets the selected day indices plus the repeatList state holding the
        // RepeatDay entries.
        lazyColumn.item {
            RepeatDaysItemContent(
                isOverlapped,
                operationUiState,
                selectedRepeatDays,
                repeatList,
                onSelectRepeatDays,
            )
        }
        // Unlike the three rows above, the operation-type row gets no overlap flag; it receives
        // the info-dialog visibility state instead.
        lazyColumn.item {
            OperationTypeItemContent(
                operationUiState,
                operationTypeList,
                selectedOperationTypeIndex,
                showOperationInfoDialog,
                onSelectOperationType,
            )
        }
        // This item is always added but renders nothing unless isEditing is true, so the list
        // holds five items either way.
        lazyColumn.item {
            if (isEditing) {
                Spacer(modifier = Modifier.height(32.dp))
                // remember keeps one handler instance across recompositions of this item. Clicking
                // only sets showDeleteOperationDialog to true, so the delete itself happens
                // elsewhere.
                val onClickDelete = remember { OperationContentDeleteClick(showDeleteOperationDialog) }
                // clip comes before clickable so the ripple stays inside the 12 dp rounded corners
                // that match the border.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .roundBorder(color = MaterialTheme.colorScheme.gray25, cornerRadius = 12.dp)
                        .clickable(onClick = onClickDelete),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    QcText(
                        text = stringResource(id = R.string.delete_txt),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.majorError,
                    )
                }
            }
        }
    }
}
