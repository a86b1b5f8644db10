/*
 * Supplies KeyModule's class-name string as a Dagger Factory. All callers share one stateless
 * instance created lazily by InstanceHolder. get delegates to provide, which checks the module's
 * value for null before returning it.
 */
package com.welnelor.advanced_tou.preset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouPresetSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouPresetSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouPresetSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TouPresetSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouPresetSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
