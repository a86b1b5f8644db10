/*
 * Holds fixed composable lambdas that together build a battery permission screen. lambda_5
 * receives padding from its caller and lays out a column with two boxes. It passes lambda_1,
 * lambda_2 and lambda_3 to the first box as its slots, and lambda_4 to the second as its content.
 * Keeping the lambdas in one object means each is a single shared instance rather than a new one
 * per composition.
 */
package com.welnelor.products.energy_storage.battery.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.InstallationCommonDescriptionBox
import com.welnelor.design.component.QConditionalBox
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray44

internal object ComposableSingletonsBatteryPermissionScreenKt {
    /**
     * Title slot for the conditional box: the import-only label at 16sp medium weight, inset 16dp
     * at the sides and 18dp above and below.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit =
        {
            QTextView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 18.dp),
                text = stringResource(R.string.ess_mode_import_only),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }

    /**
     * Empty conditional slot, so that part of the box draws nothing whatever its condition is.
     */
    internal val lambda_2: @Composable () -> Unit = {
    }

    /**
     * Fixed slot, shown below the title through ImportOnlyDescription.
     */
    internal val lambda_3: @Composable ColumnScope.() -> Unit =
        {
            ImportOnlyDescription()
        }

    /**
     * Joins the two notice strings with "\n\n" so they read as two paragraphs in one start-aligned
     * 14sp text view.
     */
    internal val lambda_4: @Composable () -> Unit =
        {
            val text = stringResource(R.string.ess_permission_notice_1)
                .plus("\n\n")
                .plus(stringResource(R.string.ess_permission_notice_2))
            QTextView(
                modifier = Modifier.padding(16.dp),
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }

    /**
     * The caller's padding is applied inside the full-size column, so all content stays within the
     * area that padding leaves free.
     */
    internal val lambda_5: @Composable (PaddingValues) -> Unit =
        {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 20dp gap above the first box.
                Spacer(Modifier.height(20.dp))

                // The box shows the import-only mode as its title and the allow/disallow description
                // below; this layout offers no other choice.
                QConditionalBox(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    titleContent = lambda_1,
                    conditionalContent = lambda_2,
                    fixedContent = lambda_3
                )

                // 16dp gap between the two boxes.
                Spacer(Modifier.height(16.dp))

                // Its title is the literal "Notice", while every other text here comes from string
                // resources.
                InstallationCommonDescriptionBox(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    icon = QIcons.InfoSerif.res,
                    title = "Notice",
                    color = MaterialTheme.colorScheme.gray44,
                    content = lambda_4
                )
            }
        }
}
