/*
 * Exposes the storm cover view model's key through a Dagger Factory of String. get() calls the
 * static provide(), which checks KeyModule's value with checkNotNullFromProvides, and create()
 * returns a single shared instance.
 */
package com.welnelor.products.ac_storm_cover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ACStormCoverSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ACStormCoverSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ACStormCoverSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class defers building INSTANCE until the first create() call, and the JVM
   * initializes it only once.
   */
  private static final class InstanceHolder {
    private static final ACStormCoverSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ACStormCoverSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
