/*
 * Renders a read-only inverter product-information screen from the view model's state flow. The
 * state is collected with lifecycle awareness, so the screen recomposes on each emission and stops
 * collecting while the lifecycle is below STARTED. Data moves one way: the view model supplies the
 * model name, pack serial, install date and the optional hub fields. The only user action, back,
 * calls popBackStack on the root navigation. The layout is a scaffold with a toolbar above a
 * column of labelled sections.
 */
package com.welnelor.products.energy_storage.inverter.product_info

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.Label
import com.welnelor.design.component.gray16
import com.welnelor.design.component.gray23

@Composable
fun InverterProductInfoScreen(
    rootNavigation: RootNavigation,
    viewModel: InverterProductInfoViewModel
) {
    // The delegated property always reads the latest collected value, and every new state emitted
    // by the container recomposes this function.
    val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

    // The Scaffold's innerPadding includes the toolbar height, and it is applied before the 16dp
    // horizontal padding so the content starts below the top bar instead of under it.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(id = R.string.product_info),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() },
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
        ) {
            Label(
                modifier = Modifier
                    .padding(top = 28.dp),
                text = stringResource(id = R.string.inverter_product_name)
            )

            // Clip comes before background so the gray fill follows the 12dp rounded corners; in
            // the reverse order the fill would keep square corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.gray16),
                contentAlignment = Alignment.CenterStart
            ) {
                QTextView(
                    modifier = Modifier.padding(16.dp),
                    text = state.modelName,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
            }

            Label(
                modifier = Modifier
                    .padding(top = 28.dp),
                text = stringResource(id = R.string.inverter_pack_info)
            )

            // spacedBy places the 12dp gap only between the two text lines. This column has no
            // padding of its own, so the first line's top padding and the second line's bottom
            // padding give the 16dp inner margin against the border.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.gray23,
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                QTextView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    text = "S/N: ${state.serialNumber}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )

                QTextView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    text = "${stringResource(id = R.string.installation_date)}: ${state.installDate}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                )
            }

            // The hub section is composed only when the flag is true; when it is false, nothing is
            // emitted and no space is reserved below the pack section.
            if (state.isFoxEss) {
                Label(
                    modifier = Modifier
                        .padding(top = 28.dp),
                    text = stringResource(id = R.string.inverter_hub_info_title)
                )

                // This column repeats the pack section's border, spacing and padding so both boxes
                // look the same, but it reads the hub-specific serial and date.
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.gray23,
                            shape = RoundedCornerShape(12.dp)
                        )
                ) {
                    QTextView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        text = "S/N: ${state.foxBoxSerialNumber}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                    )

                    // The installation-date label resource is reused, so only the value read from
                    // the state differs from the pack section.
                    QTextView(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        text = "${stringResource(id = R.string.installation_date)}: ${state.foxBoxInstallDate}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                    )
                }
            }
        }
    }
}
