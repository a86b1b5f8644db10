/*
 * Shows a read-only product information screen for an AC hub: a fixed product name in a rounded,
 * filled box, then the hub's serial number and installation date taken from the view model's
 * state. The state is collected in a lifecycle-aware way, so both detail lines recompose whenever
 * the container emits a new state. The top bar's back button pops the given navigation, which
 * defaults to RootPreviewNavigation when the caller passes none.
 */
package com.welnelor.products.ac_hub.product_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.design.R
import com.welnelor.design.component.Label
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.colorRoundBackground
import com.welnelor.design.component.gray25Border
import com.welnelor.design.component.gray25opacity50
import com.welnelor.products.ac_hub.ACHubViewModel

/**
 * AC Hub 제품 정보 화면
 */
@Composable
internal fun ACHubProductInfoScreen(
    navigation: RootNavigation = RootPreviewNavigation,
    viewModel: ACHubViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // the value through the delegate means any new state recomposes this screen.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // The Scaffold's paddingValues are applied before the 16/20 dp content padding, so the column
    // starts below the toolbar instead of under it.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.product_info),
                showBackButton = true,
                onBackClick = { navigation.popBackStack() }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            Label(text = stringResource(R.string.hub_product_name))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .colorRoundBackground(
                        color = MaterialTheme.colorScheme.gray25opacity50,
                        radius = 12.dp
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 14.dp
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // The product name is a literal rather than a state field or string resource, so
                // it is not translated.
                QTextView(
                    text = "Q.HOME HUB 200G",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Label(text = stringResource(R.string.hub_product_info))
            // spacedBy(12.dp) adds gaps only between the two lines, not above the first or below
            // the last; the vertical padding supplies those edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .gray25Border(12.dp)
                    .padding(
                        horizontal = 24.dp,
                        vertical = 12.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The "S/N" prefix is a literal, while the date label below comes from resources
                // and follows the locale.
                QTextView(
                    text = "S/N: ${state.hubSerialNumber}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
                // Both state values are inserted by string templates with no formatting, so they
                // appear exactly as the state holds them.
                QTextView(
                    text = "${stringResource(R.string.installation_date)}: ${state.hubInstallDate}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }
    }
}
