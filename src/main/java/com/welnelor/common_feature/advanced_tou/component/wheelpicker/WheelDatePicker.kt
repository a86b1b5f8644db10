/*
 * Offers a public date wheel that hands its settings to DefaultWheelDatePicker and turns each
 * SnappedDate it reports into plain callbacks. On every snap the caller gets the LocalDate first
 * and the disabled flag second.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.theme.qPrimary

import java.time.LocalDate

@Composable
fun WheelDatePicker(
    modifier: Modifier = Modifier,
    disableDates:List<Pair<LocalDate,LocalDate>> = emptyList(),
    lineColor:Color = MaterialTheme.colorScheme.qPrimary,
    startDate:LocalDate = LocalDate.now(),
    minDate: LocalDate = LocalDate.MIN,
    maxDate: LocalDate = LocalDate.MAX,
    size:DpSize = DpSize(256.dp,156.dp),
    rowCount:Int = 3,
    onCheckDisable: (Boolean) -> Unit = {},
    isScrolling: (Boolean) -> Unit,
    onSnappedDate:(LocalDate) -> Unit = {},

){
    // onCheckDisable is not passed to the inner picker and is reached only through this snap
    // lambda.
    DefaultWheelDatePicker(
        modifier = modifier,
        disableDates = disableDates,
        lineColor = lineColor,
        startDate = startDate,
        minDate = minDate,
        maxDate = maxDate,
        size = size,
        rowCount = rowCount,
        isScrolling = isScrolling,
        onSnappedDate = { snappedDate ->
            onSnappedDate(snappedDate.snappedLocalDate)
            onCheckDisable(snappedDate.isDisable)
            snappedDate.snappedIndex
        },
    )
}
