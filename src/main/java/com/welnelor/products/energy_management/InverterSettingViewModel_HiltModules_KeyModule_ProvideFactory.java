/*
 * Makes the inverter view model's key available as a Dagger Factory of String. Both get() and the
 * static provide() return KeyModule's string after checkNotNullFromProvides rejects null, and
 * create() hands out one shared instance.
 */
package com.welnelor.products.energy_management;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InverterSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InverterSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InverterSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when this holder class is first initialized through create(), so no
   * instance exists before the first use.
   */
  private static final class InstanceHolder {
    private static final InverterSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InverterSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
