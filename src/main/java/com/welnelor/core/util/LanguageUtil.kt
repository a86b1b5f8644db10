/*
 * Sets the given language's locale on the configuration and writes that configuration into the
 * context's resources, so later lookups through those resources use the new locale.
 */
package com.welnelor.core.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.Composable
import com.welnelor.domain.constants.Language
import java.util.Locale

@Composable
fun InitializeAppLanguage(context: Context, configuration: Configuration, language: Language) {
    val locale = Locale(language.code)
    configuration.setLocale(locale)
    context.createConfigurationContext(configuration)
    val resources: Resources = context.resources
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
