/*
 * Base type for one-off effects of the smart-module screen; it has no subtypes yet.
 */
package com.welnelor.products.ac_module

sealed class ACModuleSideEffect
