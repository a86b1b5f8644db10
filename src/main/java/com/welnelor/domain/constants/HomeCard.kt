/*
 * Fixed set of home card kinds with no data or parsing logic.
 */
package com.welnelor.domain.constants

enum class HomeCard {
    ENERGY_STORAGE,AC_STORAGE,AC_MODULE,PV_MODULE,MY_HOME,HOME_APPLIANCE;
}
