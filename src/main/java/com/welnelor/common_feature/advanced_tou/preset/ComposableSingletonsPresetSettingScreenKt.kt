package com.welnelor.common_feature.advanced_tou.preset

import androidx.compose.runtime.Composable

// Static composable lambda that renders the preset setting screen preview.
internal val lambda1: @Composable () -> Unit = {
    PresetSettingScreenPreview()
}
