package com.welnelor.common_feature.domain.constants

/**
 * ProductCard
 * 제품 리스트용 식별자
 */

enum class ProductCard {
    ENERGY_STORAGE,
    HOME_APPLIANCE,
    AC_MODULE,
    AC_STORAGE,
    /**
     * AC_COMBINER and AC_HUB have no HomeCard counterpart.
     */
    AC_COMBINER,
    AC_HUB,
}
