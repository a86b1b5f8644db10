/*
 * Exposes the class-name string from KeyModule.provide as a Dagger Factory of String. create
 * always returns one shared, stateless instance. Both get and the static provide pass the module's
 * result through checkNotNullFromProvides, which rejects a null.
 */
package com.welnelor.advanced_tou.energy_management;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouEnergyManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouEnergyManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouEnergyManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes this class, and with it INSTANCE, only on first access, and
   * class initialization is thread-safe.
   */
  private static final class InstanceHolder {
    private static final TouEnergyManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouEnergyManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
