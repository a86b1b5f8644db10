/*
 * Exposes values read once from HomeManager's system config when the view model is built; they
 * don't update later.
 */
package com.welnelor.products

import com.welnelor.core.base.BaseViewModel
import com.welnelor.domain.constants.ProductCard
import com.welnelor.domain.constants.SystemConfig
import com.welnelor.domain.manager.HomeManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ProductsViewModel @Inject constructor(var manager: HomeManager) : BaseViewModel() {

    val productCardList: List<ProductCard>? =
        manager.systemConfig?.productList

    /**
     * Null systemConfig also yields true; only GEN2 gives false.
     */
    val showEnergyManagement = manager.systemConfig != SystemConfig.GEN2
}
