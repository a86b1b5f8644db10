package com.welnelor.mypage.installation_settings

/**
 * Neither field has a default, so every entry needs a title and description.
 */
data class InstallationSettingInfo(
    val title: String,
    val description: String,
)
