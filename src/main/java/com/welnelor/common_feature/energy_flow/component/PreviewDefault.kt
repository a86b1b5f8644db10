package com.welnelor.common_feature.energy_flow.component

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation for the default preview of a component: a plain preview on a background.
 */
@Preview(showBackground = true)
annotation class PreviewDefault
