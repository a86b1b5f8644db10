/*
 * Draws the heading for the Wi-Fi setup guide inside a lazy list item: start-aligned 14sp
 * medium-weight text from a string resource, then an 8dp vertical gap.
 */
package com.welnelor.mypage.account_settings.wifi.setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnelor.design.R
import com.welnelor.design.component.QTextView

/**
 * Because this is an extension on LazyItemScope, it can only be called inside a lazy list item
 * block, and the body never uses the receiver.
 */
@Composable
internal fun LazyItemScope.WifiSettingGuideLabel() {
    QTextView(
        text = stringResource(R.string.wifi_setting_guide),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start
    )
    Spacer(modifier = Modifier.height(8.dp))
}
