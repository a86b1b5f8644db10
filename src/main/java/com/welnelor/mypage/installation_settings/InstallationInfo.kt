/*
 * Draws the installation settings screen's information cards with Compose. InstallationInfoList
 * stacks label and value rows in one rounded gray card. InternetConnectionInfo reads GeneralState
 * to build a card of three NetworkStatusInfo rows: Ethernet, Wi-Fi and cellular. Only the cellular
 * row can expand, and only when a SIM id is present. NetworkStatusInfo keeps its own expanded
 * flag, rotates its arrow with an animation and reveals caller-supplied content, which here is a
 * set of InstallationSubInfoItem label and value pairs.
 */
package com.welnelor.mypage.installation_settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.component.Gray25Divider
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray33
import com.welnelor.design.component.gray71
import com.welnelor.design.theme.isInDemoMode
import com.welnelor.domain.constants.NetworkStatus
import com.welnelor.mypage.main.MyPageCommonLabel

/**
 * Draws every item in order inside one card, separated by inset 1 dp dividers. An empty list gives
 * an empty card.
 */
@Composable
fun InstallationInfoList(
    list: List<InstallationSettingInfo>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .gray16Round12Background()
    ) {
        list.forEach {
            InstallationInfoItem(it)
            // A divider is skipped only for an item equal to the last one. The check uses equals
            // rather than position, so an earlier item equal to the last item also gets no divider
            // below it.
            if (it != list.last()) Gray25Divider(
                modifier = Modifier
                    .height(1.dp)
                    .padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Shows one setting as a label with its value 8 dp below it, both in gray71.
 */
@Composable
fun InstallationInfoItem(
    item: InstallationSettingInfo
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        QTextView(
            text = item.label,
            fontSize = 16.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The real value is replaced by "-" whenever demo mode is on or the value is blank. For
        // example, a value of "  " or any value in demo mode shows as "-".
        QTextView(
            text = item.value.takeIf { !isInDemoMode() && it.isNotBlank() } ?: "-",
            fontSize = 16.sp,
            fontWeight = FontWeight.Thin,
            textAlign = TextAlign.Start,
            color = MaterialTheme.colorScheme.gray71
        )
    }
}

/**
 * Emits a spacer, a section label and the card as siblings, so they stack only if the caller
 * places this inside a vertical layout.
 */
@Composable
fun InternetConnectionInfo(
    state: GeneralState,
    modifier: Modifier = Modifier
) {
    // The spacer and label are built with a fresh Modifier. The caller's modifier is applied only
    // to the card Column below them.
    Spacer(modifier = Modifier.height(24.dp))
    MyPageCommonLabel(label = stringResource(R.string.installation_setting_internet_connection_info))

    Column(modifier = modifier
        .fillMaxWidth()
        .gray16Round12Background()
    ) {
        NetworkStatusInfo(
            icon = QIcons.Ethernet,
            name = stringResource(R.string.network_connection_ethernet),
            status = state.ethernetNetworkStatus,
            modifier = Modifier.fillMaxWidth()
        )

        Gray25Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp)
        )

        NetworkStatusInfo(
            icon = QIcons.Wifi,
            name = stringResource(R.string.network_connection_wifi),
            status = state.wifiNetworkStatus,
            modifier = Modifier.fillMaxWidth()
        )

        Gray25Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp)
        )

        // The cellular row can expand only when cellularSimId is not blank. Otherwise the arrow is
        // never drawn, so the content lambda below is passed but can never be shown.
        NetworkStatusInfo(
            icon = QIcons.Cellular,
            name = stringResource(R.string.network_connection_cellular),
            status = state.cellularNetworkStatus,
            modifier = Modifier.fillMaxWidth(),
            expandable = state.cellularSimId.isNotBlank()
        ) {
            // A non-null data plan pair is joined with " - ", so ("LTE", "10GB") becomes "LTE -
            // 10GB". A null plan becomes "-".
            val dataPlenInfo = stringResource(R.string.cellular_info_data_plan_subscription) to
                    (state.cellularDataPlan?.let { "${it.first} - ${it.second}" } ?: "-")
            InstallationSubInfoItem(
                info = InstallationSettingInfo(dataPlenInfo.first, dataPlenInfo.second),
                modifier = Modifier.padding(start = 24.dp, top = 20.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The modem id and SIM id are passed through unchanged. A blank modem id therefore
            // shows as an empty line, with no "-".
            val modelIdInfo =
                stringResource(R.string.cellular_info_modem_id) to state.cellularModemId
            InstallationSubInfoItem(
                info = InstallationSettingInfo(modelIdInfo.first, modelIdInfo.second),
                modifier = Modifier.padding(start = 24.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            val simIdInfo =
                stringResource(R.string.cellular_info_sim_id) to state.cellularSimId
            InstallationSubInfoItem(
                info = InstallationSettingInfo(simIdInfo.first, simIdInfo.second),
                modifier = Modifier.padding(start = 24.dp)
            )
        }
    }
}

/**
 * Draws one network row: an icon, a name, and a status icon with its text. When expandable is
 * true, it also shows an arrow that toggles expandedContent below the row.
 */
@Composable
fun NetworkStatusInfo(
    icon: QIcon,
    name: String,
    status: NetworkStatus,
    modifier: Modifier = Modifier,
    expandable: Boolean = false,
    expandedContent: @Composable ColumnScope.() -> Unit = {}
) {
    // The expanded flag is remembered locally for each row and is not hoisted, so callers cannot
    // open or close a row. The flag resets whenever the row leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    // The arrow turns from 0 to 180 degrees over 300 ms while the row expands, so the down arrow
    // points up when the row is open, and it turns back on collapse.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutLinearInEasing
        ),
        label = ""
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            QIcon(
                icon = icon,
                size = IconSize.SIZE_28,
                tint = when (status) {
                    NetworkStatus.Active -> AppColors.primary
                    else -> null
                }
            )

            // The weight makes this text column take the row's remaining width, which pushes the
            // optional arrow to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                QTextView(
                    text = name,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    QIcon(
                        icon = when (status) {
                            NetworkStatus.Active -> QIcons.Active
                            NetworkStatus.Available -> QIcons.Available
                            NetworkStatus.NotAvailable -> QIcons.NotAvailable
                        }
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    QTextView(
                        text = when (status) {
                            NetworkStatus.Active -> stringResource(R.string.status_active)
                            NetworkStatus.Available -> stringResource(R.string.status_available)
                            NetworkStatus.NotAvailable -> stringResource(R.string.status_not_available)
                        },
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Light,
                    )
                }
            }

            if (expandable) {
                // Modifier order matters here. Because clip and clickable come before the 4 dp
                // padding, the padding sits inside the tap area and the rounded ripple, which
                // enlarges the touch target beyond the icon itself. Because rotate comes first,
                // the whole clickable area turns with the arrow.
                QIcon(
                    icon = QIcons.ArrowDown,
                    size = IconSize.SIZE_16,
                    modifier = Modifier
                        .rotate(arrowRotation)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { isExpanded = !isExpanded }
                        .padding(4.dp)
                )
            }
        }

        // The content fades in while expanding vertically and fades out while shrinking, so the
        // rows below slide rather than jump.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // expandedContent is a ColumnScope extension, and this Column supplies that scope, so
            // the caller's items stack vertically.
            Column(
                modifier = Modifier
            ) {
                expandedContent()
            }
        }
    }
}

@Composable
fun InstallationSubInfoItem(
    info: InstallationSettingInfo,
    modifier: Modifier = Modifier
) {
    // Label and value sit 4 dp apart. The value is shown exactly as given, with no demo-mode
    // or blank fallback.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        QTextView(
            text = info.label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        QTextView(
            text = info.value,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.gray33,
            fontWeight = FontWeight.Light
        )

    }
}

/**
 * Sample values exercise all three statuses. Only the cellular row is expandable, which lets the
 * interactive preview show the sub info items.
 */
@Preview(
    showBackground = true,
    heightDp = 800
)
@Composable
private fun NetworkStatusInfoPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .gray16Round12Background()
    ) {
        NetworkStatusInfo(
            icon = QIcons.Ethernet,
            name = "Ethernet",
            status = NetworkStatus.Active,
            modifier = Modifier.fillMaxWidth(),
            expandable = false
        )

        Gray25Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp)
        )

        NetworkStatusInfo(
            icon = QIcons.Wifi,
            name = "Wi-Fi",
            status = NetworkStatus.NotAvailable,
            modifier = Modifier.fillMaxWidth(),
            expandable = false
        )

        Gray25Divider(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 16.dp)
        )

        NetworkStatusInfo(
            icon = QIcons.Cellular,
            name = "Cellular",
            status = NetworkStatus.Available,
            modifier = Modifier.fillMaxWidth(),
            expandable = true,
        ) {
            InstallationSubInfoItem(
                info = InstallationSettingInfo("Data plan subscription", "LTE - 10GB"),
                modifier = Modifier.padding(start = 24.dp, top = 20.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            InstallationSubInfoItem(
                info = InstallationSettingInfo("Modem Id", "845-88798"),
                modifier = Modifier.padding(start = 24.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            InstallationSubInfoItem(
                info = InstallationSettingInfo("SIM Id", "227-36565"),
                modifier = Modifier.padding(start = 24.dp)
            )
        }
    }
}
