/*
 * Maps each product kind to a display-name string resource and an icon, for rendering product
 * entries.
 */
package com.welnelor.products

import com.welnelor.design.R
import com.welnelor.design.component.QIcon
import com.welnelor.design.component.QIcons

enum class ProductType(val stringRes: Int, val imageRes: QIcon) {
    ENERGY_STORAGE(R.string.product_name_ess_2, QIcons.ProductBattery),
    HOME_APPLIANCE(R.string.product_name_sm_1, QIcons.ProductHomeAppliance),
    AC_MODULE(R.string.product_name_sm_3, QIcons.ACModule),
    /**
     * Shares its name resource with ENERGY_STORAGE; only the icon differs.
     */
    AC_STORAGE(R.string.product_name_ess_2, QIcons.ACBattery),
    AC_COMBINER(R.string.product_name_ess_4, QIcons.ACCombiner),
    AC_HUB(R.string.product_name_ess_5, QIcons.ACHub);
}
