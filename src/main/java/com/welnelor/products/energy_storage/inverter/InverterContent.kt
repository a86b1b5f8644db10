/*
 * Draws a vertically scrolling inverter page with an inverter icon at the top and a tappable
 * product-info row below it. The only behaviour is passing taps on that row to the caller's
 * navigation callback.
 */
package com.welnelor.products.energy_storage.inverter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnelor.design.R
import com.welnelor.design.component.CommonSettingRow
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.gray16Round12Background

/**
 * Holds no state of its own; each tap on the product-info row calls navigateToProductInfo once.
 */
@Composable
fun InverterContent(
    navigateToProductInfo: () -> Unit
) {
    // The scroll state is remembered here, so the scroll position survives recomposition but is
    // not shared with the caller.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding insets the icon 16dp at the sides and 8dp above and below.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxHeight(0.8255814f),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon fills the Box, so its size follows the Box's.
            QIcon(
                icon = QIcons.Inverter,
                modifier = Modifier.fillMaxSize()
            )
        }
        // Padding comes before the background and click modifiers, so the 20dp side margins stay
        // outside both the gray rounded area and the tap target.
        CommonSettingRow(
            title = stringResource(id = R.string.product_info),
            showClickIcon = true,
            titleFontWeight = FontWeight.Medium,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .gray16Round12Background()
                .clickable(onClick = navigateToProductInfo)
        )
    }
}

/**
 * The empty lambda makes taps do nothing in the preview.
 */
@Preview
@Composable
private fun InverterContentPrev() {
    InverterContent {}
}
