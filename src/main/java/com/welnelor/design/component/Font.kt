/*
 * Bundles six Pretendard font files into one FontFamily, so text can pick a face by weight alone.
 */
package com.welnelor.design.component

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.welnelor.design.R

/**
 * Each entry maps one weight, Thin through Bold, to its upright file. Compose resolves a request
 * for an unlisted weight, such as ExtraBold, to the closest listed weight, and an italic request
 * has no dedicated face here.
 */
val pretendardFontFamily = FontFamily(
    androidx.compose.ui.text.font.Font(
        R.font.pretendard_bold,
        FontWeight.Bold,
        FontStyle.Normal
    ),
    androidx.compose.ui.text.font.Font(
        R.font.pretendard_semibold,
        FontWeight.SemiBold,
        FontStyle.Normal
    ),
    androidx.compose.ui.text.font.Font(
        R.font.pretendard_medium,
        FontWeight.Medium,
        FontStyle.Normal
    ),
    androidx.compose.ui.text.font.Font(
        R.font.pretendard_regular,
        FontWeight.Normal,
        FontStyle.Normal
    ),
    androidx.compose.ui.text.font.Font(
        R.font.pretendard_light,
        FontWeight.Light,
        FontStyle.Normal
    ),
    androidx.compose.ui.text.font.Font(
        R.font.pretendard_thin,
        FontWeight.Thin,
        FontStyle.Normal
    )
)
