/*
 * Maps each device kind to a fixed, ordered list of WifiSettingGuide steps, so one enum constant
 * selects a whole setup flow. All four flows end with the same shared steps. TapConnectButton and
 * ConnectTheSystem appear in every flow as the same singleton objects.
 */
package com.welnelor.mypage.account_settings.wifi.setting

import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.AssembleWaterproofCover
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.BringYourPhoneACCB
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.BringYourPhoneACES
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.BringYourPhoneHub
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.BringYourPhoneInverter
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.ConnectTheSystem
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.MakerSureWifiDongleACCB
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.MakerSureWifiDongleACES
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.MakerSureWifiDongleHub
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.MakerSureWifiDongleInverter
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.TapConnectButton
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.WifiDongleHub
import com.welnelor.mypage.account_settings.wifi.setting.WifiSettingGuide.WifiDongleInverter

/**
 * ACCB and ACES each have four steps. Gen3 and G4 each have six, adding a device-specific dongle
 * step before TapConnectButton and AssembleWaterproofCover as the last step.
 */
enum class WifiSettingGuideType(val list: List<WifiSettingGuide>) {
    ACCB(
        listOf(
            BringYourPhoneACCB,
            MakerSureWifiDongleACCB,
            TapConnectButton,
            ConnectTheSystem,
        )
    ),
    ACES(
        listOf(
            BringYourPhoneACES,
            MakerSureWifiDongleACES,
            TapConnectButton,
            ConnectTheSystem,
        )
    ),
    /**
     * Gen3 uses the Inverter-suffixed guides, and its dongle step shows the LED icon.
     */
    Gen3(
        listOf(
            BringYourPhoneInverter,
            MakerSureWifiDongleInverter,
            WifiDongleInverter,
            TapConnectButton,
            ConnectTheSystem,
            AssembleWaterproofCover,
        )
    ),
    /**
     * G4 has the same layout as Gen3 but uses the Hub-suffixed guides, and its dongle step shows
     * the touch icon instead of the LED icon.
     */
    G4(
        listOf(
            BringYourPhoneHub,
            MakerSureWifiDongleHub,
            WifiDongleHub,
            TapConnectButton,
            ConnectTheSystem,
            AssembleWaterproofCover,
        )
    )
}
