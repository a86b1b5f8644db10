/*
 * Renders the AC combiner product page: a toolbar with a back button, then a scrolling column
 * holding the product picture, a microinverter count row and a product-info link. A loading dialog
 * is drawn over the page while loading. State flows one way, from the view model's productState
 * into the rows. User actions leave only through the two navigation objects: back goes through
 * mainNavigation, and the product-info link goes through rootNavigation.
 */
package com.welnelor.products.ac_combiner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.MainPreviewNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootPreviewNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.LoadingProgressDialog
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray16Round12Background
import com.welnelor.design.component.gray25Border
import com.welnelor.products.energy_storage.CommonProductsSubRow

/**
 * The default arguments let the screen build on its own, with a Hilt view model and preview
 * navigators; real callers pass their own navigators.
 */
@Composable
fun ACCombinerScreen(
    viewModel: ACCombinerViewModel = hiltViewModel(),
    mainNavigation: MainNavigation = MainPreviewNavigation,
    rootNavigation: RootNavigation = RootPreviewNavigation,
) {
    // Collection stops while the lifecycle is below STARTED. The rows read state.value, so a
    // change in inverterCount or isLoading recomposes them.
    val state = viewModel.productState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.product_name_ess_4),
                showBackButton = true,
                onBackClick = { mainNavigation.popBackStack() },
            )
        }
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // The Scaffold padding keeps content clear of the toolbar, and verticalScroll lets the
        // column grow taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState)
        ) {
            // Height is the padded width divided by 1.2112676. For example, a 360dp screen leaves
            // 328dp of width, so the box is about 270.8dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .aspectRatio(1.2112676f),
                contentAlignment = Alignment.Center
            ) {
                // matchParentSize fills the box without taking part in its measuring, so the box
                // size comes only from the aspect ratio.
                QIcon(
                    QIcons.ProductACCombiner,
                    modifier = Modifier.matchParentSize()
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The count is shown with an "x" in front, so 4 inverters read "x4".
                CommonProductsSubRow(
                    QIcons.MicroInverter,
                    title = stringResource(R.string.microinverter),
                    value = "x${state.value.inverterCount}",
                    modifier = Modifier
                        .gray25Border(12.dp)
                        .padding(16.dp),
                )
                // The whole row is clickable and opens the ACCombinerProductInfo destination
                // through rootNavigation.
                CommonSettingRow(
                    stringResource(R.string.product_info),
                    showClickIcon = true,
                    titleFontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .gray16Round12Background()
                        .clickable { rootNavigation.navigateToProduct(RootProductsDestination.ACCombinerProductInfo) },
                )
            }
        }
    }
    // The dialog is placed outside the Scaffold, so it covers the page whenever isLoading is true.
    // Its trailing lambda is empty and gives it no action.
    if (state.value.isLoading) {
        LoadingProgressDialog {}
    }
}
