package com.welnelor.mypage.installation_settings

/**
 * Neither field has a default, so every entry needs a label and value.
 */
data class InstallationSettingInfo(
    val label: String,
    val value: String,
)
