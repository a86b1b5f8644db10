/*
 * Declares a memberless sealed class; only same-module, same-package subclasses may extend it.
 */
package com.welnelor.products.home_appliance.smart_plug

sealed class SmartPlugSideEffect
