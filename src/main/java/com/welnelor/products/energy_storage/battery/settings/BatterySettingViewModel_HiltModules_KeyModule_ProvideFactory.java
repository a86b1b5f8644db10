/*
 * Exposes the BatterySettingViewModel key string from KeyModule as a Dagger Factory, with one
 * shared factory object kept in a holder class.
 */
package com.welnelor.products.energy_storage.battery.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatterySettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BatterySettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so a returned key is never
    // null.
    return Preconditions.checkNotNullFromProvides(BatterySettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized only when create first reads it, so the singleton is built on first use and
     * needs no explicit synchronization.
     */
    private static final BatterySettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatterySettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
