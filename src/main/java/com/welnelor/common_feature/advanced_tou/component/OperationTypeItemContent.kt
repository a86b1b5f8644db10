/*
 * Builds the operation type row of the add or edit operation sheet from a shared
 * AddOperationUIState, a list of type names and an optional selected index. The header row and the
 * expandable type list both read operationUiState.value.operationClick, so any write to that
 * MutableState recomposes the arrow rotation and the list visibility together. Selection never
 * changes here directly: the radio list passes the tapped index through ForwardOperationType to
 * onSelectOperationType, and the caller supplies the new selectedOperationTypeIndex.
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
import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.roundBorder
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.util.noRippleClickable

/**
 * Operation type row of the add/edit operation sheet. The header toggles operationClick and shows
 * the chosen type; the info icon opens the operation info sheet, and the type list below is shown
 * only while operationClick is true.
 */
@Composable
internal fun LazyItemScope.OperationTypeItemContent(
    operationUiState: MutableState<AddOperationUIState>,
    operationTypeList: List<String>,
    selectedOperationTypeIndex: Int?,
    showOperationInfoDialog: MutableState<Boolean>,
    onSelectOperationType: (Int) -> Unit,
) {
    // One bordered box holds both the header and the expandable list, so the open list stays
    // inside the same rounded outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .roundBorder(MaterialTheme.colorScheme.gray25)
    ) {
        // The modifier order sets the hit area: the vertical padding comes before the click
        // handler, so the 16 dp above and below lie outside the tap area, while the horizontal
        // padding comes after it and stays tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .noRippleClickable(ToggleOperationClick(operationUiState))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    QcText(
                        text = stringResource(id = R.string.operation),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                    // The icon has its own click handler nested inside the header's, so a tap on
                    // the icon opens the info dialog through showOperationInfoDialog instead of
                    // reaching the header.
                    QcImage(
                        image = QcImages.Info,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .noRippleClickable(ShowOperationInfoDialog(showOperationInfoDialog)),
                        size = ImageSize.SIZE_18,
                    )
                }
                // The chosen type shows only once one is selected.
                selectedOperationTypeIndex?.let { operationTypeList.getOrNull(it) }?.let {
                    // An index outside operationTypeList counts as no selection, so neither this
                    // spacer nor the text is drawn.
                    Spacer(modifier = Modifier.height(4.dp))
                    QcText(
                        text = it,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                }
            }

            // The arrow points up while the type list is open.
            QcImage(
                image = QcImages.ArrowDown,
                modifier = Modifier.rotate(if (operationUiState.value.operationClick) 180f else 0f),
                size = ImageSize.SIZE_20,
            )
        }

        // The list is composed only while operationClick is true. AnimatedVisibility animates it
        // in and out instead of cutting it off.
        AnimatedVisibility(visible = operationUiState.value.operationClick) {
            Column {
                // The divider separates the open list from the header inside the shared border.
                Gray25Divider(thickness = 1.dp)
                // With nothing selected yet, no radio button is checked.
                OperationList(
                    itemList = operationTypeList,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    selectedRadioIndex = selectedOperationTypeIndex ?: -1,
                    onSelectedItem = ForwardOperationType(onSelectOperationType),
                )
            }
        }
    }
    // The gap sits outside the bordered column and adds space below this lazy item.
    Spacer(modifier = Modifier.height(16.dp))
}
