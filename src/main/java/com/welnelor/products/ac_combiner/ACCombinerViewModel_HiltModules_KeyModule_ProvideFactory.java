/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the view model's key after checkNotNullFromProvides rejects null, and create() returns
 * one shared instance.
 */
package com.welnelor.products.ac_combiner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ACCombinerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ACCombinerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ACCombinerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class once, on the first call to create(), so INSTANCE is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ACCombinerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ACCombinerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
