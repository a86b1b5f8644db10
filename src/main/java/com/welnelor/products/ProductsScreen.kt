/*
 * Shows the products list: an optional energy management row, then one gradient card per product
 * type, each opening its own destination. ProductsScreen turns the view model's product card list
 * into product types once, via toProductTypes, and draws each one with ProductCard. ProductCard
 * only lays out a card and reports taps through its callback. Navigation is split: the energy
 * management row goes through rootNavigation, and product cards go through mainNavigation.
 */
package com.welnelor.products

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.welnelor.core.navigation.MainDestination
import com.welnelor.core.navigation.MainNavigation
import com.welnelor.core.navigation.RootNavigation
import com.welnelor.core.navigation.RootProductsDestination
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray71
import com.welnelor.design.component.gradientProduct
import com.welnelor.design.component.gray15Round12Background
import com.welnelor.products.utils.toProductTypes

@Composable
fun ProductsScreen(
    viewModel: ProductsViewModel = hiltViewModel(),
    rootNavigation: RootNavigation,
    mainNavigation: MainNavigation,
) {
    // rememberSaveable runs this block only on first composition or restores the saved result, so
    // later changes to productCardList don't reach the list while the screen stays composed; a
    // null card list gives an empty list, leaving at most the energy management row.
    val productList = rememberSaveable {
        viewModel.productCardList?.toProductTypes() ?: emptyList()
    }

    Scaffold(
        topBar = toolbarLambda,
    ) { values ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom padding is 52dp, against 16dp on the other sides, so the last card ends with
            // extra space below it.
            LazyColumn(
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 52.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // When this flag is false, both the row and the spacer item below it are left out
                // and the first product card sits at the top of the list.
                if(viewModel.showEnergyManagement) {
                    item {
                        CommonSettingRow(
                            title = stringResource(com.welnelor.design.R.string.energy_management),
                            showClickIcon = true,
                            modifier = Modifier
                                .gray15Round12Background()
                                .clickable {
                                    // The region check picks the target: when isUS() is true the
                                    // advanced TOU screen opens, otherwise the product energy
                                    // management destination opens.
                                    if (viewModel.manager.isUS()) {
                                        rootNavigation.navigateToAdvancedTou()
                                    } else {
                                        rootNavigation.navigateToProduct(RootProductsDestination.EnergyManagement)
                                    }
                                },
                            titleFontWeight = FontWeight.SemiBold
                        )
                    }
                    // An empty Box with 17dp padding on every side is 34dp tall, and spacedBy adds
                    // 16dp on each side of it, so the row and the first card end up 16 + 34 + 16 =
                    // 66dp apart.
                    item {
                        Box(modifier = Modifier.padding(17.dp))
                    }
                }

                // The index is unused, and cards keep the order that toProductTypes returned.
                itemsIndexed(productList) { _, type ->
                    ProductCard(
                        product = type,
                        onClick = {
                            when (type) {
                                // Each product type maps to exactly one MainDestination, so adding
                                // a product type means adding a branch here as well.
                                ProductType.ENERGY_STORAGE -> mainNavigation.navigate(MainDestination.ProductsEnergyStorage)
                                ProductType.HOME_APPLIANCE -> mainNavigation.navigate(MainDestination.ProductsHomeAppliance)
                                ProductType.AC_MODULE -> mainNavigation.navigate(MainDestination.ProductsACModule)
                                ProductType.AC_STORAGE -> mainNavigation.navigate(MainDestination.ProductsACEnergyStorage)
                                ProductType.AC_COMBINER -> mainNavigation.navigate(MainDestination.ProductsACCombiner)
                                ProductType.AC_HUB -> mainNavigation.navigate(MainDestination.ProductsACHub)
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun ProductCard(product: ProductType, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the gradient and the click area keep the
    // 16dp rounded corners; the fixed 160dp height gives every card the same size.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.verticalGradient(MaterialTheme.colorScheme.gradientProduct), RectangleShape)
            .fillMaxWidth()
            .height(160.dp)
            .clickable { onClick() },
    ) {
        // SpaceBetween pushes the title row to the top of the card and the product image to the
        // bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Start, top and end padding is 16dp with no bottom padding, and SpaceBetween places
            // the title at the left and the arrow at the right.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                QTextView(
                    text = stringResource(product.stringRes),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.gray71
                )
                QIcon(
                    icon = QIcons.ArrowRight,
                    size = IconSize.SIZE_16
                )
            }

            // The image has a fixed 200 by 106dp size, is centred horizontally and sits at the
            // card's bottom edge.
            QIcon(
                modifier = Modifier.size(width = 200.dp, height = 106.dp),
                icon = product.imageRes,
            )
        }
    }
}
