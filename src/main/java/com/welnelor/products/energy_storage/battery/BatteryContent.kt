/*
 * Renders a scrollable battery screen: a layered battery illustration, a summary card, and a
 * column of setting rows whose visibility and tap behaviour come from the caller's flags.
 * BatteryContent stacks three layers in one Box: a background, then either a state-of-charge image
 * or a looping animation, then a flow-line overlay, each picked from the AC flag and the battery
 * status. BatteryInfo maps the same status to an icon, a label and a highlight colour, and lists
 * power, SoC percent and battery count. Navigation happens only through the lambdas passed in, and
 * the only state held here is the scroll position.
 */
package com.welnelor.products.energy_storage.battery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.InfiniteLottie
import com.welnelor.design.component.gray25
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray25Border
import com.welnelor.domain.constants.CldBatteryStatus
import com.welnelor.domain.model.cloud.StormCoverStatus
import com.welnelor.products.energy_storage.CommonProductsMainRow
import com.welnelor.products.energy_storage.CommonProductsSubRow
import com.welnelor.products.utils.BatteryUtil

/**
 * By default the settings row is shown while the storm cover and battery permission rows are
 * hidden. The backup-percent row is locked whenever isStormCoverActivate is true, independently of
 * isStormCoverSettingEnable, which governs only the storm cover row.
 */
@Composable
fun BatteryContent(
    navigateToStormCoverSetting: () -> Unit,
    navigateToSettings: () -> Unit,
    isAC: Boolean = false,
    isVisibleSetting: Boolean = true,
    isStormCoverActivate: Boolean = false, // Storm Cover 동작 유무
    stormCoverStatus: StormCoverStatus = StormCoverStatus.Disabled,
    isStormCoverSettingEnable: Boolean = true, // Storm Cover 설정 가능 여부
    isVisibleStormCover: Boolean = false,
    navigateToBatteryPermission: () -> Unit = { },
    isVisibleBatteryPermission: Boolean = false,
    navigateToProductInfo: () -> Unit,
    batteryPower: String,
    batteryState: CldBatteryStatus,
    batteryPercentage: Int,
    batteryBackupPercent: Int,
    batteryCount: String,
) {

    // Remembered across recompositions, so the scroll position survives updates to the battery
    // values.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {

        // The fixed aspect ratio derives the height from the width left after padding, and every
        // layer uses matchParentSize so they overlay exactly; for example, a 360dp screen leaves
        // 328dp of width and about 270.8dp of height.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    /* horizontal = */ 16.dp,
                    /* vertical = */ 8.dp
                )
                .aspectRatio(1.2112676f),
        ) {
            // 1. 배경 이미지
            QIcon(
                icon = if (isAC) QIcons.ACBatteryBackgroundLayer else QIcons.BatteryBackgroundLayer,
                modifier = Modifier.matchParentSize()
            )

            // 2. SoC 이미지 + 애니메이션
            if(batteryState == CldBatteryStatus.Standby) {
                // Standby shows a static SoC image, with the AC variant chosen by isAC.
                QIcon(
                    icon = if (isAC) BatteryUtil.toACSocIcon(batteryPercentage) else BatteryUtil.toSocIcon(batteryPercentage),
                    modifier = Modifier.matchParentSize()
                )
            } else {
                // The animation asset depends only on batteryPercentage, not on isAC. No size
                // modifier is passed, so the Box's centre alignment positions it.
                InfiniteLottie(
                    assetName = BatteryUtil.toSocAnimation(batteryPercentage)
                )
            }

            // 3. Line 이미지
            QIcon(
                icon = when (batteryState) {
                    // This when has no else branch, so it compiles only while these three cases
                    // cover CldBatteryStatus; a new status must also be handled here and in both
                    // whens in BatteryInfo.
                    CldBatteryStatus.Charging ->  if (isAC) QIcons.ACBatteryChargingLayer else QIcons.BatteryChargingLayer
                    CldBatteryStatus.Discharging -> if (isAC) QIcons.ACBatteryDischargingLayer else QIcons.BatteryDischargingLayer
                    CldBatteryStatus.Standby -> if (isAC) QIcons.ACBatteryStandbyLayer else QIcons.BatteryStandbyLayer
                },
                modifier = Modifier.matchParentSize()
            )
        }

        // Holds the summary card and setting rows with 16dp between each.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Power arrives as a preformatted string that already includes its unit, so no number
            // formatting happens here.
            BatteryInfo(
                status = batteryState,
                powerAndUnit = batteryPower,
                soc = batteryPercentage,
                count = batteryCount
            )
            if(isVisibleSetting) {
                CommonSettingRow(
                    title = stringResource(R.string.ess_title_3),
                    showClickIcon = true,
                    disabled = isStormCoverActivate,
                    modifier = Modifier
                        .gray16Round12Background()
                        .let {
                            // While storm cover is active, the row is greyed through disabled and
                            // gets no clickable modifier at all, so taps never reach
                            // navigateToSettings; for example, isStormCoverActivate = true leaves
                            // the modifier unchanged.
                            if (!isStormCoverActivate) {
                                it.clickable { navigateToSettings() }
                            } else {
                                it
                            }
                        }
                    ,
                    titleFontWeight = FontWeight.Medium,
                    description = "${batteryBackupPercent}%"
                )
            }

            if(isVisibleStormCover) {
                // Uses clickable(enabled = ...) rather than dropping the modifier: when
                // isStormCoverSettingEnable is false, taps are ignored, and the same flag inverted
                // greys the row.
                CommonSettingRow(
                    title = stringResource(R.string.storm_cover),
                    showClickIcon = true,
                    disabled = !isStormCoverSettingEnable,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable(
                            enabled = isStormCoverSettingEnable,
                            onClick = navigateToStormCoverSetting,
                        ),
                    titleFontWeight = FontWeight.Medium,
                    description = when (stormCoverStatus) {
                        // The description follows stormCoverStatus alone, so the row can read
                        // enabled even while its tap is disabled.
                        StormCoverStatus.Enabled -> stringResource(R.string.storm_cover_enabled)
                        StormCoverStatus.Disabled -> stringResource(R.string.storm_cover_disabled)
                    }
                )
            }

            if(isVisibleBatteryPermission) {
                // This row has no disabled state and always navigates when tapped; its description
                // is a fixed string, not derived from any parameter.
                CommonSettingRow(
                    title = stringResource(R.string.battery_permission),
                    showClickIcon = true,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable {
                            navigateToBatteryPermission()
                        },
                    titleFontWeight = FontWeight.Medium,
                    description = stringResource(R.string.ess_mode_import_only)
                )
            }

            // Product info is the one row shown regardless of any flag.
            CommonSettingRow(
                title = stringResource(R.string.product_info),
                showClickIcon = true,
                modifier = Modifier
                    .gray16Round12Background()
                    .clickable {
                        navigateToProductInfo()
                    },
                titleFontWeight = FontWeight.Medium
            )
        }

        // Leaves 100dp of empty space after the last row inside the scrolling column.
        Spacer(modifier = Modifier.height(100.dp))
    }

}

/**
 * Previews discharging at 100% on the AC artwork, so the animation path renders. With storm cover
 * active, the backup row appears disabled. The storm cover row stays hidden because
 * isVisibleStormCover keeps its false default even though a status is passed.
 */
@PreviewLightDark
@Composable
fun BatteryContentPreview() {
    BatteryContent(
        navigateToStormCoverSetting = { },
        batteryPower = "1",
        batteryPercentage = 100,
        batteryState = CldBatteryStatus.Discharging,
        navigateToSettings = { },
        batteryCount = "3",
        navigateToProductInfo = { },
        isStormCoverActivate = true,
        isAC = true,
        batteryBackupPercent = 4,
        stormCoverStatus = StormCoverStatus.Enabled,
    )
}

/**
 * A bordered card whose status line is followed by a divider and two detail rows; spacers of 16,
 * 16 and 12dp set the gaps.
 */
@Composable
fun BatteryInfo(
    status: CldBatteryStatus,
    powerAndUnit: String,
    soc: Int,
    count: String,
) {
    Column(
        modifier = Modifier
            .gray25Border(12.dp)
            .padding(16.dp)
    ) {
        // Icon, label and colour are each chosen from status by separate exhaustive whens.
        val icon = when(status) {
            CldBatteryStatus.Charging -> QIcons.BatteryCharging
            CldBatteryStatus.Discharging -> QIcons.BatteryDisCharging
            CldBatteryStatus.Standby -> QIcons.BatteryStandby
        }
        val statusText = when(status) {
            CldBatteryStatus.Charging -> R.string.charging
            CldBatteryStatus.Discharging -> R.string.product_sign_discharge
            CldBatteryStatus.Standby -> R.string.product_sign_standby
        }
        // Standby shows its status title in gray33; charging and discharging use qPrimary.
        CommonProductsMainRow(
            icon = icon,
            title = stringResource(statusText),
            value = powerAndUnit,
            highlightColor = if(status == CldBatteryStatus.Standby) {
                MaterialTheme.colorScheme.gray33
            } else {
                MaterialTheme.colorScheme.qPrimary
            }
        )
        
        Spacer(modifier = Modifier.height(16.dp))
        
        HorizontalDivider(
            color = MaterialTheme.colorScheme.gray25
        )
        
        Spacer(modifier = Modifier.height(16.dp))
        
        // soc is printed as given with a percent sign and no clamping, so 100 becomes "100%".
        CommonProductsSubRow(
            icon = QIcons.BatterySoC,
            title = stringResource(R.string.battery_soc),
            value = "$soc%",
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // count is shown with an "x" prefix, so "3" reads "x3".
        CommonProductsSubRow(
            icon = QIcons.BatteryCount,
            title = stringResource(R.string.re_72),
            value = "x$count",
        )
    }
}
