// Stand-in for commandiron WheelPickerCompose's WheelTextPicker and WheelPicker (com.commandiron:
// WheelPickerCompose; not served by Maven Central), which the in-tree copy of the picker in this
// package calls but lacks: a snapping column of texts with `count` rows shown, the middle one selected.
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Shows [texts] as a wheel of [count] visible rows. When a scroll ends, [onSnappedIndex] gets the
 * index of the middle row; a non-null result is the index the wheel is moved to instead.
 */
@Composable
fun WheelTextPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    size: DpSize = DpSize(128.dp, 128.dp),
    texts: List<String>,
    count: Int = 3,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedIndex: (snappedIndex: Int) -> Int? = { null },
    isScrolling: (Boolean) -> Unit = {},
) {
    WheelPicker(
        modifier = modifier,
        startIndex = startIndex,
        count = texts.size,
        rowCount = count,
        size = size,
        selectorProperties = selectorProperties,
        onScrollFinished = onSnappedIndex,
        isScrolling = isScrolling,
    ) { index ->
        Text(text = texts[index], style = style, color = color, maxLines = 1)
    }
}

@Composable
internal fun WheelPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    count: Int,
    rowCount: Int,
    size: DpSize = DpSize(128.dp, 128.dp),
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
    isScrolling: (Boolean) -> Unit = {},
    content: @Composable (index: Int) -> Unit,
) {
    val listState = rememberLazyListState(startIndex)
    val flingBehavior = rememberSnapFlingBehavior(listState)
    val scrolling = listState.isScrollInProgress
    val snappedIndex by remember { derivedStateOf { snappedItemIndex(listState) } }
    val rowHeight = size.height / rowCount

    LaunchedEffect(scrolling, count) {
        isScrolling(scrolling)
        if (!scrolling && count > 0) {
            onScrollFinished(snappedItemIndex(listState) ?: startIndex)?.let { listState.scrollToItem(it) }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (selectorProperties.enabled().value) {
            Surface(
                modifier = Modifier.size(size.width, rowHeight),
                shape = selectorProperties.shape().value,
                color = selectorProperties.color().value,
                border = selectorProperties.border().value,
            ) {}
        }
        LazyColumn(
            modifier = Modifier.height(size.height).width(size.width),
            state = listState,
            contentPadding = PaddingValues(vertical = rowHeight * ((rowCount - 1) / 2)),
            flingBehavior = flingBehavior,
        ) {
            items(count) { index ->
                // Rows away from the middle fade out.
                val distance = abs(index - (snappedIndex ?: startIndex))
                Box(
                    modifier = Modifier
                        .height(rowHeight)
                        .width(size.width)
                        .alpha(if (distance == 0) 1f else (0.6f / distance).coerceAtLeast(0.2f)),
                    contentAlignment = Alignment.Center,
                ) {
                    content(index)
                }
            }
        }
    }
}

/** The index of the row whose centre is nearest the middle of the list, or null if none is shown. */
private fun snappedItemIndex(listState: LazyListState): Int? {
    val info = listState.layoutInfo
    val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
    return info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - center) }?.index
}
