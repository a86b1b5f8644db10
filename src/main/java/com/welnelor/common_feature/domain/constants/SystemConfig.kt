/*
 * Defines each supported system setup as an enum constant that carries two fixed lists: the
 * product cards and the home cards shown for that setup. A stored name goes through parse to get a
 * constant, and callers then read its lists or pass it to the family checks. Because parse falls
 * back to Invalid, callers always get a constant and never null.
 */
package com.welnelor.common_feature.domain.constants

enum class SystemConfig(
    val productList: List<ProductCard>,
    val homeCardList: List<HomeCard>) {

    /**
     * Fallback returned by parse for any unmatched name. Its empty lists give callers no cards,
     * and both AC checks return false for it.
     */
    Invalid(
        emptyList<ProductCard>(),
        emptyList<HomeCard>()
    ),

    // AC system config
    AC_Case1(
        listOf(ProductCard.AC_MODULE,ProductCard.AC_COMBINER,ProductCard.HOME_APPLIANCE),
        listOf(HomeCard.AC_MODULE,HomeCard.MY_HOME,HomeCard.HOME_APPLIANCE)),

    /**
     * Has the same products as AC_Case1, but its home cards leave out MY_HOME. isACCase1 treats
     * the two as one case.
     */
    AC_Case1_NoConsumption(
        listOf(ProductCard.AC_MODULE,ProductCard.AC_COMBINER,ProductCard.HOME_APPLIANCE),
        listOf(HomeCard.AC_MODULE,HomeCard.HOME_APPLIANCE)
    ),

    AC_Case3(
             listOf(ProductCard.AC_STORAGE,ProductCard.AC_MODULE,ProductCard.AC_COMBINER,ProductCard.AC_HUB,ProductCard.HOME_APPLIANCE),
             listOf(HomeCard.AC_STORAGE,HomeCard.AC_MODULE,HomeCard.MY_HOME,HomeCard.HOME_APPLIANCE)),
    AC_Case4(
             listOf(ProductCard.AC_STORAGE,ProductCard.AC_HUB,ProductCard.HOME_APPLIANCE),
             listOf(HomeCard.AC_STORAGE,HomeCard.PV_MODULE,HomeCard.MY_HOME,HomeCard.HOME_APPLIANCE)),
    AC_Case5(
          listOf(ProductCard.AC_STORAGE,ProductCard.HOME_APPLIANCE),
          listOf(HomeCard.AC_STORAGE,HomeCard.PV_MODULE,HomeCard.MY_HOME,HomeCard.HOME_APPLIANCE)),
    AC_Case6(
          listOf(ProductCard.AC_STORAGE,ProductCard.AC_MODULE,ProductCard.AC_COMBINER,ProductCard.HOME_APPLIANCE),
          listOf(HomeCard.AC_STORAGE,HomeCard.AC_MODULE,HomeCard.MY_HOME,HomeCard.HOME_APPLIANCE)),
    AC_Case8(
          listOf(ProductCard.AC_STORAGE,ProductCard.HOME_APPLIANCE),
          listOf(HomeCard.AC_STORAGE,HomeCard.MY_HOME,HomeCard.HOME_APPLIANCE)),

    // GEN systems
    GEN2(
        productList = listOf(ProductCard.ENERGY_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.ENERGY_STORAGE, HomeCard.PV_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    /**
     * These lists are identical to GEN2's, so GEN2, GEN3 and G4 differ only by identity and name.
     */
    GEN3(
        productList = listOf(ProductCard.ENERGY_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.ENERGY_STORAGE, HomeCard.PV_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    ),
    G4(
        productList = listOf(ProductCard.ENERGY_STORAGE, ProductCard.HOME_APPLIANCE),
        homeCardList = listOf(HomeCard.ENERGY_STORAGE, HomeCard.PV_MODULE, HomeCard.MY_HOME, HomeCard.HOME_APPLIANCE)
    )
    ;

    companion object {

        /**
         * Tests membership against all seven AC constants, so GEN2, GEN3, G4 and Invalid give
         * false. A new AC constant must be added here as well.
         */
        fun isACSystem(systemConfig: SystemConfig): Boolean =
            systemConfig in listOf(
                AC_Case1,
                AC_Case1_NoConsumption,
                AC_Case3,
                AC_Case4,
                AC_Case5,
                AC_Case6,
                AC_Case8
            )

        /**
         * True only for AC_Case1 and AC_Case1_NoConsumption. For example, AC_Case3 gives false
         * even though it is an AC system.
         */
        fun isACCase1(systemConfig: SystemConfig) = (systemConfig == AC_Case1 || systemConfig == AC_Case1_NoConsumption)

        /**
         * Matches constant names exactly and case-sensitively, and unlike valueOf it never throws.
         * Both "Invalid" and "ac_case1" reach the Invalid fallback.
         */
        fun parse(name: String): SystemConfig {
           when(name) {
               "G4" -> return  G4
               "GEN2" -> return  GEN2
               "GEN3" -> return  GEN3
               "AC_Case1" -> return  AC_Case1
               "AC_Case1_NoConsumption" -> return  AC_Case1_NoConsumption
               "AC_Case3" -> return  AC_Case3
               "AC_Case4" -> return  AC_Case4
               "AC_Case5" -> return  AC_Case5
               "AC_Case6" -> return  AC_Case6
               "AC_Case8" -> return AC_Case8
           }
           // Also reached for any constant that is added to the enum but not to the when above.
           return Invalid
        }
    }
}
