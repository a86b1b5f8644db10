/*
 * Renders a horizontally paged strip of fixed-height product cards for the energy flow dashboard,
 * with one page per entry of the given list. HomeProductCarousel wraps each page in a rounded gray
 * box and hands the entry and the shared EnergyFlowState to CarouselItem, which picks the card
 * composable for that entry's type. Every card builds on HomeCard, which lays out the type's
 * image, the card's own text column and, when asked, a right arrow. The cards read their values
 * and loading flags from that one state object and wrap each value in ShimmerContainer, whose
 * visibility is driven by the flag belonging to that value.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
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

import com.welnelor.common_feature.R
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.isHOME
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.common_feature.energy_flow.model.HomeProductCardType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray06
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71

@Composable
fun HomeProductCarousel(
    modifier: Modifier = Modifier,
    list: List<HomeProductCardType>,
    state: EnergyFlowState,
    onItemClicked: (HomeProductCardType) -> Unit
) {
    // The page count follows the list size, so an empty list gives a pager with no pages and
    // nothing is drawn inside it.
    val pageCount = list.size
    val pagerState = rememberPagerState { pageCount }

    // The 28dp horizontal content padding and 12dp page spacing leave part of the neighbouring
    // cards showing at both edges of the current one.
    HorizontalPager(
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 28.dp),
        pageSpacing = 12.dp,
        modifier = modifier
    ) { page ->
        // The home load card never opens a detail screen
        val modifier = Modifier
            .height(108.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.gray06)
            .clickable(enabled = isHOME() && list[page] != HomeProductCardType.MyHome) {
                // The click reports the entry at this page index; pages index the list directly,
                // so every page number must stay below list.size.
                onItemClicked(list[page])
            }
        // CarouselItem gets the same list entry, so the card that is drawn always matches the
        // entry passed to onItemClicked.
        Box(modifier = modifier) {
            CarouselItem(list[page], state)
        }
    }
}

@Composable
fun CarouselItem(item: HomeProductCardType, state: EnergyFlowState) {
    // Any type without a branch falls to else and draws nothing, which leaves an empty gray box
    // that is still clickable whenever isHOME() is true.
    when (item) {
        HomeProductCardType.EnergyStorage -> HomeBatteryCard(item, state = state)
        HomeProductCardType.PvModule -> HomePVModuleCard(item, state = state)
        HomeProductCardType.MyHome -> HomeLoadCard(item, state)
        HomeProductCardType.HomeAppliance -> HomeApplianceCard(item, state = state)
        HomeProductCardType.AcEnergyStorage -> HomeACBatteryCard(item, state = state)
        HomeProductCardType.AcModule -> HomeACModuleCard(item, state = state)
        else -> {}
    }
}

@Composable
fun HomeApplianceCard(type: HomeProductCardType, state: EnergyFlowState = EnergyFlowState()) {
    // The arrow depends on isHOME(), the same condition the carousel uses to enable clicks for
    // this type.
    HomeCard(type.image, clickable = isHOME()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            QcText(
                text = stringResource(type.title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71
            )
            Spacer(Modifier.height(24.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The consumption is formatted with Wh as its unit, and this card has no
                // ShimmerContainer, so it shows whatever value the state holds, even while other
                // data is loading.
                QcText(
                    text = state.homeApplianceConsumption.toFormattedValueWithUnit(
                        DataUnit.Wh
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                IconButton(
                    modifier = Modifier.size(24.dp),
                    onClick = {}
                ) {
                    QcImage(
                        image = QcImages.Info
                    )

                }
            }

            QcText(
                text = stringResource(R.string.dashbard_energyuse),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.gray33,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

@Composable
fun HomeLoadCard(type: HomeProductCardType, state: EnergyFlowState = EnergyFlowState()) {
    // No clickable flag is passed, so no arrow is drawn, which matches the carousel never enabling
    // clicks for MyHome.
    HomeCard(type.image) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            QcText(
                text = stringResource(type.title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71
            )
            QcText(
                text = stringResource(R.string.dashbard_load),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.gray33,
                modifier = Modifier.padding(top = 2.dp)
            )
            Spacer(Modifier.height(8.dp))

            // The power text and the status row both use loadPowerState.isLoading, so they switch
            // from placeholder to content together.
            ShimmerContainer(isVisible = state.flowState.loadPowerState.isLoading) {
                LoadCardPowerText(state)
            }

            Spacer(Modifier.height(2.dp))

            ShimmerContainer(isVisible = state.flowState.loadPowerState.isLoading) {
                LoadCardStatusRow(state)
            }
        }
    }
}

@Composable
fun HomePVModuleCard(type: HomeProductCardType, state: EnergyFlowState) {
    // No clickable flag is passed here, so this card never draws the arrow, whatever isHOME()
    // returns.
    HomeCard(type.image) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            QcText(
                text = stringResource(type.title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71
            )
            QcText(
                text = stringResource(R.string.product_name_module_2),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.gray33,
                modifier = Modifier.padding(top = 2.dp)
            )
            Spacer(Modifier.height(8.dp))

            ShimmerContainer(isVisible = state.flowState.pvPowerState.isLoading) {
                PvModuleCardPowerText(state)
            }

            Spacer(Modifier.height(2.dp))

            ShimmerContainer(isVisible = state.flowState.pvPowerState.isLoading) {
                // HomePVModuleCardRowContent returns a function, and the trailing parentheses call
                // it at once so that its content is emitted inside the shimmer container.
                HomePVModuleCardRowContent(state)()
            }
        }
    }
}

@Composable
fun HomeACModuleCard(type: HomeProductCardType, state: EnergyFlowState) {
    // The arrow is drawn only when isHOME() is true.
    HomeCard(type.image, clickable = isHOME()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            QcText(
                text = stringResource(type.title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71
            )
            QcText(
                text = stringResource(R.string.product_name_module_2),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.gray33,
                modifier = Modifier.padding(top = 2.dp)
            )
            Spacer(Modifier.height(8.dp))

            // The AC module reads pvPowerState for its loading flag, the same flag the PV module
            // card uses, so both cards finish loading together.
            ShimmerContainer(isVisible = state.flowState.pvPowerState.isLoading) {
                HomeACModuleCardPowerText(state)()
            }

            Spacer(Modifier.height(2.dp))

            ShimmerContainer(isVisible = state.flowState.pvPowerState.isLoading) {
                // As with the power text, HomeACModuleStatusRow returns a function that is called
                // at once within the shimmer scope.
                HomeACModuleStatusRow(state)()
            }
        }
    }
}

@Composable
fun HomeACBatteryCard(type: HomeProductCardType, state: EnergyFlowState) {
    HomeCard(type.image, clickable = isHOME()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            QcText(
                text = stringResource(type.title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71
            )
            Spacer(Modifier.height(2.dp))

            // Unlike HomeBatteryCard, the SOC placeholder is turned off when the device is
            // offline. For example, with batterySOC null and isDeviceOffline true, isVisible is
            // false, so HomeACBatterySocText renders with a null SOC.
            ShimmerContainer(isVisible = state.flowState.batterySOC == null && !state.isDeviceOffline) {
                HomeACBatterySocText(state)()
            }

            Spacer(Modifier.height(8.dp))

            // SOC and power use separate flags, so the SOC line can appear while the power value
            // and status row are still loading.
            ShimmerContainer(isVisible = state.flowState.batteryPowerState.isLoading) {
                HomeACBatteryPowerText(state)()
            }

            Spacer(Modifier.height(2.dp))

            ShimmerContainer(isVisible = state.flowState.batteryPowerState.isLoading) {
                HomeACBatteryStatusRow(state)()
            }
        }
    }
}

@Composable
fun HomeBatteryCard(type: HomeProductCardType, state: EnergyFlowState) {
    // The arrow is drawn only when isHOME() is true, the same condition the carousel uses for
    // clicks on EnergyStorage.
    HomeCard(type.image, clickable = isHOME()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            QcText(
                text = stringResource(type.title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.gray71
            )
            Spacer(Modifier.height(2.dp))

            // Any null SOC keeps the placeholder showing, whether the device is offline or not;
            // this is the difference from the AC battery card.
            ShimmerContainer(isVisible = state.flowState.batterySOC == null) {
                BatteryCardSocText(state)
            }

            Spacer(Modifier.height(8.dp))

            // Power text and status row share batteryPowerState.isLoading, so they show together
            // once battery power has loaded.
            ShimmerContainer(isVisible = state.flowState.batteryPowerState.isLoading) {
                BatteryCardPowerText(state)
            }

            Spacer(Modifier.height(2.dp))

            ShimmerContainer(isVisible = state.flowState.batteryPowerState.isLoading) {
                BatteryCardStatusRow(state)
            }
        }
    }
}

/**
 * Lays out one card as a row: a 12dp gap, the main image, another 12dp gap, the caller's content
 * and an optional arrow. Callers give their content Column weight(1f), so it takes the leftover
 * width and pushes the arrow to the right edge. The default empty content leaves only the image.
 */
@Composable
fun HomeCard(
    mainImage: QcImageRes,
    clickable: Boolean = false,
    content: @Composable RowScope.() -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(12.dp))

        // The image is centered vertically in the row, and the row fills the 108dp page box set by
        // the carousel.
        QcImage(
            modifier = Modifier.align(Alignment.CenterVertically),
            image = mainImage,
            size = ImageSize.SIZE_84
        )
        Spacer(modifier = Modifier.width(12.dp))


        // The content runs in RowScope, which is what lets each card call weight on its Column.
        content()

        if (clickable) {
            // fillMaxHeight together with TopCenter alignment and 12dp padding places the arrow
            // near the top right corner of the card rather than at its vertical middle.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(12.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                QcImage(image = QcImages.ArrowRight, size = ImageSize.SIZE_16)
            }
        }
    }
}
