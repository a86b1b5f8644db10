/*
 * Exposes KeyModule.provide as a Dagger Factory of String, shared through a single lazily created
 * instance.
 */
package com.welnelor.energy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnergyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnergyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the @Provides method ever returns null.
    return Preconditions.checkNotNullFromProvides(EnergyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, and because the factory has no
   * state, one instance serves all callers.
   */
  private static final class InstanceHolder {
    private static final EnergyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnergyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
