/*
 * Declares an empty sealed base class, so any subclass must be in the same package and module.
 */
package com.welnelor.products.home_appliance.air_conditioner

sealed class AirConditionerSideEffect{

}
