/*
 * Draws a row of text tabs driven by a PagerState, with a thin indicator under the current page
 * and a full-width divider beneath. The selected tab is read from pagerState.currentPage on each
 * recomposition, so the text colors and the indicator follow the pager. Tapping a tab launches
 * animateScrollToPage in the caller's scope, which changes currentPage and redraws the row. Two
 * previews wire it to a three-page pager, one of them with the dark-mode local set to true.
 */
package com.welnelor.designlibrary.component.tab

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.Gray25Divider
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray07
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qPrimary

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * The tab list should have one entry per pager page, because the current page number is used
 * directly as a tab index.
 */
@Composable
fun QcLineTabs(
    pagerState: PagerState,
    scope: CoroutineScope,
    tabs: List<String>,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 16.sp,
    textFontType: FontWeight = FontWeight.Medium,
    textColor: Color = MaterialTheme.colorScheme.gray33,
    selectedTextColor: Color = MaterialTheme.colorScheme.qPrimary,
    containerColor: Color = MaterialTheme.colorScheme.gray07,
    indicatorColor: Color = MaterialTheme.colorScheme.qPrimary,
) {
    // An empty list draws nothing, so the indicator never reads a position from an empty tab list.
    if (tabs.isEmpty()) return
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.fillMaxWidth()
    ) {
        // The divider and the tab row both sit at the bottom of the Box, so the 1.dp divider spans
        // the full width under a row inset by 16.dp on each side.
        Gray25Divider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 1.dp
        )
        // TabRow's own divider is replaced by an empty lambda so only Gray25Divider shows. With
        // currentPage 1, both selectedTabIndex and the indicator offset pick the second tab.
        TabRow(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            containerColor = containerColor,
            contentColor = containerColor,
            selectedTabIndex = pagerState.currentPage,
            indicator = {
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(it[pagerState.currentPage]),
                    height = 1.dp,
                    color = indicatorColor
                )
            },
            divider = {},
            tabs = {
                tabs.forEachIndexed { index, item ->
                    val itemColor = if (pagerState.currentPage == index) {
                        selectedTextColor
                    } else {
                        textColor
                    }
                    // clickable comes before padding, so the tap area includes the 16.dp by 14.dp
                    // padding around the text.
                    QcText(
                        modifier = Modifier
                            .clickable {
                                // animateScrollToPage suspends, so it is launched in the passed
                                // scope, and the highlight updates as currentPage changes.
                                scope.launch { pagerState.animateScrollToPage(index) }
                            }
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                        text = item,
                        fontSize = textSize,
                        fontWeight = textFontType,
                        color = itemColor
                    )
                }
            }
        )
    }
}

@Preview
@Composable
fun QcLineTabsPreview() {
    val list = listOf("Tab 0", "Tab 1", "Tab 2")
    val coroutineScope = rememberCoroutineScope()
    // The page count is list.size, so every page has a matching tab.
    val pagerState = rememberPagerState { list.size }
    Column {
        QcLineTabs(
            pagerState = pagerState,
            scope = coroutineScope,
            tabs = list,
        )
        // The pager has no content and swiping is off. It attaches pagerState to a pager so tab
        // taps can scroll it.
        HorizontalPager(state = pagerState, userScrollEnabled = false) {}
    }
}

@Preview
@Composable
fun QcLineTabsPreviewDarkMode() {
    // This renders the same preview with the dark-mode local forced to true.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcLineTabsPreview()
    }
}
