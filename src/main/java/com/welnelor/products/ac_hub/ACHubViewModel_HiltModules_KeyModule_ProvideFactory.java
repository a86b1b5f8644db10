/*
 * Supplies ACHubViewModel's key string through a Dagger Factory. get() delegates to the static
 * provide(), which passes KeyModule's value through checkNotNullFromProvides, and create() reuses
 * a single instance.
 */
package com.welnelor.products.ac_hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ACHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ACHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ACHubViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created when this nested class is first initialized, on the first
   * call to create().
   */
  private static final class InstanceHolder {
    private static final ACHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ACHubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
