/*
 * Exposes the TouEditViewModel key string from KeyModule as a Dagger Factory, with one shared
 * factory object kept in a holder class.
 */
package com.welnelor.products.energy_management.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a returned key is never null.
    return Preconditions.checkNotNullFromProvides(TouEditViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this nested class only when create first reads it, so the single
     * instance is built on first use without explicit locking.
     */
    private static final TouEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
