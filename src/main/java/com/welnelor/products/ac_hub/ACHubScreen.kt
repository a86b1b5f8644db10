/*
 * Renders a scrollable detail screen for one product from the state flow of the given
 * ACHubViewModel. The composable collects that state and shows a toolbar whose back action pops
 * mainNavigation, then a product image and a bordered card with the battery count and generator
 * status. A last row opens the product-info destination through rootNavigation. Only batteryCount
 * and isGeneratorConnected come from the state, and every other value comes from resources.
 */
package com.welnelor.products.ac_hub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.MainPreviewNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray25Border
import com.welnelor.products.energy_storage.CommonProductsSubRow

/**
 * Callers that omit the two navigation parameters get MainPreviewNavigation and
 * RootPreviewNavigation, but the view model has no default and must be passed in.
 */
@Composable
internal fun ACHubScreen(
  mainNavigation: MainNavigation = MainPreviewNavigation,
  rootNavigation: RootNavigation = RootPreviewNavigation,
  viewModel: ACHubViewModel,
) {
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
  // new state value recomposes the readers below.
  val state by viewModel.container.stateFlow.collectAsStateWithLifecycle()

  Scaffold(
    topBar = {
      QToolBar(
        title = stringResource(R.string.product_name_ess_5),
        onBackClick = {
          mainNavigation.popBackStack()
        },
      )
    },
  ) { paddingValues ->
    val scrollState = rememberScrollState()

    // The Scaffold padding is applied before verticalScroll, so the toolbar inset stays fixed and
    // only the content inside it scrolls.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)
        .verticalScroll(scrollState),
    ) {
      // Padding comes before aspectRatio, so the ratio sizes the inner area: with 360dp available,
      // the width is 328dp and the height about 270.8dp.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 8.dp)
          .aspectRatio(1.2112676f),
        contentAlignment = Alignment.Center,
      ) {
        QIcon(
          icon = QIcons.ProductACHub,
          modifier = Modifier.matchParentSize(),
        )
      }

      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
      ) {
        // Padding placed after the border modifier insets the two rows inside the border rather
        // than around it.
        Column(
          modifier = Modifier
            .gray25Border(12.dp)
            .padding(16.dp),
        ) {
          CommonProductsSubRow(
            icon = QIcons.BatteryCount,
            title = stringResource(R.string.re_72),
            value = "x${state.batteryCount}",
          )

          Spacer(modifier = Modifier.height(12.dp))

          CommonProductsSubRow(
            icon = QIcons.HubGenerator,
            title = stringResource(R.string.generator),
            value = if (state.isGeneratorConnected) {
              stringResource(R.string.product_hub_generator_connected)
            } else {
              stringResource(R.string.product_hub_generator_disconnected)
            },
          )
        }

        // clickable is chained after the background modifier, so a tap on the row navigates to
        // ACHubProductInfo.
        CommonSettingRow(
          title = stringResource(R.string.product_info),
          showClickIcon = true,
          titleFontWeight = FontWeight.Medium,
          modifier = Modifier
            .gray16Round12Background()
            .clickable {
              rootNavigation.navigateToProduct(RootProductsDestination.ACHubProductInfo)
            },
        )
      }
    }
  }
}
