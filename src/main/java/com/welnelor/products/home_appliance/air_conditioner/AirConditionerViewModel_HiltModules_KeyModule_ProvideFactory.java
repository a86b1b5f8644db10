/*
 * Exposes the air conditioner view model key from KeyModule.provide as a Dagger Factory of String.
 * It shares a single stateless instance.
 */
package com.welnelor.products.home_appliance.air_conditioner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AirConditionerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AirConditionerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance lives in a nested holder class, which the JVM initializes on first use. The
    // instance is therefore created once, lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises an exception instead of returning null if provide yields null.
    return Preconditions.checkNotNullFromProvides(AirConditionerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AirConditionerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirConditionerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
