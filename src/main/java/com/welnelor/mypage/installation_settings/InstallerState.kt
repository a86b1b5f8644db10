/*
 * Installer contact details for the installer screen, empty by default.
 */
package com.welnelor.mypage.installation_settings

data class InstallerState(
    val company: String = "",
    val telephone: String = "",
    val email: String = ""
)
