/*
 * Supplies KeyModule's BatteryProductInfoViewModel key string as a Dagger Factory. One shared
 * factory object lives in a nested holder class.
 */
package com.welnelor.products.energy_storage.battery.product_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatteryProductInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BatteryProductInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when the module method yields null,
    // so a returned key is never null.
    return Preconditions.checkNotNullFromProvides(BatteryProductInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this class only when create first reads it, so the single instance is
     * built on first use without locking.
     */
    private static final BatteryProductInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatteryProductInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
