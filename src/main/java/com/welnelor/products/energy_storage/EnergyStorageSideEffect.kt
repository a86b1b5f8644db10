/*
 * Sealed base whose subclasses must live in this package and module.
 */
package com.welnelor.products.energy_storage

sealed class EnergyStorageSideEffect
