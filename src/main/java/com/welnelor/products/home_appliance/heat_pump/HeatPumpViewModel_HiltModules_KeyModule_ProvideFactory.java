/*
 * Hands out the heat pump view model key from KeyModule.provide through Dagger's Factory
 * interface. It returns one shared stateless instance.
 */
package com.welnelor.products.home_appliance.heat_pump;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatPumpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HeatPumpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so only one instance is ever created.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(HeatPumpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HeatPumpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeatPumpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
