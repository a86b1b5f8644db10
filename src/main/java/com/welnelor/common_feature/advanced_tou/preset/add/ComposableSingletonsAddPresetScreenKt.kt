package com.welnelor.common_feature.advanced_tou.preset.add

import androidx.compose.runtime.Composable

// Static composable lambda that renders the add preset screen preview.
internal val lambda1: @Composable () -> Unit = {
    AddPresetScreenPreview()
}
