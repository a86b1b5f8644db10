/*
 * Lists the app's Lottie animations as singleton QcLottieRes objects, each naming asset files that
 * QcLottieAnimation loads with LottieCompositionSpec.Asset. An entry that gives lottieDarkJson
 * switches to that file in dark mode. An entry with only lottieJson plays the same file in both
 * modes. Because QcLottieRes is sealed, new entries must be declared in this package and module.
 */
package com.welnelor.designlibrary.component.image

/**
 * Collection of Lottie resources.
 */
object Lotties {
    /**
     * A single file with no dark variant, so the animation looks the same in light and dark mode.
     */
    object Loading : QcLottieRes(
        lottieJson = "loading.json",
    )

    /**
     * Light and dark files are paired with matching _lt and _dr suffixes. Both names must exist as
     * assets for this entry to render in either mode.
     */
    object BeforeValidationSpannerLoading : QcLottieRes(
        lottieJson = "spanner-loading_lt.json",
        lottieDarkJson = "spanner-loading_dr.json",
    )

    object FirmwareUpdateLoading : QcLottieRes(
        lottieJson = "firmware_updating.json",
    )

    object DemoLoading1 : QcLottieRes(
        lottieJson = "demo_loading_1.json",
    )

    object DemoLoading2 : QcLottieRes(
        lottieJson = "demo_loading_2.json",
    )

    /**
     * The Live entries all come as light and dark pairs. Renaming an asset means changing both
     * strings.
     */
    object LivePvToLoad : QcLottieRes(
        lottieJson = "module_to_load_lt.json",
        lottieDarkJson = "module_to_load_dr.json",
    )

    object LivePvToBattery : QcLottieRes(
        lottieJson = "module_to_battery_lt.json",
        lottieDarkJson = "module_to_battery_dr.json",
    )

    object LivePvToGrid : QcLottieRes(
        lottieJson = "module_to_grid_lt.json",
        lottieDarkJson = "module_to_grid_dr.json",
    )

    object LiveGridToLoad : QcLottieRes(
        lottieJson = "grid_to_load_lt.json",
        lottieDarkJson = "grid_to_load_dr.json",
    )

    object LiveGridToBattery : QcLottieRes(
        lottieJson = "grid_to_battery_lt.json",
        lottieDarkJson = "grid_to_battery_dr.json",
    )

    /**
     * Unlike the other Live pairs, these file names end in _4, so they are not derived from the
     * entry name.
     */
    object LiveBatteryToLoad : QcLottieRes(
        lottieJson = "battery_to_load_lt_4.json",
        lottieDarkJson = "battery_to_load_dr_4.json",
    )

    object LiveBatteryToGrid : QcLottieRes(
        lottieJson = "battery_to_grid_lt.json",
        lottieDarkJson = "battery_to_grid_dr.json",
    )

    /**
     * The Flow entries each give one file, so they ignore dark mode. Asset paths are matched
     * exactly, including letter case, as in PVtoL.json.
     */
    object FlowPvToLoad : QcLottieRes(
        lottieJson = "PVtoL.json",
    )

    object FlowPvToBattery : QcLottieRes(
        lottieJson = "PVtoB.json",
    )

    object FlowPvToGrid : QcLottieRes(
        lottieJson = "PVtoG.json",
    )

    object FlowGridToLoad : QcLottieRes(
        lottieJson = "GtoL.json",
    )

    object FlowGridToBattery : QcLottieRes(
        lottieJson = "GtoB.json",
    )

    object FlowBatteryToLoad : QcLottieRes(
        lottieJson = "BtoL.json",
    )

    object FlowBatteryToGrid : QcLottieRes(
        lottieJson = "BtoG.json",
    )

    /**
     * These mirror the Flow entries above with a no_inverter_ prefix on the same file names.
     */
    object FlowNoInverterPvToLoad : QcLottieRes(
        lottieJson = "no_inverter_PVtoL.json",
    )

    object FlowNoInverterPvToBattery : QcLottieRes(
        lottieJson = "no_inverter_PVtoB.json",
    )

    object FlowNoInverterPvToGrid : QcLottieRes(
        lottieJson = "no_inverter_PVtoG.json",
    )

    object FlowNoInverterGridToLoad : QcLottieRes(
        lottieJson = "no_inverter_GtoL.json",
    )

    object FlowNoInverterGridToBattery : QcLottieRes(
        lottieJson = "no_inverter_GtoB.json",
    )

    object FlowNoInverterBatteryToLoad : QcLottieRes(
        lottieJson = "no_inverter_BtoL.json",
    )

    object FlowNoInverterBatteryToGrid : QcLottieRes(
        lottieJson = "no_inverter_BtoG.json",
    )

    /**
     * This name is spelled out with capitals and underscores rather than the short form used by
     * the other Flow entries.
     */
    object FlowGeneratorToLoad : QcLottieRes(
        lottieJson = "Generator_to_Load.json",
    )

    object FlowNoInverterGeneratorToLoad : QcLottieRes(
        lottieJson = "no_inverter_Generator_to_Load.json",
    )

    /**
     * A single-file loading animation like FirmwareUpdateLoading, with no dark variant.
     */
    object FirmwareDownloadLoading : QcLottieRes(
        lottieJson = "firmware_downloading.json",
    )
}
