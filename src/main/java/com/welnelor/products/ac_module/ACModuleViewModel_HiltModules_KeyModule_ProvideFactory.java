/*
 * Turns KeyModule's key string into a Dagger Factory of String. get() and the static provide()
 * both return it after a non-null check by checkNotNullFromProvides, and create() returns one
 * shared instance.
 */
package com.welnelor.products.ac_module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ACModuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ACModuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ACModuleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding INSTANCE in a nested class means it is created only on first use through create(), and
   * only once.
   */
  private static final class InstanceHolder {
    private static final ACModuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ACModuleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
