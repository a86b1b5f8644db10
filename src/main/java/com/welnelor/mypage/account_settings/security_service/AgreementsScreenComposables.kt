/*
 * Exposes the agreements text as a composable lambda that renders a string resource through
 * QTextView, styled with light weight and the theme's gray33 color.
 */
package com.welnelor.mypage.account_settings.security_service

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.welnelor.design.R
import com.welnelor.design.component.QTextView
import com.welnelor.design.component.gray33

internal val agreementsTextContent: @Composable () -> Unit = {
    QTextView(
        text = stringResource(R.string.re_37),
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        color = MaterialTheme.colorScheme.gray33
    )

}
