/*
 * Shows a step-by-step guide screen: a heading, a swipeable pager with one page per entry of list
 * (step number, description text and icon), a row of indicator bars, and a button that opens an
 * app-store listing. The pagerState created at the top is shared by the pager and the indicator
 * row, so the highlighted bar follows whichever page is current. The button does nothing when
 * isDemo is true. Otherwise it calls openPlayStore, which tries the store app's own link scheme
 * first and falls back to a web address if no activity can handle that link.
 */
package com.welnelor.products.home_appliance

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.design.R
import com.welnelor.design.component.QButton
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray15
import com.welnelor.design.component.gray25
import com.welnelor.design.component.qPrimary
import com.welnelor.products.home_appliance.util.HomeApplianceGuide

@Composable
fun SmartThingsGuide(
    modifier: Modifier,
    isDemo: Boolean,
    list: List<HomeApplianceGuide>,
    context: Context
) {
    // The page count is a lambda, so it reads list.size again whenever the pager asks for it, and
    // a recomposition with a new list changes the number of pages. An empty list gives zero pages
    // and no indicator bars.
    val pagerState = rememberPagerState(pageCount = { list.size })

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        QTextView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .padding(bottom = 24.dp),
            text = stringResource(R.string.ha_txt_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        // The height fraction is taken from the height left over in the bottom-arranged column,
        // after horizontal padding is applied. Clip comes before background, so the gray fill
        // takes the 12 dp rounded corners.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .fillMaxHeight(0.7747748f)
                .clip(RoundedCornerShape(12.dp))
                .background(color = MaterialTheme.colorScheme.gray15)
        ) { page ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.qPrimary,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Pager pages are zero-based, but the badge is one-based, so page 0 shows
                        // "1" and page 2 shows "3".
                        QTextView(
                            text = (page + 1).toString(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            color = MaterialTheme.colorScheme.qPrimary
                        )
                    }
                    // getOrNull returns null instead of throwing when page is outside the list,
                    // for example if the list shrank while the pager still held a higher index. In
                    // that case the text falls back to HomeApplianceGuide.First's description.
                    QTextView(
                        text = stringResource(
                            list.getOrNull(page)?.descriptionRes
                                ?: HomeApplianceGuide.First.descriptionRes
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                }
                // The icon uses the same fallback to First when page is out of range. Its size is
                // fixed at 304 by 312 dp and does not follow the pager's measured size.
                QIcon(
                    icon = list.getOrNull(page)?.icon
                        ?: HomeApplianceGuide.First.icon,
                    modifier = Modifier.size(304.dp, 312.dp)
                )
            }
        }
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                16.dp,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one bar per list entry, and only the bar whose index equals
            // pagerState.currentPage gets qPrimary. With three entries and the second page current
            // (index 1), the middle bar is primary and the outer two are gray25.
            repeat(list.size) { index ->
                Box(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .width(12.dp)
                        .height(2.dp)
                        .clip(RoundedCornerShape(1.dp))
                        .background(
                            color = if (pagerState.currentPage == index)
                                MaterialTheme.colorScheme.qPrimary
                            else
                                MaterialTheme.colorScheme.gray25
                        )
                )
            }
        }
        // The bottom and horizontal padding are both outside the button, so its clickable area is
        // inset by 16 dp on each side.
        QButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.ha_btn_open),
            onClick = {
                if (isDemo.not()) {
                    // Passes a fixed package id, not one taken from list, so every guide opens the
                    // same listing.
                    openPlayStore(context, "com.samsung.android.oneconnect")
                }
            }
        )
    }
}

/**
 * Opens the store details page for packageName. The first attempt uses the market scheme, which
 * only an installed store app resolves. If nothing resolves it, startActivity throws
 * ActivityNotFoundException and the catch block retries with the equivalent web page.
 */
fun openPlayStore(context: Context, packageName: String) {
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("market://details?id=$packageName")
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Builds the same details request as an https address, so any installed browser can handle
        // it when no store app is present.
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        }
        context.startActivity(intent)
    }
}
