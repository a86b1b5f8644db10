package com.welnelor.products.home_appliance

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview in the light theme with a background, used by the home appliance component previews.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
annotation class CustomPreviewLight
