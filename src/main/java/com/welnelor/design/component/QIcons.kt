/*
 * Gives each icon a stable name, such as QIcons.Plus, so UI code never handles raw drawable
 * resource ids. Each nested object subclasses QIcon and passes a light drawable first and,
 * optionally, a dark drawable second; how the two are chosen at draw time is left to QIcon and its
 * callers. Every entry is its own object, so several names can share one drawable and still be
 * distinct values. Related entries are grouped into ordered families (Wi-Fi levels,
 * state-of-charge steps, LED colours) and into stacked illustration layers, so callers can pick
 * among them.
 */
package com.welnelor.design.component

import com.welnelor.design.R

/**
 * QIcon library.
 *
 * Each entry is a `QIcon` with a light-mode drawable and, where one exists, a dark-mode
 * drawable. Entries without a dark drawable use the light one in both themes.
 */
object QIcons {
    object Check : QIcon(R.drawable.ic_check)
    object CheckPrimary : QIcon(R.drawable.ic_check_primary)
    object Home : QIcon(R.drawable.ic_home_default)
    object MyProduct : QIcon(R.drawable.ic_myproduct_default)
    /**
     * With two arguments the order matters: swapping Help's ids would show the dark-background
     * drawable in light mode and the white-background one in dark mode.
     */
    object Help : QIcon(R.drawable.ic_re_help_bg_white, R.drawable.ic_re_help_bg_dark)
    object Notification : QIcon(R.drawable.ic_re_notification_default)
    object MyEnergy : QIcon(R.drawable.ic_my_energy_default)
    /**
     * Plus and Minus pair a plain ic_ drawable for light mode with an ic_re_..._default drawable
     * for dark mode. Here the _default asset is the dark one, unlike entries such as Home, where a
     * _default asset is the only one.
     */
    object Plus : QIcon(R.drawable.ic_plus, R.drawable.ic_re_plus_default)
    object Minus : QIcon(R.drawable.ic_minus, R.drawable.ic_re_minus_default)
    object Error : QIcon(R.drawable.ic_error)
    object Delete : QIcon(R.drawable.ic_delete_default)
    object Edit : QIcon(R.drawable.ic_edit, R.drawable.ic_dr_edit)
    object Location : QIcon(R.drawable.ic_location)
    object Refresh : QIcon(R.drawable.ic_re_refresh_default)
    object UserAccount : QIcon(R.drawable.ic_user_account_default)
    object Password : QIcon(R.drawable.ic_password)
    object ArrowRight : QIcon(R.drawable.ic_arrow_right)
    object ArrowLeft : QIcon(R.drawable.ic_arrow_left)
    object ArrowDown : QIcon(R.drawable.ic_arrow_down)
    object Cancel : QIcon(R.drawable.ic_cancel)
    object Info : QIcon(R.drawable.ic_re_info)
    object InfoSerif : QIcon(R.drawable.ic_info)
    object InfoSerifWarning : QIcon(R.drawable.ic_info_tangerine)
    /**
     * Wifi, WifiOn and WifiOff use the same drawables as GuideWifi, GuideWifiOn and GuideWifiOff
     * further down. They are separate objects, so repointing one entry leaves its twin unchanged.
     */
    object Wifi : QIcon(R.drawable.ic_wifi_on)
    object WifiOn : QIcon(R.drawable.ic_re_wifi_on_default)
    object WifiOff : QIcon(R.drawable.ic_re_wifi_off_default)
    object Consuming : QIcon(R.drawable.ic_re_consuming)
    object Available : QIcon(R.drawable.ic_network_available)
    object NotAvailable : QIcon(R.drawable.ic_network_notavailable)
    object Active : QIcon(R.drawable.ic_network_active)
    object HubGenerator : QIcon(R.drawable.ic_generator)
    object DisconnectedProduct : QIcon(R.drawable.ic_re_disconnected_product)
    object Empty : QIcon(R.drawable.ic_re_empty_document_img)
    object OfflineGlass : QIcon(R.drawable.ic_re_offline_glass_img)
    object SaveGlass : QIcon(R.drawable.ic_re_check_glass)
    object ReportDownload : QIcon(R.drawable.ic_download_annual_report)
    object HomeLoad : QIcon(R.drawable.ic_re_lt_myhome, R.drawable.ic_re_dr_myhome)
    object BatterySoC : QIcon(R.drawable.ic_re_direct)
    object BatteryCount : QIcon(R.drawable.ic_re_battery_count)
    object BatteryBackUp : QIcon(R.drawable.ic_re_backup)
    /**
     * Charging and discharging are the only battery-state icons in this group with dark variants;
     * SoC, Count, BackUp, Standby and FullCharged use one drawable in both themes.
     */
    object BatteryCharging : QIcon(R.drawable.ic_re_charging_gr_lightmode, R.drawable.ic_re_charging_gr_darkmode)
    object BatteryDisCharging : QIcon(R.drawable.ic_re_discharging1_gr_lightmode, R.drawable.ic_re_discharging1_gr_darkmode)
    object BatteryStandby : QIcon(R.drawable.ic_re_standby)
    object BatteryFullCharged : QIcon(R.drawable.ic_battery_full_charged)
    object Show : QIcon(R.drawable.ic_show)
    object Hide : QIcon(R.drawable.ic_hide)
    object Cellular : QIcon(R.drawable.ic_network_cellular)
    /**
     * Levels 1 to 4 form an ordered set: a caller mapping signal strength to an icon has exactly
     * four steps and no level-0 entry here.
     */
    object WifiLevel1 : QIcon(R.drawable.ic_wifi_level1)
    object WifiLevel2 : QIcon(R.drawable.ic_wifi_level2)
    object WifiLevel3 : QIcon(R.drawable.ic_wifi_level3)
    object WifiLevel4 : QIcon(R.drawable.ic_wifi_level4)
    /**
     * The locked variants mirror the four plain levels one for one, so code choosing between
     * WifiLevelN and WifiLockedLevelN can keep the same level number.
     */
    object WifiLockedLevel1 : QIcon(R.drawable.ic_wifi_locked_level1)
    object WifiLockedLevel2 : QIcon(R.drawable.ic_wifi_locked_level2)
    object WifiLockedLevel3 : QIcon(R.drawable.ic_wifi_locked_level3)
    object WifiLockedLevel4 : QIcon(R.drawable.ic_wifi_locked_level4)
    object SnsFaceBook : QIcon(R.drawable.ic_sns_facebook)
    object SnsGoogle : QIcon(R.drawable.ic_sns_google)
    object Ethernet : QIcon(R.drawable.ic_network_ethernet)

    object HomeAppliance : QIcon(R.drawable.ic_re_home_appliance, R.drawable.ic_re_home_appliance_dr)
    object ACHub : QIcon(R.drawable.ic_re_card_hub)
    object ACCombiner : QIcon(R.drawable.ic_re_card_accombiner)

    // Energy-flow house illustration layers
    object HouseBackground : QIcon(R.drawable.ic_house_layer1, R.drawable.ic_house_layer1_dr)
    /**
     * The house illustration has three layers, named after the drawable layer numbers: background
     * uses layer1, flow passage uses layer2 and device uses layer3. NoInverter variants exist in
     * all three layers, so a stacked picture can stay consistent across them.
     */
    object HouseBackgroundNoInverter : QIcon(R.drawable.ic_house_layer1_no_inverter, R.drawable.ic_house_layer1_no_inverter_dr)
    object HouseDevice : QIcon(R.drawable.ic_house_layer3, R.drawable.ic_house_layer3_dr)
    /**
     * HouseDeviceOnlyPV has no dark drawable, so unlike its neighbours it looks the same in both
     * themes.
     */
    object HouseDeviceOnlyPV : QIcon(R.drawable.ic_house_layer3_only_pv)
    object HouseDeviceNoInverter : QIcon(R.drawable.ic_house_layer3_no_inverter, R.drawable.ic_house_layer3_no_inverter_dr)
    /**
     * HouseDeviceNoBattery and HouseDeviceNoPV point at drawables whose names also contain
     * no_inverter, as do the matching on-grid flow passages; no background entry has a NoBattery
     * or NoPV suffix.
     */
    object HouseDeviceNoBattery : QIcon(R.drawable.ic_house_layer3_no_inverter_no_battery, R.drawable.ic_house_layer3_no_inverter_no_battery_dr)
    object HouseDeviceNoPV : QIcon(R.drawable.ic_house_layer3_no_inverter_no_pv, R.drawable.ic_house_layer3_no_inverter_no_pv_dr)
    object HouseFlowPassage : QIcon(R.drawable.ic_house_layer2, R.drawable.ic_house_layer2_dr)
    object HouseFlowPassageNoInverter : QIcon(R.drawable.ic_house_layer2_no_inverter, R.drawable.ic_house_layer2_no_inverter_dr)
    object HouseFlowPassageNoBattery : QIcon(R.drawable.ic_house_layer2_no_inverter_no_battery, R.drawable.ic_house_layer2_no_inverter_no_battery_dr)
    object HouseFlowPassageNoPV : QIcon(R.drawable.ic_house_layer2_no_inverter_no_pv, R.drawable.ic_house_layer2_no_inverter_no_pv_dr)
    /**
     * Off-grid variants exist only for the flow passage layer. Their NoBattery and NoPV drawables,
     * unlike the on-grid ones above, do not contain no_inverter in their names.
     */
    object HouseFlowPassageOffGrid : QIcon(R.drawable.ic_house_layer2_offgrid, R.drawable.ic_house_layer2_offgrid_dr)
    object HouseFlowPassageOffGridNoInverter : QIcon(R.drawable.ic_house_layer2_offgrid_no_inverter, R.drawable.ic_house_layer2_offgrid_no_inverter_dr)
    object HouseFlowPassageOffGridNoBattery : QIcon(R.drawable.ic_house_layer2_offgrid_no_battery, R.drawable.ic_house_layer2_offgrid_no_battery_dr)
    object HouseFlowPassageOffGridNoPV : QIcon(R.drawable.ic_house_layer2_offgrid_no_pv, R.drawable.ic_house_layer2_offgrid_no_pv_dr)

    object EnergyFlowGenerator : QIcon(R.drawable.img_energy_flow_generator, R.drawable.img_energy_flow_generator_dr)
    object EssImportOnly : QIcon(R.drawable.img_ess_import_only)
    object GuideLED : QIcon(R.drawable.ic_re_led_flashing)
    object GuidePhone : QIcon(R.drawable.ic_app_guide)
    object GuideProtect : QIcon(R.drawable.ic_protect)
    object GuideTouch : QIcon(R.drawable.ic_tab)
    object GuideWarn : QIcon(R.drawable.ic_warn_default)
    object GuideWifi : QIcon(R.drawable.ic_wifi_on)
    object GuideWifiOff : QIcon(R.drawable.ic_re_wifi_off_default)
    object GuideWifiOn : QIcon(R.drawable.ic_re_wifi_on_default)

    /**
     * Only the first SmartThings guide step has a dark drawable; steps 2 to 6 show the same image
     * in either theme.
     */
    object SmartThingsGuide1 : QIcon(R.drawable.img_smartthings_guide_1, R.drawable.img_smartthings_guide_1_dr)
    object SmartThingsGuide2 : QIcon(R.drawable.img_smartthings_guide_2)
    object SmartThingsGuide3 : QIcon(R.drawable.img_smartthings_guide_3)
    object SmartThingsGuide4 : QIcon(R.drawable.img_smartthings_guide_4)
    object SmartThingsGuide5 : QIcon(R.drawable.img_smartthings_guide_5)
    object SmartThingsGuide6 : QIcon(R.drawable.img_smartthings_guide_6)

    /**
     * SnsApple switches colour with the theme, using the black drawable in light mode and the
     * white one in dark. The gray social icons below have a single drawable each.
     */
    object SnsApple : QIcon(R.drawable.ic_sns_apple_black, R.drawable.ic_sns_apple_white)
    object SnsFacebookGray : QIcon(R.drawable.ic_sns_facebook_gray)
    object SnsInstagramGray : QIcon(R.drawable.ic_sns_instagram_gray)
    object SnsLinkedInGray : QIcon(R.drawable.ic_sns_linkedin_gray)
    object SnsWelnelorGray : QIcon(R.drawable.ic_sns_welnelor_gray)

    /**
     * There are ten state-of-charge steps, from 10 to 100 in increments of 10, with no entry for
     * 0. Nothing here rounds, so a value such as 47 percent must be mapped by the caller to one
     * step, for example 40 or 50.
     */
    object StandbySoc10 : QIcon(R.drawable.ic_bat_soc10)
    object StandbySoc20 : QIcon(R.drawable.ic_bat_soc20)
    object StandbySoc30 : QIcon(R.drawable.ic_bat_soc30)
    object StandbySoc40 : QIcon(R.drawable.ic_bat_soc40)
    object StandbySoc50 : QIcon(R.drawable.ic_bat_soc50)
    object StandbySoc60 : QIcon(R.drawable.ic_bat_soc60)
    object StandbySoc70 : QIcon(R.drawable.ic_bat_soc70)
    object StandbySoc80 : QIcon(R.drawable.ic_bat_soc80)
    object StandbySoc90 : QIcon(R.drawable.ic_bat_soc90)
    object StandbySoc100 : QIcon(R.drawable.ic_bat_soc100)

    /**
     * The AC standby series uses the same ten steps and object-name suffixes as StandbySoc, so a
     * step chosen for one series also picks the matching entry in the other.
     */
    object ACStandbySoc10 : QIcon(R.drawable.ic_ac_bat_standby_soc10)
    object ACStandbySoc20 : QIcon(R.drawable.ic_ac_bat_standby_soc20)
    object ACStandbySoc30 : QIcon(R.drawable.ic_ac_bat_standby_soc30)
    object ACStandbySoc40 : QIcon(R.drawable.ic_ac_bat_standby_soc40)
    object ACStandbySoc50 : QIcon(R.drawable.ic_ac_bat_standby_soc50)
    object ACStandbySoc60 : QIcon(R.drawable.ic_ac_bat_standby_soc60)
    object ACStandbySoc70 : QIcon(R.drawable.ic_ac_bat_standby_soc70)
    object ACStandbySoc80 : QIcon(R.drawable.ic_ac_bat_standby_soc80)
    object ACStandbySoc90 : QIcon(R.drawable.ic_ac_bat_standby_soc90)
    object ACStandbySoc100 : QIcon(R.drawable.ic_ac_bat_standby_soc100)

    /**
     * Six flashing colours are defined. The solid set below adds BlueSolid, so a colour lookup
     * shared by both sets has no flashing entry for blue.
     */
    object RedFlashing : QIcon(R.drawable.ic_re_led_flashing_red)
    object YellowFlashing : QIcon(R.drawable.ic_re_led_flashing_yellow)
    object SkyBlueFlashing : QIcon(R.drawable.ic_re_led_flashing_skyblue)
    object MagentaFlashing : QIcon(R.drawable.ic_re_led_flashing_magenta)
    object GreenFlashing : QIcon(R.drawable.ic_re_led_flashing_green)
    object WhiteFlashing : QIcon(R.drawable.ic_re_led_flashing_white)

    object RedSolid : QIcon(R.drawable.ic_re_led_solid_red)
    object YellowSolid : QIcon(R.drawable.ic_re_led_solid_yellow)
    object SkyBlueSolid : QIcon(R.drawable.ic_re_led_solid_skyblue)
    object BlueSolid : QIcon(R.drawable.ic_re_led_solid_blue)
    object MagentaSolid : QIcon(R.drawable.ic_re_led_solid_magenta)
    object GreenSolid : QIcon(R.drawable.ic_re_led_solid_green)
    object WhiteSolid : QIcon(R.drawable.ic_re_led_solid_white)

    /**
     * Inverter pairs wh_ and dr_ prefixed drawables for light and dark; MicroInverter has only one
     * drawable.
     */
    object Inverter : QIcon(R.drawable.wh_inverter, R.drawable.dr_inverter)
    object MicroInverter : QIcon(R.drawable.ic_microinverter)

    object ACBattery : QIcon(R.drawable.ic_card_ac_battery)

    object ACModule : QIcon(R.drawable.ic_re_card_acmodule)
    /**
     * Of the AC battery layers, only the background has a dark drawable; the standby, charging and
     * discharging overlays keep the same image in both themes. The Battery...Layer set below gives
     * every layer a dark drawable.
     */
    object ACBatteryBackgroundLayer : QIcon(R.drawable.ic_ac_bat_layer1_lt, R.drawable.ic_ac_bat_layer1_dr)
    object ACBatteryStandbyLayer : QIcon(R.drawable.ic_ac_bat_layer2_standby)
    object ACBatteryChargingLayer : QIcon(R.drawable.ic_ac_bat_layer2_charging)
    object ACBatteryDischargingLayer : QIcon(R.drawable.ic_ac_bat_layer2_discharging)

    object BatteryChargingLayer : QIcon(R.drawable.ic_re_lt_bat_layer_set2_charging_img, R.drawable.ic_re_dr_bat_layer_set2_charging_img)
    object BatteryDischargingLayer : QIcon(R.drawable.ic_re_lt_bat_layer_set2_discharging_img, R.drawable.ic_re_dr_bat_layer_set2_discharging_img)
    object BatteryStandbyLayer : QIcon(R.drawable.ic_bat_layer2_standby, R.drawable.ic_bat_layer2_standby_dr)
    object BatteryBackgroundLayer : QIcon(R.drawable.ic_re_lt_bat_layer_set1_img, R.drawable.ic_re_dr_bat_layer_set1_img)

    /**
     * The Home entries each have one drawable. Among the Product entries, AC hub, AC combiner and
     * home appliance add a _dr dark drawable, while ProductBattery does not.
     */
    object HomeBattery : QIcon(R.drawable.ic_re_pi_battery_left_view)
    object HomeACBattery : QIcon(R.drawable.ic_us_battery_left)
    object HomeACModule : QIcon(R.drawable.ic_acmodule_home)
    object HomePvModule : QIcon(R.drawable.ic_re_module_gen1_1)
    object ProductACHub : QIcon(R.drawable.ic_product_achub, R.drawable.ic_product_achub_dr)
    object ProductACCombiner : QIcon(R.drawable.ic_product_accombiner, R.drawable.ic_product_accombiner_dr)
    object ProductBattery : QIcon(R.drawable.ic_re_card_energy_storage)
    object ProductHomeAppliance : QIcon(R.drawable.ic_re_card_home_appliance, R.drawable.ic_re_card_home_appliance_dr)
}
