/*
 * Draws a horizontally scrolling row of chip-style tabs tied to a PagerState, with a fixed arrow
 * button at the end, and previews it in light and dark mode. Each chip reads the pager's current
 * page to show whether it is selected. Tapping a chip launches an animated page scroll in the
 * caller's coroutine scope, so the tabs and any pager sharing that state stay in step. The caller
 * owns both the state and the scope.
 */
package com.welnelor.designlibrary.component.tab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.selection.chip.QcChip
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.gray06
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.util.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QcScrollableTabs(
    pagerState: PagerState,
    scope: CoroutineScope,
    tabs: List<String>,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
) {
    // With no tabs, nothing is drawn at all, not even the arrow button.
    if (tabs.isEmpty()) return
    // The padding comes before height, so 48dp is the content height and the row is 64dp tall
    // overall; the background sits before the padding and fills all 64dp.
    Row(
        modifier.background(MaterialTheme.colorScheme.gray06)
            .padding(vertical = 8.dp, horizontal = 0.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the tab row all the width left after the 48dp button box. The indicator
        // and divider are empty, so only the chip's own selected look marks the current tab.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.weight(1f),
            containerColor = MaterialTheme.colorScheme.gray06,
            contentColor = MaterialTheme.colorScheme.gray06,
            edgePadding = 16.dp,
            indicator = { },
            divider = { },
        ) {
            // A spacer follows every tab but the last. With six tabs, 8dp gaps follow indices 0
            // through 4, so gaps fall only between chips.
            tabs.forEachIndexed { index, title ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Selection compares against currentPage, so the highlight also follows page
                    // changes that come from outside this row. animateScrollToPage suspends, which
                    // is why it runs in the given scope.
                    QcChip(
                        text = title,
                        selected = pagerState.currentPage == index,
                        minWidth = 90.dp,
                        onChipSelected = { // 클릭한 탭으로 이동
                            scope.launch { pagerState.animateScrollToPage(index) }
                        })
                    if (index != tabs.size - 1) {
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }

        // The clickable comes before the end padding, so the full 48dp box takes taps, while the
        // icon centers in the remaining 36dp width.
        Box(
            modifier = Modifier
                .size(48.dp)
                .noRippleClickable { onButtonClick() }
                .padding(end = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            QcImage(image = QcImages.ArrowDown, size = ImageSize.SIZE_20, colorFilter = MaterialTheme.colorScheme.gray33)
        }
    }
}

@Preview
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QcScrollableTabsPreview() {
    val tabs = listOf("Tab 0", "Tab 1", "Tab 2", "Tab 3", "Tab 4", "Tab 5")
    val scope: CoroutineScope = rememberCoroutineScope()
    // The page count comes from tabs.size, so each tab index is a valid page.
    val pagerState: PagerState = rememberPagerState { tabs.size }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        QcScrollableTabs(
            pagerState = pagerState,
            scope = scope,
            tabs = tabs,
            onButtonClick = {},
        )

        // With user scrolling off, pages change only through the chips.
        HorizontalPager(state = pagerState, userScrollEnabled = false) {
        }
    }
}

@Preview
@Composable
fun QcScrollableTabsPreviewDarkMode() {
    // Renders the same preview with LocalDesignDarkMode set to true.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcScrollableTabsPreview()
    }
}
