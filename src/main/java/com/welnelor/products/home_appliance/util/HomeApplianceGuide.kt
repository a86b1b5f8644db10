/*
 * Six ordered onboarding guide steps, each pairing a design-module string resource with a guide
 * icon. Declaration order fixes each step's ordinal and its position in entries.
 */
package com.welnelor.products.home_appliance.util

import androidx.annotation.StringRes
import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

/**
 * descriptionRes is only a string resource id, so it must be resolved through resources or
 * stringResource before it is shown.
 */
enum class HomeApplianceGuide(
    @StringRes val descriptionRes: Int,
    val icon: QIcon,
) {
    First(
        descriptionRes = R.string.account_answer_3,
        icon = QIcons.SmartThingsGuide1,
    ),
    Second(
        descriptionRes = R.string.ha_txt_2,
        icon = QIcons.SmartThingsGuide2,
    ),
    Third(
        descriptionRes = R.string.ha_txt_3,
        icon = QIcons.SmartThingsGuide3,
    ),
    Fourth(
        descriptionRes = R.string.ha_txt_4,
        icon = QIcons.SmartThingsGuide4,
    ),
    Fifth(
        descriptionRes = R.string.ha_txt_31,
        icon = QIcons.SmartThingsGuide5,
    ),
    Sixth(
        descriptionRes = R.string.ha_txt_6,
        icon = QIcons.SmartThingsGuide6,
    ),
}
