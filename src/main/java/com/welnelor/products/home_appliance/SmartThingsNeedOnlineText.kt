/*
 * Renders one start-aligned, light-weight 16sp text line with 16dp vertical padding, showing the
 * design module's smart_things_need_online string.
 */
package com.welnelor.products.home_appliance

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.QTextView

@Composable
fun SmartThingsNeedOnlineText(
    it: () -> Unit
) {
    // stringResource resolves the text from the current resources, so the wording follows the
    // app's active locale.
    QTextView(
        modifier = Modifier.padding(vertical = 16.dp),
        text = stringResource(R.string.smart_things_need_online),
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Start,
    )
}
