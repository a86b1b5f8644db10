/*
 * Sealed base type for TV side effects, so its subclasses must share its package and module.
 */
package com.welnelor.products.home_appliance.tv

sealed class TVSideEffect
