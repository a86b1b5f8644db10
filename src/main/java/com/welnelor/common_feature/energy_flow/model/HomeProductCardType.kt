/*
 * Maps each HomeCard constant to a dashboard card type that carries a title string resource and a
 * design-library image. The companion extension converts a whole card list in order, keeping its
 * length and any duplicates.
 */
package com.welnelor.common_feature.energy_flow.model

import androidx.annotation.StringRes
import com.welnelor.common_feature.R
import com.welnelor.common_feature.domain.constants.HomeCard
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.image.QcImages

enum class HomeProductCardType(
    @StringRes val title: Int,
    val image: QcImageRes,
) {
    EnergyStorage(
        R.string.product_name_ess_2,
        QcImages.HomeBattery,
    ),
    /**
     * Shares its title string with EnergyStorage, so the two differ only by image.
     */
    AcEnergyStorage(
        title = R.string.product_name_ess_2,
        QcImages.HomeACBattery,
    ),
    AcModule(
        title = R.string.dashboard_card_ac_module,
        QcImages.HomeACModule,
    ),
    PvModule(
        title = R.string.product_name_module_3,
        QcImages.HomePvModule,
    ),
    MyHome(
        title = R.string.dashbard_myhome,
        QcImages.HomeLoad,
    ),
    HomeAppliance(
        title = R.string.product_name_sm_1,
        QcImages.HomeAppliance,
    );

    companion object {
        /**
         * The when is the lambda's value, so it must match every HomeCard value to compile. A new
         * HomeCard constant needs a branch here.
         */
        fun List<HomeCard>.toProductTypes(): List<HomeProductCardType> {
            return map { card ->
                when (card) {
                    HomeCard.ENERGY_STORAGE -> EnergyStorage
                    HomeCard.AC_STORAGE -> AcEnergyStorage
                    HomeCard.AC_MODULE -> AcModule
                    HomeCard.PV_MODULE -> PvModule
                    HomeCard.MY_HOME -> MyHome
                    HomeCard.HOME_APPLIANCE -> HomeAppliance
                }
            }
        }
    }
}
