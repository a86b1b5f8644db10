/*
 * Shows the notifications screen: a toolbar whose back button pops the root back stack, then a tab
 * bar above a horizontal pager. Both share one pager state, and both take their page count and
 * titles from NotificationTab.
 */
package com.welnelor.home.notification

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.QLineTabBar
import com.welnelor.design.component.QToolBar

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotificationScreen(
    navigation: RootNavigation = RootPreviewNavigation,
) {

    // The page count is the number of NotificationTab entries, so a new entry adds both a page and
    // a tab title.
    val pagerState = rememberPagerState {
        NotificationTab.values().size
    }
    // This scope is cancelled when the screen leaves composition, so work the tab bar launches
    // with it ends too.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.title_notifications),
                showBackButton = true,
                onBackClick = { navigation.popBackStack() }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            // Titles follow values() order, which is the order pages are numbered in, so the title
            // at index i labels page i.
            val titles = NotificationTab.values().map { stringResource(id = it.stringRes) }
            QLineTabBar(
                pagerState = pagerState,
                scope = scope,
                tabs = titles
            )
            // Sharing pagerState with the tab bar keeps the selected tab and the shown page in
            // step. With only two tabs, a beyond-viewport count of 2 keeps both pages composed.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 2,
                userScrollEnabled = true
            ) { page ->

            }
        }
    }
}
