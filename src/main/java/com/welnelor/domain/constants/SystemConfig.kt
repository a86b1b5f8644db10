/*
 * Ties each system configuration to a fixed pair of card lists, product cards and home cards, held
 * as read-only val properties set once per entry. The companion's isACSystem groups the AC_
 * entries, and EnergyPolicy reads these same entries to decide which energy policies a
 * configuration is offered.
 */
package com.welnelor.domain.constants

/**
 * Product cards and home cards shown for each system configuration.
 */
enum class SystemConfig(val productList: List<ProductCard>, val homeCardList: List<HomeCard>) {
    /**
     * Invalid has no cards in either list, so anything built from its lists comes out empty.
     */
    Invalid(emptyList(), emptyList()),
    AC_Case1(
        productList = listOf(ProductCard.AC_MODULE, ProductCard.AC_COMBINER, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.AC_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE),
    ),
    /**
     * Same product cards as AC_Case1, but MY_HOME is left out of its home cards.
     */
    AC_Case1_NoConsumption(
        productList = listOf(ProductCard.AC_MODULE, ProductCard.AC_COMBINER, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.AC_MODULE, HomeCard.HOME_APPLIANCE),
    ),
    AC_Case3(
        productList = listOf(ProductCard.AC_STORAGE, ProductCard.AC_MODULE, ProductCard.AC_COMBINER, ProductCard.AC_HUB, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.AC_STORAGE, HomeCard.AC_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    /**
     * PV_MODULE appears among its home cards even though no module product card is in its product
     * list.
     */
    AC_Case4(
        productList = listOf(ProductCard.AC_STORAGE, ProductCard.AC_HUB, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.PV_MODULE, HomeCard.AC_STORAGE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    AC_Case5(
        productList = listOf(ProductCard.AC_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.PV_MODULE, HomeCard.AC_STORAGE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    AC_Case6(
        productList = listOf(ProductCard.AC_STORAGE, ProductCard.AC_MODULE, ProductCard.AC_COMBINER, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.AC_MODULE, HomeCard.AC_STORAGE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    AC_Case8(
        productList = listOf(ProductCard.AC_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.AC_STORAGE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    /**
     * GEN2, GEN3 and G4 carry identical lists and differ only as entries, so EnergyPolicy.getList
     * offers a policy list for GEN3 and G4 but an empty one for GEN2.
     */
    GEN2(
        productList = listOf(ProductCard.ENERGY_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.ENERGY_STORAGE, HomeCard.PV_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE),
    ),
    GEN3(
        productList = listOf(ProductCard.ENERGY_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.ENERGY_STORAGE, HomeCard.PV_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE),
    ),
    G4(
        productList = listOf(ProductCard.ENERGY_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.ENERGY_STORAGE, HomeCard.PV_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE),
    ),
    ;

    companion object {
        /**
         * Called on the companion, as SystemConfig.isACSystem(config). It is true
         * for every AC_ entry and false for Invalid and the GEN/G4 entries. A new AC case must be
         * added to this list by hand.
         */
        fun isACSystem(systemConfig: SystemConfig): Boolean {
            // A fresh list of the seven AC entries is built on each call and scanned for a match.
            return systemConfig in listOf(AC_Case1, AC_Case1_NoConsumption, AC_Case3, AC_Case4, AC_Case5, AC_Case6, AC_Case8)
        }
    }
}
