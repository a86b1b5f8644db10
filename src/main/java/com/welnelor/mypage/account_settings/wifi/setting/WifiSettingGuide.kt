/*
 * Defines the single Wi-Fi setup guide steps, each pairing an icon with a string resource ID for
 * its text. Every step is a singleton object, so one step can sit in several device flows without
 * being duplicated. WifiSettingGuideType groups these steps into ordered lists.
 */
package com.welnelor.mypage.account_settings.wifi.setting

import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

/**
 * description is a string resource ID, not text, so it must be resolved, for example with
 * stringResource, before it is shown.
 */
sealed class WifiSettingGuide(val icon: QIcon, val description: Int) {
    object BringYourPhoneACCB : WifiSettingGuide(QIcons.GuidePhone, R.string.bring_your_phone_accb)
    object MakerSureWifiDongleACCB : WifiSettingGuide(QIcons.GuideWarn, R.string.make_sure_wifi_accb)
    /**
     * TapConnectButton and ConnectTheSystem have no device suffix, and every flow in
     * WifiSettingGuideType reuses both of them.
     */
    object TapConnectButton : WifiSettingGuide(QIcons.GuideWifiOn, R.string.tap_connect_button)
    object ConnectTheSystem : WifiSettingGuide(QIcons.GuideWifi, R.string.connect_to_wifi)

    object BringYourPhoneACES : WifiSettingGuide(QIcons.GuidePhone, R.string.bring_your_phone_aces)
    object MakerSureWifiDongleACES : WifiSettingGuide(QIcons.GuideWarn, R.string.make_sure_wifi_aces)

    object BringYourPhoneInverter : WifiSettingGuide(QIcons.GuidePhone, R.string.bring_your_phone_inverter)
    object MakerSureWifiDongleInverter : WifiSettingGuide(QIcons.GuideWarn, R.string.make_sure_wifi_inverter)
    object WifiDongleInverter : WifiSettingGuide(QIcons.GuideLED, R.string.wifi_dongle_inverter)
    object AssembleWaterproofCover : WifiSettingGuide(QIcons.GuideProtect, R.string.assemble_waterproof_cover)

    object BringYourPhoneHub : WifiSettingGuide(QIcons.GuidePhone, R.string.bring_your_phone_hub)
    object MakerSureWifiDongleHub : WifiSettingGuide(QIcons.GuideWarn, R.string.make_sure_wifi_hub)
    object WifiDongleHub : WifiSettingGuide(QIcons.GuideTouch, R.string.wifi_dongle_hub)
}
