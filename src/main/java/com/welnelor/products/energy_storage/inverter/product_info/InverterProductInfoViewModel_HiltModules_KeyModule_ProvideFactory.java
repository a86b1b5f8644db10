/*
 * Supplies KeyModule's InverterProductInfoViewModel key string as a Dagger Factory. A single
 * shared factory object is held in a nested class.
 */
package com.welnelor.products.energy_storage.inverter.product_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InverterProductInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InverterProductInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a returned key is never null.
    return Preconditions.checkNotNullFromProvides(InverterProductInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this class only when create first reads it, so the single instance is
     * created on first use without locking.
     */
    private static final InverterProductInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InverterProductInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
