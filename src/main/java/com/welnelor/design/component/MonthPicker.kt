/*
 * Draws a year-by-year month selector: MonthPicker holds a horizontal pager with one page per year
 * from startYear to lastYear, and a header whose chevrons step the pager and whose title shows the
 * current page's year. Each page builds a MonthGrid of four rows of three MonthItem cells. A grid
 * marks the selected month only on the selected year's page, and disables months before startMonth
 * on the first page and after lastMonth on the last. Months travel as Month enum ordinals, and a
 * tap reports a (year, ordinal) pair through onSelect; the caller must pass the new values back as
 * selectedYear and selectedMonth for the highlight to move.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * The selection itself is not stored here, so nothing changes visually on a tap until the caller
 * recomposes with new selectedYear and selectedMonth; the only state kept is the visible year page
 * in pagerState.
 */
@Composable
fun MonthPicker(
    selectedYear: Int,
    selectedMonth: Int,
    startYear: Int,
    startMonth: Int,
    lastYear: Int,
    lastMonth: Int,
    onSelect: (Pair<Int, Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed because animateScrollToPage is a suspend function and the click handlers are plain
    // callbacks.
    val scope = rememberCoroutineScope()

    // The range of years is inclusive, one page each: startYear 2020 and lastYear 2024 give 5
    // pages.
    val pageCount = lastYear - startYear + 1
    // The page index is the year's offset from startYear, so selectedYear 2022 with startYear 2020
    // opens on page 2.
    val pagerState = rememberPagerState(initialPage = selectedYear - startYear, pageCount = { pageCount })

    // Wrapping the pager read in derivedStateOf makes the title recompose only when the current
    // page index changes, not on every scroll offset update.
    val currentYear = remember { derivedStateOf { pagerState.currentPage + startYear } }

    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = {
                    scope.launch {
                        // This is false on page 0, so tapping the left chevron on the first year
                        // does nothing instead of targeting page -1.
                        if (pagerState.canScrollBackward) {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
                modifier = Modifier.size(40.dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.ChevronLeft,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.gray85,
                        modifier = Modifier.size(20.dp),
                    )
                },
            )
            // Weight gives the year label all the width left between the two 40dp buttons.
            QTextView(
                text = currentYear.value.toString(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f),
            )
            IconButton(
                onClick = {
                    scope.launch {
                        // This is false on the last page, so the right chevron stops at lastYear.
                        if (pagerState.canScrollForward) {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier.size(40.dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.gray85,
                        modifier = Modifier.size(20.dp),
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Each page maps back to its year by adding startYear, the inverse of the initialPage
        // calculation.
        HorizontalPager(state = pagerState) { page ->
            val pageYear = page + startYear
            // If startYear equals lastYear, both flags are true on the single page, so both month
            // limits apply to it.
            val isLastYear = lastYear == pageYear
            val isStartYear = startYear == pageYear
            val isYearSelected = pageYear == selectedYear

            // The year sent with a tap comes from currentYear, which is the pager's current page
            // at the moment of the tap, not from this page's pageYear.
            MonthGrid(
                isStartYear = isStartYear,
                startMonthValue = startMonth,
                isLastYear = isLastYear,
                lastMonthValue = lastMonth,
                isYearSelected = isYearSelected,
                selectedMonthValue = selectedMonth,
                onSelect = { month: Int -> onSelect(Pair(currentYear.value, month)) },
            )
        }
    }
}

/**
 * startMonthValue and lastMonthValue are inclusive bounds on Month ordinals; for example,
 * startMonthValue 2 disables ordinals 0 and 1 on the start-year page only.
 */
@Composable
fun MonthGrid(
    isStartYear: Boolean,
    startMonthValue: Int,
    isLastYear: Boolean,
    lastMonthValue: Int,
    isYearSelected: Boolean,
    selectedMonthValue: Int,
    onSelect: (Int) -> Unit,
) {
    // Month.values() is indexed directly, so selectedMonthValue must be a valid ordinal on every
    // page, even one that is not the selected year, or the lookup throws.
    val month = Month.values()[selectedMonthValue]

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The four rows differ only in their three months; every cell computes the selected
            // and disabled flags the same way.
            listOf(Month.Jan, Month.Feb, Month.Mar).forEach {
                // Keying remember on onSelect and the month keeps one callback instance per cell
                // until onSelect changes, so MonthItem is not handed a fresh lambda on each
                // recomposition.
                MonthItem(
                    text = it.name,
                    isSelected = isYearSelected && it == month,
                    isNotSelectable = (isLastYear && it.ordinal > lastMonthValue) ||
                        (isStartYear && it.ordinal < startMonthValue),
                    onMonthItemSelect = remember(onSelect, it) {
                        { onSelect(it.ordinal) }
                    },
                    modifier = Modifier.weight(1F),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            listOf(Month.Apr, Month.May, Month.Jun).forEach {
                MonthItem(
                    text = it.name,
                    isSelected = isYearSelected && it == month,
                    isNotSelectable = (isLastYear && it.ordinal > lastMonthValue) ||
                        (isStartYear && it.ordinal < startMonthValue),
                    onMonthItemSelect = remember(onSelect, it) {
                        { onSelect(it.ordinal) }
                    },
                    modifier = Modifier.weight(1F),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            listOf(Month.Jul, Month.Aug, Month.Sep).forEach {
                MonthItem(
                    text = it.name,
                    isSelected = isYearSelected && it == month,
                    isNotSelectable = (isLastYear && it.ordinal > lastMonthValue) ||
                        (isStartYear && it.ordinal < startMonthValue),
                    onMonthItemSelect = remember(onSelect, it) {
                        { onSelect(it.ordinal) }
                    },
                    modifier = Modifier.weight(1F),
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // This is the last row, and it follows the same flag rules as the first.
            listOf(Month.Oct, Month.Nov, Month.Dec).forEach {
                MonthItem(
                    text = it.name,
                    isSelected = isYearSelected && it == month,
                    isNotSelectable = (isLastYear && it.ordinal > lastMonthValue) ||
                        (isStartYear && it.ordinal < startMonthValue),
                    onMonthItemSelect = remember(onSelect, it) {
                        { onSelect(it.ordinal) }
                    },
                    modifier = Modifier.weight(1F),
                )
            }
        }
    }
}

/**
 * isSelected takes priority over isNotSelectable for the text color, but the click stays disabled
 * whenever isNotSelectable is true.
 */
@Composable
fun MonthItem(
    text: String,
    isSelected: Boolean,
    isNotSelectable: Boolean,
    onMonthItemSelect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before background and clickable, so both the fill and the press ripple take
    // the pill shape.
    val shapedModifier = modifier
        .fillMaxWidth()
        .height(36.dp)
        .clip(CircleShape)
    // Only the selected item gets a background
    val backgroundModifier = if (isSelected) {
        shapedModifier.background(MaterialTheme.colorScheme.qPrimary)
    } else {
        shapedModifier
    }
    val textColor = when {
        isSelected -> MaterialTheme.colorScheme.gray17
        // Disabled months are dimmed by halving the alpha of gray33.
        isNotSelectable -> MaterialTheme.colorScheme.gray33.copy(alpha = 0.5F)
        else -> MaterialTheme.colorScheme.gray71
    }

    // When enabled is false, clickable ignores taps, so out-of-range months never reach
    // onMonthItemSelect.
    Box(
        modifier = backgroundModifier
            .clickable(enabled = !isNotSelectable, onClick = { onMonthItemSelect() }),
        contentAlignment = Alignment.Center,
    ) {
        QTextView(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = textColor,
        )
    }
}

/**
 * Shows a standalone grid on top, where ordinals below 2 are disabled and nothing is highlighted,
 * and a full picker beneath it.
 */
@Preview
@Composable
fun MonthPickerPreview() {
    Column(modifier = Modifier.fillMaxSize()) {
        MonthGrid(
            isStartYear = true,
            startMonthValue = 2,
            isLastYear = false,
            lastMonthValue = 10,
            isYearSelected = false,
            selectedMonthValue = 2,
            onSelect = {},
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The positional arguments select 2022 ordinal 8 within a range from 2020 ordinal 4 to
        // 2024 ordinal 1, so the pager has 5 year pages and opens on page 2.
        MonthPicker(2022, 8, 2020, 4, 2024, 1, onSelect = {})
    }
}
