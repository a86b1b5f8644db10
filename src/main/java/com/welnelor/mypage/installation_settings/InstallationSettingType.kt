/*
 * Lists the installation setting sections, each paired with its display string resource.
 */
package com.welnelor.mypage.installation_settings

import androidx.annotation.StringRes
import com.welnelor.design.R

enum class InstallationSettingType(@StringRes val stringRes: Int) {
    GENERAL(R.string.my_page_general),
    INSTALLER(R.string.installer),
    ADDRESS(R.string.address)
}
