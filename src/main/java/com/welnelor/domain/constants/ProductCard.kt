/*
 * Fixed set of product card kinds, carrying no data and no parsing logic.
 */
package com.welnelor.domain.constants

enum class ProductCard {
    ENERGY_STORAGE,HOME_APPLIANCE,AC_MODULE,AC_STORAGE,AC_COMBINER,AC_HUB;
}
