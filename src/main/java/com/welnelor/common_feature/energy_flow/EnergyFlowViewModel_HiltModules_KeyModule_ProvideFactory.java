/*
 * Exposes KeyModule.provide as a Dagger factory for the view model's key string, shared through a
 * single lazily created instance.
 */
package com.welnelor.common_feature.energy_flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnergyFlowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnergyFlowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(EnergyFlowViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder on the first call to create, so there is one instance and no
   * locking.
   */
  private static final class InstanceHolder {
    private static final EnergyFlowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnergyFlowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
