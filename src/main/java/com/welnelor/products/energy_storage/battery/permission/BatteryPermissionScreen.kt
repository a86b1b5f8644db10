/*
 * Builds the battery permission screen in Compose: a scaffold whose toolbar back button pops the
 * root navigation stack, with its body supplied by a separate composable lambda.
 * ImportOnlyDescription lays out an allowed item with a check icon and a disallowed item with a
 * cancel icon, then a full-width illustration. Neither function keeps state, and all text comes
 * from the design module's string resources.
 */
package com.welnelor.products.energy_storage.battery.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.core.navigation.RootNavigation
import com.welnelor.design.R
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.QToolBar
import com.welnelor.design.component.gray33
import com.welnelor.design.component.qPrimary

/**
 * The root navigation is needed only so the toolbar's back button can leave this screen.
 */
@Composable
fun BatteryPermissionScreen(
    rootNavigation: RootNavigation,
) {
    // The content slot takes an existing lambda instead of an inline block, and Scaffold passes it
    // the padding reserved for the toolbar.
    Scaffold(
        topBar = {
            QToolBar(
                title = stringResource(R.string.battery_permission),
                showBackButton = true,
                onBackClick = { rootNavigation.popBackStack() }
            )
        },
        content = ComposableSingletonsBatteryPermissionScreenKt.lambda_5
    )
}

@Composable
fun ImportOnlyDescription() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 9.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top alignment keeps the icon level with the first line of text when a long string wraps.
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            QIcon(
                icon = QIcons.Check,
                size = IconSize.SIZE_16,
                tint = MaterialTheme.colorScheme.qPrimary,
            )
            // Both rows use the same spacing, so their text starts 28dp in: 4dp row padding plus a
            // 16dp icon plus this 8dp gap.
            Spacer(modifier = Modifier.width(8.dp))
            QTextView(
                text = stringResource(id = R.string.ess_import_only_allow),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
        // The gap between the two items is 14dp: 5dp bottom row padding, this 4dp spacer, and 5dp
        // top row padding.
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The gray tint marks the disallowed item, while the allowed item uses the primary
            // color.
            QIcon(
                icon = QIcons.Cancel,
                size = IconSize.SIZE_16,
                tint = MaterialTheme.colorScheme.gray33,
            )
            Spacer(modifier = Modifier.width(8.dp))
            QTextView(
                text = stringResource(id = R.string.ess_import_only_disallow),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
        // The illustration sits 23dp below the second row: 5dp row padding, this 6dp spacer, and
        // the icon's own 12dp top padding.
        Spacer(modifier = Modifier.height(6.dp))
        // No size is passed here, so QIcon's default size applies, combined with the full-width
        // modifier.
        QIcon(
            icon = QIcons.EssImportOnly,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 12.dp,
                    bottom = 4.dp,
                )
        )
    }
}
