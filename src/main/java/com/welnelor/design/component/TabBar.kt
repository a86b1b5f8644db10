/*
 * Provides three tab bars that follow and drive a shared PagerState. The highlighted tab is always
 * read from pagerState.currentPage. A tap launches animateScrollToPage on the caller's scope, so
 * the highlight moves once the pager's current page changes. QTabBar shows chips in a scrollable
 * row with a trailing menu button. QLineTabBar and QLineScrollableTabBar show text tabs over a 1dp
 * underline indicator, in fixed-width and scrollable layouts.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gives the chip row weight(1f) so it takes the width left after the menu button, which keeps the
 * button pinned at the end however many tabs there are.
 */
@Composable
fun QTabBar(
    modifier: Modifier = Modifier,
    pagerState:PagerState,
    scope: CoroutineScope,
    tabs: List<String>,
    onButtonClick: () -> Unit
){

    Row(
        modifier
            .background(MaterialTheme.colorScheme.gray06)
            .padding(vertical = 8.dp)
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Indicator and divider are empty, so the only selection cue is each Chip's selected flag.
        // selectedTabIndex still lets ScrollableTabRow scroll the current chip into view.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.weight(1f),
            containerColor = MaterialTheme.colorScheme.gray06,
            contentColor = MaterialTheme.colorScheme.gray06,
            edgePadding = 16.dp,

            indicator = { },
            divider = { },

            tabs = {

                tabs.forEachIndexed { index, item ->

                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Marks exactly one chip as selected, the one whose index equals the
                        // pager's current page. minWidth is passed as a plain Int.
                        Chip(
                            text = item,
                            selected = pagerState.currentPage == index,
                            minWidth = 90,
                            onChipSelected = {
                                scope.launch {
                                    // animateScrollToPage is a suspend function, so it needs the
                                    // launched coroutine. The chip highlight follows only when
                                    // currentPage updates.
                                    pagerState.animateScrollToPage(index)
                                }
                            }
                        )


                        // gap between chips, none after the last one
                        if (index != tabs.lastIndex) {
                            // With three tabs this adds spacers after indices 0 and 1 only, giving
                            // 16dp of gaps in total.
                            Spacer(Modifier.width(8.dp))
                        }
                    }
                }
            })

        // Passes the click straight to the caller. The 12dp end padding keeps the icon off the
        // row's edge.
        IconButton(
            onClick = { onButtonClick() },
            modifier = Modifier
                .padding(end = 12.dp)
        ) {
            Icon(
                imageVector = Icons.Rounded.Menu,
                contentDescription = "menu",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

}



/**
 * Uses a non-scrolling TabRow, so all tabs share the available width. This suits a small, fixed
 * number of labels.
 */
@Composable
fun QLineTabBar(
    modifier: Modifier = Modifier,
    pagerState:PagerState,
    scope: CoroutineScope,
    tabs: List<String>
){
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
        ){
        // Declared before the TabRow, so it draws underneath it. Both are bottom-aligned, which
        // makes the 1dp indicator sit over this full-width line.
        Gray25Divider(Modifier.align(Alignment.BottomCenter), thickness = 1.dp)
        // The indicator indexes tabPositions by currentPage, so the tabs list must have an entry
        // for every page the pager can reach.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 16.dp),
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.background,

            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 1.dp,
                    color = MaterialTheme.colorScheme.qPrimary
                )
            },

            divider = {},

            tabs = {
                tabs.forEachIndexed { index, item ->
                    QTextView(
                        modifier = Modifier.clickable {
                            // clickable comes before padding in the chain, so the touch area
                            // includes the 16dp by 14dp padding around the text.
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        }.padding(horizontal = 16.dp, vertical = 14.dp),
                        text = item,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray33
                    )
                }
            })
    }

}


/**
 * Matches QLineTabBar but scrolls, sizes tabs by their text, and uses a white container with no
 * underlying divider line.
 */
@Composable
fun QLineScrollableTabBar(
    modifier: Modifier = Modifier,
    pagerState:PagerState,
    scope: CoroutineScope,
    tabs: List<String>
){
        // Passing currentPage as selectedTabIndex makes the row scroll to keep the active tab
        // visible after the pager moves.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.white,
            contentColor = MaterialTheme.colorScheme.white,
            edgePadding = 16.dp,

            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 1.dp,
                    color = MaterialTheme.colorScheme.qPrimary
                )
            },

            divider = {},

            tabs = {
                tabs.forEachIndexed { index, item ->
                    QTextView(
                        modifier = Modifier.clickable {
                            // Same tap path as the other bars: launch on the given scope, and the
                            // text colour updates once currentPage changes.
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        }.padding(horizontal = 16.dp, vertical = 14.dp),
                        text = item,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.qPrimary else MaterialTheme.colorScheme.gray33
                    )
                }
            })
}
