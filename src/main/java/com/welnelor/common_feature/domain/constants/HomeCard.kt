/*
 * Six card identifiers with no attached data beyond their names and order.
 */
package com.welnelor.common_feature.domain.constants

/**
 * HomeCard
 */

enum class HomeCard {
    ENERGY_STORAGE,
    AC_STORAGE,
    AC_MODULE,
    PV_MODULE,
    MY_HOME,
    HOME_APPLIANCE,
}
