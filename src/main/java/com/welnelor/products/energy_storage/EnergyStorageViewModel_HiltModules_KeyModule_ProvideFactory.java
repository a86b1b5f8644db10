/*
 * Wraps KeyModule's EnergyStorageViewModel key string in a Dagger Factory, with one shared
 * instance held by a nested class.
 */
package com.welnelor.products.energy_storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnergyStorageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnergyStorageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so a returned key is never
    // null.
    return Preconditions.checkNotNullFromProvides(EnergyStorageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create first reads it, so the singleton is built
     * on first use and needs no locks.
     */
    private static final EnergyStorageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnergyStorageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
