/*
 * Keeps three composable lambdas as fields of an object, so each is created once and shared by
 * every use. The first draws a 20 size report-download icon followed by a 4 dp gap inside a row,
 * as leading row content. The other two take a content parameter they never call. Each shows a
 * light, start-aligned informational text with 16 dp vertical padding.
 */
package com.welnelor.energy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.gray71
import com.welnelor.design.component.IconSize
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons
import com.welnelor.design.component.QTextView

internal object ComposableSingletonsEnergyScreenKt {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = { QIcon(
        icon = QIcons.ReportDownload,
        size = IconSize.SIZE_20
    ); Spacer(Modifier.width(4.dp)) }

    /**
     * This is the larger text, 16 sp on 22 sp line height, in the theme's gray71 color.
     */
    internal val `lambda-2`: @Composable (() -> Unit) -> Unit = { QTextView(Modifier.padding(vertical=16.dp), text = stringResource(R.string.home_production_information_txt), fontSize = 16.sp, fontWeight = FontWeight.Light, lineHeight = 22.sp, textAlign = TextAlign.Start, color = MaterialTheme.colorScheme.gray71)
    }

    /**
     * This is the smaller text, 14 sp on 20 sp, with no color given, so QTextView's default color
     * applies.
     */
    internal val `lambda-3`: @Composable (() -> Unit) -> Unit = { QTextView(Modifier.padding(vertical=16.dp), text = stringResource(R.string.energy_graph_home_appliance_info_txt), fontSize = 14.sp, fontWeight = FontWeight.Light, lineHeight = 20.sp, textAlign = TextAlign.Start) }
}
