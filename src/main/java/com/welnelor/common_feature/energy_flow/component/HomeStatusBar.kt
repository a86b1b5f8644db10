/*
 * Builds the home screen's top status bar: a left group with the weather and, when online, the
 * network state, plus an optional notification button at the right end. QHomeStatusBar passes its
 * WeatherState to Weather and its nullable connection type to NetworkConnection, and sends clicks
 * on the button to onNotificationClick. A null connection type means the state is not known yet
 * and turns on the shimmer wrapper. No state is held here; every value comes from the caller.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.common_feature.core.util.isHOME
import com.welnelor.common_feature.energy_flow.WeatherState
import com.welnelor.common_feature.energy_flow.model.NetworkConnectionType
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.qPrimary

@Composable
fun QHomeStatusBar(
    weatherState: WeatherState,
    isOffline: Boolean,
    networkConnectionType: NetworkConnectionType?,
    modifier: Modifier = Modifier,
    onNotificationClick: () -> Unit
) {
    // SpaceBetween puts the weather/network group at the start and the button at the end; with no
    // button the group stays at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 날씨
            Weather(weatherState)
            // When isOffline is true the network indicator is left out, whatever
            // networkConnectionType holds.
            if (!isOffline) {
                NetworkConnection(networkConnectionType)
            }
        }
        // The notification button is composed only when isHOME() returns true.
        if (isHOME()) {
            IconButton(
                onClick = onNotificationClick,
                content = ComposableSingletonsHomeStatusBarKt.lambda_1
            )
        }
    }
}

@Composable
fun Weather(state: WeatherState) {
    // The icon is optional; the temperature text keeps its 4dp start padding even when no icon is
    // drawn.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 날씨 아이콘
        state.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(iconRes),
                null,
                modifier = Modifier.size(16.dp)
            )
        }
        // 날씨 섭씨
        QcText(
            text = state.temperature,
            modifier = Modifier.padding(start = 4.dp), // icon과 텍스트 사이 공백
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
        )
    }
}

@Composable
fun NetworkConnection(networkConnectionType: NetworkConnectionType?) {
    // isVisible is true only while the type is null, so the shimmer is on exactly when the
    // placeholder content below is drawn.
    ShimmerContainer(
        isVisible = networkConnectionType == null
    ) {
        // Null also passes this check, so a null type draws a row with DISCONNECTED's image and
        // text as a placeholder, while an actual DISCONNECTED value draws nothing.
        if (networkConnectionType != NetworkConnectionType.DISCONNECTED) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 네트워크 연결상태
                QcImage(
                    image = (networkConnectionType ?: NetworkConnectionType.DISCONNECTED).imageRes,
                    size = ImageSize.SIZE_14,
                    colorFilter = MaterialTheme.colorScheme.qPrimary
                )
                QcText(
                    text = stringResource((networkConnectionType ?: NetworkConnectionType.DISCONNECTED).stringResource),
                    modifier = Modifier.padding(start = 4.dp), // icon과 텍스트 사이 공백
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Light,
                )
            }
        }
    }
}
