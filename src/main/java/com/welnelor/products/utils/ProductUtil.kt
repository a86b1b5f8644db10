/*
 * Converts domain product cards to the products module's ProductType one by one, keeping order and
 * duplicates. The when has no else branch, so a new ProductCard case stops compilation until it is
 * mapped here.
 */
package com.welnelor.products.utils

import com.welnelor.domain.constants.ProductCard
import com.welnelor.products.ProductType

fun List<ProductCard>.toProductTypes() : List<ProductType> {
    return this.map { productCard ->
        when (productCard) {
            ProductCard.ENERGY_STORAGE -> ProductType.ENERGY_STORAGE
            ProductCard.HOME_APPLIANCE -> ProductType.HOME_APPLIANCE
            ProductCard.AC_MODULE -> ProductType.AC_MODULE
            ProductCard.AC_STORAGE -> ProductType.AC_STORAGE
            ProductCard.AC_COMBINER -> ProductType.AC_COMBINER
            ProductCard.AC_HUB -> ProductType.AC_HUB
        }
    }
}
