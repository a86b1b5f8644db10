/*
 * Renders a read-only product information screen for an energy-storage battery system, with back
 * navigation as its only action. The screen reads from two sources on the view model: the battery
 * pack list comes from the state collected from the container's state flow, and the product name
 * comes from the manager's gen type. The top section shows a single product name in a filled
 * rounded box. The lower section lists one bordered card per battery pack entry, showing its
 * position, serial number and installation date.
 */
package com.welnelor.products.energy_storage.battery.product_info

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.Gray23Divider
import com.welnelor.design.component.Label
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray16
import com.welnelor.design.component.gray23
import com.welnelor.domain.constants.GenType

/**
 * Holds no state of its own and recomposes whenever the collected state changes; the caller
 * supplies both the navigation and the view model.
 */
@Composable
fun BatteryProductInfoScreen(
    rootNavigation: RootNavigation,
    viewModel: BatteryProductInfoViewModel
) {
    // The by delegate makes each read of state go through the lifecycle-aware collector, so a new
    // batteryPackInformation list recomposes the lower section and collection pauses while the
    // lifecycle is below its active state.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // The padding handed to the content lambda is applied to the Column below, which keeps the
    // content clear of the toolbar; the back button pops the root back stack.
    Scaffold(topBar = {
        QToolBar(
            title = stringResource(id = R.string.product_info),
            onBackClick = { rootNavigation.popBackStack() },
        )
    }) { padding ->
        Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 배터리 기본 정보
                Label(
                    modifier = Modifier.padding(top = 28.dp),
                    text = stringResource(R.string.ess_title_5),
                )
                // The product name is read straight from viewModel.manager.genType rather than
                // from the collected state. GenType.AcSys yields "Q.HOME CORE A7", and every other
                // value yields "Q.SAVE".
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.gray16),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Light weight at 16.sp with 16.dp padding on all sides, left-aligned by the
                    // Box's CenterStart.
                    QTextView(
                        modifier = Modifier.padding(16.dp),
                        text = if (viewModel.manager.genType == GenType.AcSys) "Q.HOME CORE A7" else "Q.SAVE",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light
                    )
                }

            // 배터리별
            Label(
                modifier = Modifier.padding(top = 28.dp),
                text = stringResource(R.string.ess_title_6),
            )
                // Cards are spaced 24.dp apart. An empty list renders only the heading above.
                // Items carry no key, so they are identified by position.
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // 여러 개의 배터리 정보
                    itemsIndexed(state.batteryPackInformation) { index, batteries ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.gray23,
                                    RoundedCornerShape(12.dp)
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Numbering is one-based: index 0 shows the re_72 string followed by "
                            // 1", and index 2 shows it followed by " 3".
                            QTextView(
                                modifier = Modifier.padding(
                                    horizontal = 16.dp,
                                    vertical = 20.dp
                                ),
                                text = stringResource(id = R.string.re_72) + " " + (index + 1),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium
                            )

                            // The horizontal padding insets the divider 16.dp from each side, so
                            // it does not touch the card's border.
                            Gray23Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                thickness = 1.dp
                            )

                            // The chained paddings add up to 16.dp top, 8.dp bottom and 16.dp on
                            // each side. The 8.dp bottom leaves a small gap before the date line.
                            QTextView(
                                modifier = Modifier
                                    .padding(top = 16.dp, bottom = 8.dp)
                                    .padding(horizontal = 16.dp),
                                text = "S/N: " + batteries.serialNumber,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )

                            // installDateFormat is shown exactly as the entry provides it. This
                            // line's 16.dp bottom padding gives the card its closing margin.
                            QTextView(
                                modifier = Modifier
                                    .padding(bottom = 16.dp)
                                    .padding(horizontal = 16.dp),
                                text = stringResource(R.string.installation_date) + ": " + batteries.installDateFormat,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                }
            }
        }
}
