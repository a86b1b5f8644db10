/*
 * Gathers the drawable resources used by the design library's components into one catalogue of
 * named singletons, each a QcImageRes built from one or two R.drawable ids. Callers refer to an
 * image by its object, such as QcImages.Check, rather than by a raw resource id, so swapping a
 * drawable means changing one constructor argument here. In entries that pass a second id, that
 * second drawable's name contains dr or dark. What QcImageRes does with either id is decided in
 * that class, not here. Several entries point at the same drawable, so editing one resource file
 * can change more than one entry.
 */
package com.welnelor.designlibrary.component.image

import com.welnelor.designlibrary.R

/**
 * Holds no state of its own. Every member is a data object nested inside it, so each entry is
 * created once, on first access, and is shared by all code that names it.
 */
object QcImages {
    /**
     * SnsFaceBook and SnsFacebookGray differ in capitalisation as well as in drawable. Renaming
     * either one changes every call site that names it.
     */
    data object SnsFaceBook : QcImageRes(R.drawable.ic_sns_facebook)

    data object SnsFacebookGray : QcImageRes(R.drawable.ic_sns_facebook_gray)

    data object SnsInstagramGray : QcImageRes(R.drawable.ic_sns_instagram_gray)

    data object SnsLinkedInGray : QcImageRes(R.drawable.ic_sns_linkedin_gray)

    data object SnsGoogle : QcImageRes(R.drawable.ic_sns_google)

    data object SnsApple : QcImageRes(R.drawable.ic_sns_apple_black)

    /**
     * Lan maps to ic_network_offline, not to a drawable named for a wired network, so the image
     * for Lan is whatever that offline resource holds.
     */
    data object Lan : QcImageRes(R.drawable.ic_network_offline)

    data object Wifi : QcImageRes(R.drawable.ic_wifi_on)

    data object WifiOff : QcImageRes(R.drawable.ic_re_wifi_off_default)

    /**
     * The four WifiLevel entries, like WifiLockedLevel1 to 4 and CellularLevel1 to 4 below, form a
     * ladder with no level 0. Code picking an entry from a strength value can only land on 1
     * through 4, and anything weaker has to use WifiOff or CellularOff instead.
     */
    data object WifiLevel1 : QcImageRes(R.drawable.ic_wifi_level1)

    data object WifiLevel2 : QcImageRes(R.drawable.ic_wifi_level2)

    data object WifiLevel3 : QcImageRes(R.drawable.ic_wifi_level3)

    data object WifiLevel4 : QcImageRes(R.drawable.ic_wifi_level4)

    data object SnsWelnelorGray : QcImageRes(R.drawable.ic_sns_welnelor_gray)

    /**
     * WifiOn uses ic_re_wifi_on_default, while Wifi above uses ic_wifi_on. They are different
     * resources, and GuideWifiOn further down shares this one.
     */
    data object WifiOn : QcImageRes(R.drawable.ic_re_wifi_on_default)

    data object WifiLockedLevel1 : QcImageRes(R.drawable.ic_wifi_locked_level1)

    data object WifiLockedLevel2 : QcImageRes(R.drawable.ic_wifi_locked_level2)

    data object WifiLockedLevel3 : QcImageRes(R.drawable.ic_wifi_locked_level3)

    data object WifiLockedLevel4 : QcImageRes(R.drawable.ic_wifi_locked_level4)

    data object Usb : QcImageRes(R.drawable.ic_network_usb)

    data object UserAccount : QcImageRes(R.drawable.ic_user_account_default)

    data object Refresh : QcImageRes(R.drawable.ic_re_refresh_default)

    data object Notification : QcImageRes(R.drawable.ic_re_notification_default)

    data object Check : QcImageRes(R.drawable.ic_check)

    data object ArrowLeft : QcImageRes(R.drawable.ic_arrow_left)

    data object ArrowRight: QcImageRes(R.drawable.ic_arrow_right)

    data object ArrowDown : QcImageRes(R.drawable.ic_arrow_down)

    data object ArrowUp : QcImageRes(R.drawable.ic_arrow_up)

    /**
     * GreenSolid starts the LED entries. Solid and flashing forms exist for green, yellow, red,
     * magenta, white and sky blue, while blue has only BlueSolid, so a lookup by colour and mode
     * finds no flashing blue entry.
     */
    data object GreenSolid : QcImageRes(R.drawable.ic_re_led_solid_green)

    data object OfflineGlass : QcImageRes(R.drawable.ic_re_offline_glass_img)

    data object SaveGlass : QcImageRes(R.drawable.ic_re_check_glass)

    data object GlassError : QcImageRes(R.drawable.img_error_72)

    data object BadRequest : QcImageRes(R.drawable.ic_re_400error_glass_img)

    data object GlassSuccess : QcImageRes(R.drawable.img_check_72)

    data object Exit : QcImageRes(R.drawable.ic_exit)

    data object Error : QcImageRes(R.drawable.ic_error)

    /**
     * ServerNotice and ServerMaintenance point at the same drawable, so the two look identical.
     * Giving them distinct images means changing one argument here.
     */
    data object ServerNotice : QcImageRes(R.drawable.ic_re_server_setting_glass_img)

    data object ServerMaintenance : QcImageRes(R.drawable.ic_re_server_setting_glass_img)

    data object HubGenerator: QcImageRes(R.drawable.ic_generator)

    data object YellowSolid: QcImageRes(R.drawable.ic_re_led_solid_yellow)

    data object YellowFlashing: QcImageRes(R.drawable.ic_re_led_flashing_yellow)

    data object RedSolid: QcImageRes(R.drawable.ic_re_led_solid_red)

    data object Cancel: QcImageRes(R.drawable.ic_cancel)

    data object DisconnectedProduct: QcImageRes(R.drawable.ic_re_disconnected_product)

    data object HomeACBattery: QcImageRes(R.drawable.ic_us_battery_left)

    data object HomeACModule: QcImageRes(R.drawable.ic_acmodule_home)

    /**
     * HomeAppliance is one of the entries that pass two ids, the second naming a _dr resource. The
     * pairing is positional, so swapping the arguments swaps which drawable QcImageRes receives
     * first.
     */
    data object HomeAppliance : QcImageRes(R.drawable.ic_re_home_appliance, R.drawable.ic_re_home_appliance_dr)

    /**
     * HomeLoad's pair follows an lt/dr naming pattern instead of a _dr suffix, but the argument
     * order still matches the other two-id entries.
     */
    data object HomeLoad : QcImageRes(R.drawable.ic_re_lt_myhome, R.drawable.ic_re_dr_myhome)

    data object HomePvModule: QcImageRes(R.drawable.ic_re_module_gen1_1)

    data object HomeBattery: QcImageRes(R.drawable.ic_re_pi_battery_left_view)

    /**
     * ACStandbySoc10 through ACStandbySoc100 step by 10, ten entries in all, with no 0 entry. A
     * value of 45, for example, has no entry of its own and has to be rounded or clamped to 40 or
     * 50 by whatever code picks one.
     */
    data object ACStandbySoc10 : QcImageRes(R.drawable.ic_ac_bat_standby_soc10)

    data object ACStandbySoc20 : QcImageRes(R.drawable.ic_ac_bat_standby_soc20)

    data object ACStandbySoc30 : QcImageRes(R.drawable.ic_ac_bat_standby_soc30)

    data object ACStandbySoc40 : QcImageRes(R.drawable.ic_ac_bat_standby_soc40)

    data object ACStandbySoc50 : QcImageRes(R.drawable.ic_ac_bat_standby_soc50)

    data object ACStandbySoc60 : QcImageRes(R.drawable.ic_ac_bat_standby_soc60)

    data object ACStandbySoc70 : QcImageRes(R.drawable.ic_ac_bat_standby_soc70)

    data object ACStandbySoc80 : QcImageRes(R.drawable.ic_ac_bat_standby_soc80)

    data object ACStandbySoc90 : QcImageRes(R.drawable.ic_ac_bat_standby_soc90)

    data object ACStandbySoc100 : QcImageRes(R.drawable.ic_ac_bat_standby_soc100)

    data object MicroInverter : QcImageRes(R.drawable.ic_microinverter)

    /**
     * Inverter's drawables use wh_ and dr_ prefixes rather than the ic_ prefix used by most
     * entries, so a search for its resources by prefix has to allow for that.
     */
    data object Inverter : QcImageRes(R.drawable.wh_inverter, R.drawable.dr_inverter)

    data object ProductACHub : QcImageRes(R.drawable.ic_product_achub, R.drawable.ic_product_achub_dr)

    data object BlueSolid : QcImageRes(R.drawable.ic_re_led_solid_blue)

    data object ACHub : QcImageRes(R.drawable.ic_re_card_hub)

    data object ACModule : QcImageRes(R.drawable.ic_re_card_acmodule)

    data object ACCombiner : QcImageRes(R.drawable.ic_re_card_accombiner)

    data object ACBattery : QcImageRes(R.drawable.ic_card_ac_battery)

    data object ProductBattery : QcImageRes(R.drawable.ic_re_card_energy_storage)

    data object ProductHomeAppliance : QcImageRes(
        R.drawable.ic_re_card_home_appliance,
        R.drawable.ic_re_card_home_appliance_dr
    )

    data object ProductACCombiner : QcImageRes(R.drawable.ic_product_accombiner, R.drawable.ic_product_accombiner_dr)

    data object InfoSerifWarning : QcImageRes(R.drawable.ic_info_tangerine)

    data object InfoSerif : QcImageRes(R.drawable.ic_info)

    data object Password : QcImageRes(R.drawable.ic_password)

    data object Edit : QcImageRes(R.drawable.ic_edit, R.drawable.ic_dr_edit)

    data object Info : QcImageRes(R.drawable.ic_re_info)

    data object MagentaSolid : QcImageRes(R.drawable.ic_re_led_solid_magenta)

    data object GreenFlashing : QcImageRes(R.drawable.ic_re_led_flashing_green)

    data object MagentaFlashing : QcImageRes(R.drawable.ic_re_led_flashing_magenta)

    data object RedFlashing : QcImageRes(R.drawable.ic_re_led_flashing_red)

    /**
     * BatteryStandby passes a single id, while BatteryCharging and BatteryDisCharging below each
     * pass a lightmode and a darkmode drawable.
     */
    data object BatteryStandby : QcImageRes(R.drawable.ic_re_standby)

    data object BatteryCharging : QcImageRes(R.drawable.ic_re_charging_gr_lightmode, R.drawable.ic_re_charging_gr_darkmode)

    data object BatteryDisCharging : QcImageRes(R.drawable.ic_re_discharging1_gr_lightmode, R.drawable.ic_re_discharging1_gr_darkmode)

    data object BatterySoC : QcImageRes(R.drawable.ic_re_direct)

    data object BatteryBackUp : QcImageRes(R.drawable.ic_re_backup)

    data object BatteryCount : QcImageRes(R.drawable.ic_re_battery_count)

    data object BatteryFullCharged : QcImageRes(R.drawable.ic_battery_full_charged)

    data object CloudOn : QcImageRes(R.drawable.ic_cloud_on)

    data object CloudOff : QcImageRes(R.drawable.ic_cloud_off)

    /**
     * StandbySoc10 to StandbySoc100 mirror the ACStandbySoc series using ic_bat_soc drawables.
     * Both series have ten steps of 10 and no 0.
     */
    data object StandbySoc10 : QcImageRes(R.drawable.ic_bat_soc10)

    data object StandbySoc20 : QcImageRes(R.drawable.ic_bat_soc20)

    data object StandbySoc30 : QcImageRes(R.drawable.ic_bat_soc30)

    data object StandbySoc40 : QcImageRes(R.drawable.ic_bat_soc40)

    data object StandbySoc50 : QcImageRes(R.drawable.ic_bat_soc50)

    data object StandbySoc60 : QcImageRes(R.drawable.ic_bat_soc60)

    data object StandbySoc70 : QcImageRes(R.drawable.ic_bat_soc70)

    data object StandbySoc80 : QcImageRes(R.drawable.ic_bat_soc80)

    data object StandbySoc90 : QcImageRes(R.drawable.ic_bat_soc90)

    data object StandbySoc100 : QcImageRes(R.drawable.ic_bat_soc100)

    data object FlashOff : QcImageRes(R.drawable.ic_flashlight_off)

    data object FlashOn : QcImageRes(R.drawable.ic_flashlight_on)

    data object Plus : QcImageRes(R.drawable.ic_plus)

    data object Minus : QcImageRes(R.drawable.ic_minus)

    data object Location : QcImageRes(R.drawable.ic_location)

    data object Help : QcImageRes(R.drawable.ic_re_help_bg_white, R.drawable.ic_re_help_bg_dark)

    data object Empty : QcImageRes(R.drawable.ic_re_empty_document_img)

    data object CameraSwitch : QcImageRes(R.drawable.ic_camera_switch)

    data object WelnelorFavIcon : QcImageRes(R.drawable.ic_welnelor_favicon)

    /**
     * The battery layer entries split into a background layer (set1 or layer1) and state layers
     * (set2 or layer2) for charging, discharging and standby. The AC variants take a single id,
     * except ACBatteryBackgroundLayer, which takes two.
     */
    data object BatteryChargingLayer: QcImageRes(R.drawable.ic_re_lt_bat_layer_set2_charging_img, R.drawable.ic_re_dr_bat_layer_set2_charging_img)

    data object BatteryDischargingLayer: QcImageRes(R.drawable.ic_re_lt_bat_layer_set2_discharging_img, R.drawable.ic_re_dr_bat_layer_set2_discharging_img)

    data object BatteryStandbyLayer: QcImageRes(R.drawable.ic_bat_layer2_standby, R.drawable.ic_bat_layer2_standby_dr)

    data object ACBatteryChargingLayer: QcImageRes(R.drawable.ic_ac_bat_layer2_charging)

    data object ACBatteryDischargingLayer: QcImageRes(R.drawable.ic_ac_bat_layer2_discharging)

    data object ACBatteryStandbyLayer: QcImageRes(R.drawable.ic_ac_bat_layer2_standby)

    data object BatteryBackgroundLayer: QcImageRes(R.drawable.ic_re_lt_bat_layer_set1_img, R.drawable.ic_re_dr_bat_layer_set1_img)

    data object ACBatteryBackgroundLayer: QcImageRes(R.drawable.ic_ac_bat_layer1_lt, R.drawable.ic_ac_bat_layer1_dr)

    /**
     * House entries come in three layers named by drawable: layer1 for background, layer2 for flow
     * passage and layer3 for device. The NoInverter variants supply their own drawable for all
     * three.
     */
    data object HouseBackgroundNoInverter : QcImageRes(R.drawable.ic_house_layer1_no_inverter, R.drawable.ic_house_layer1_no_inverter_dr)

    data object HouseFlowPassageNoInverter : QcImageRes(R.drawable.ic_house_layer2_no_inverter, R.drawable.ic_house_layer2_no_inverter_dr)

    data object HouseDeviceNoInverter : QcImageRes(R.drawable.ic_house_layer3_no_inverter, R.drawable.ic_house_layer3_no_inverter_dr)

    /**
     * Despite its name, HouseFlowPassageNoBattery points at a no_inverter_no_battery drawable, as
     * HouseFlowPassageNoPV does for no_inverter_no_pv. Outside the off-grid set, no layer2 entry
     * covers a missing battery or PV with an inverter present.
     */
    data object HouseFlowPassageNoBattery :
        QcImageRes(R.drawable.ic_house_layer2_no_inverter_no_battery, R.drawable.ic_house_layer2_no_inverter_no_battery_dr)

    data object HouseFlowPassageNoPV :
        QcImageRes(R.drawable.ic_house_layer2_no_inverter_no_pv, R.drawable.ic_house_layer2_no_inverter_no_pv_dr)

    /**
     * The four off-grid flow passages cover off-grid alone and off-grid without battery, PV or
     * inverter. Only layer2 has off-grid forms here; there are no off-grid background or device
     * entries.
     */
    data object HouseFlowPassageOffGrid : QcImageRes(R.drawable.ic_house_layer2_offgrid, R.drawable.ic_house_layer2_offgrid_dr)

    data object HouseFlowPassageOffGridNoBattery : QcImageRes(
        R.drawable.ic_house_layer2_offgrid_no_battery,
        R.drawable.ic_house_layer2_offgrid_no_battery_dr
    )

    data object HouseFlowPassageOffGridNoPV : QcImageRes(
        R.drawable.ic_house_layer2_offgrid_no_pv,
        R.drawable.ic_house_layer2_offgrid_no_pv_dr
    )

    data object HouseFlowPassageOffGridNoInverter :
        QcImageRes(
            R.drawable.ic_house_layer2_offgrid_no_inverter,
            R.drawable.ic_house_layer2_offgrid_no_inverter_dr
        )

    /**
     * HouseDeviceOnlyPV passes a single id, unlike every other layer3 entry, each of which passes
     * a _dr second id.
     */
    data object HouseDeviceOnlyPV : QcImageRes(R.drawable.ic_house_layer3_only_pv)

    data object HouseDeviceNoBattery : QcImageRes(
        R.drawable.ic_house_layer3_no_inverter_no_battery,
        R.drawable.ic_house_layer3_no_inverter_no_battery_dr
    )

    data object HouseDeviceNoPV : QcImageRes(
        R.drawable.ic_house_layer3_no_inverter_no_pv,
        R.drawable.ic_house_layer3_no_inverter_no_pv_dr
    )

    /**
     * HouseBackground, HouseFlowPassage and HouseDevice are the full-system house layers that the
     * No and OffGrid variants above mirror piece by piece.
     */
    data object HouseBackground :
        QcImageRes(R.drawable.ic_house_layer1, R.drawable.ic_house_layer1_dr)

    data object HouseFlowPassage :
        QcImageRes(R.drawable.ic_house_layer2, R.drawable.ic_house_layer2_dr)

    data object HouseDevice :
        QcImageRes(R.drawable.ic_house_layer3, R.drawable.ic_house_layer3_dr)

    data object ScanAcEss: QcImageRes(R.drawable.img_device_scan_ess)

    data object ScanAcHub: QcImageRes(R.drawable.img_device_scan_hub)

    data object ScanAcCombiner: QcImageRes(R.drawable.img_device_scan_ac_combiner)

    /**
     * Only SmartThingsGuide1 passes a second id; guides 2 to 6 use one drawable each.
     */
    data object SmartThingsGuide1: QcImageRes(R.drawable.img_smartthings_guide_1, R.drawable.img_smartthings_guide_1_dr)
    data object SmartThingsGuide2: QcImageRes(R.drawable.img_smartthings_guide_2)
    data object SmartThingsGuide3: QcImageRes(R.drawable.img_smartthings_guide_3)
    data object SmartThingsGuide4: QcImageRes(R.drawable.img_smartthings_guide_4)
    data object SmartThingsGuide5: QcImageRes(R.drawable.img_smartthings_guide_5)
    data object SmartThingsGuide6: QcImageRes(R.drawable.img_smartthings_guide_6)

    data object ReportDownload: QcImageRes(R.drawable.ic_download_annual_report)

    data object GuidePhone: QcImageRes(R.drawable.ic_app_guide)
    data object GuideTouch: QcImageRes(R.drawable.ic_tab)
    /**
     * The ic_wifi_on drawable is also used by Wifi, so editing it changes both
     * entries.
     */
    data object GuideWifi: QcImageRes(R.drawable.ic_wifi_on)
    data object GuideProtect: QcImageRes(R.drawable.ic_protect)
    /**
     * GuideLED uses the plain ic_re_led_flashing drawable, not one of the coloured LED resources
     * above.
     */
    data object GuideLED: QcImageRes(R.drawable.ic_re_led_flashing)
    /**
     * GuideWifiOn shares ic_re_wifi_on_default with WifiOn, so editing that drawable changes both
     * entries.
     */
    data object GuideWifiOn: QcImageRes(R.drawable.ic_re_wifi_on_default)
    /**
     * GuideWifiOff shares ic_re_wifi_off_default with WifiOff.
     */
    data object GuideWifiOff: QcImageRes(R.drawable.ic_re_wifi_off_default)
    data object GuideWarn: QcImageRes(R.drawable.ic_warn_default)

    data object EnergyFlowGenerator: QcImageRes(R.drawable.img_energy_flow_generator, R.drawable.img_energy_flow_generator_dr)

    data object Hide: QcImageRes(R.drawable.ic_hide)

    data object Show: QcImageRes(R.drawable.ic_show)

    data object Calendar: QcImageRes(R.drawable.ic_calendar)

    data object Delete: QcImageRes(R.drawable.ic_delete_default)

    data object Scan: QcImageRes(R.drawable.ic_scan)

    data object SearchCancel: QcImageRes(R.drawable.ic_search_cancel)

    data object Replace: QcImageRes(R.drawable.ic_replacement)

    data object Redo: QcImageRes(R.drawable.ic_redo)

    /**
     * StatusError shares ic_error with Error, while StatusOK uses a different drawable from Check.
     */
    data object StatusError: QcImageRes(R.drawable.ic_error)

    data object StatusOK: QcImageRes(R.drawable.ic_check_online_primary)

    /**
     * StatusInPregress is spelled as it stands, and any reference has to use that exact name.
     */
    data object StatusInPregress: QcImageRes(R.drawable.ic_in_progress)

    data object CellularOn: QcImageRes(R.drawable.ic_cellular_on)
    data object CellularOff: QcImageRes(R.drawable.ic_cellular_off)
    data object CellularLevel1: QcImageRes(R.drawable.ic_cellular_level1)
    data object CellularLevel2: QcImageRes(R.drawable.ic_cellular_level2)
    data object CellularLevel3: QcImageRes(R.drawable.ic_cellular_level3)
    data object CellularLevel4: QcImageRes(R.drawable.ic_cellular_level4)

    data object WhiteSolid: QcImageRes(R.drawable.ic_re_led_solid_white)

    data object WhiteFlashing: QcImageRes(R.drawable.ic_re_led_flashing_white)

    data object SkyBlueSolid: QcImageRes(R.drawable.ic_re_led_solid_skyblue)

    data object SkyBlueFlashing: QcImageRes(R.drawable.ic_re_led_flashing_skyblue)

    data object Consuming: QcImageRes(R.drawable.ic_re_consuming)

    /**
     * ValidationModule is the last entry. Each entry follows the same pattern: a data object
     * extending QcImageRes with one id, or two when a second drawable exists.
     */
    data object ValidationModule: QcImageRes(R.drawable.ic_validation_module)

}
