/*
 * Exposes the app type to Compose through a composition local that reads NONE unless a provider
 * supplies a value, so outside a provider isPRO and isHOME both return false.
 */
package com.welnelor.common_feature.core.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.welnelor.common_feature.core.model.AppType

val LocalAppType: ProvidableCompositionLocal<AppType> = compositionLocalOf { AppType.NONE }

@Composable
fun isPRO(): Boolean = LocalAppType.current == AppType.PRO

@Composable
fun isHOME(): Boolean = LocalAppType.current == AppType.HOME
