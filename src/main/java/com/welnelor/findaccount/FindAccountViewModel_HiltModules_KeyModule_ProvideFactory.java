/*
 * Exposes FindAccountViewModel's key string as a Dagger Factory, with one shared instance since
 * the factory holds no state.
 */
package com.welnelor.findaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FindAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(FindAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() loads the holder class.
     */
    private static final FindAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FindAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
