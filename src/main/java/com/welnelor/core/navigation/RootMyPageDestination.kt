package com.welnelor.core.navigation

/**
 * Destinations opened through RootNavigation.navigateToMyPage.
 */
enum class RootMyPageDestination {
    AccountSettingsEditName,
    AccountSettingsEditEmail,
    AccountSettingsEditTelephone,
    AccountSettingsEditWidth,
    AccountSettingsFamilySharing,
    AccountSettingsChangePassword,

    // set second password
    AccountSettingsSetSecondPassword,

    AccountSettingsAgreements,

    // AccountSetting Agreement - Termination - Agreement > Input > Confirm
    AccountSettingsAgreementsTerminationAgreement,
    AccountSettingsAgreementsTerminationInput,
    AccountSettingsAgreementsTerminationConfirm,


    /**
     * Wi-Fi is capitalised differently in WiFiSetting and WifiInternetConnection, so callers must
     * spell each exactly.
     */
    WiFiSetting, //Wi-Fi 설정 진입

    WifiInternetConnection, //인터넷 연결

}
