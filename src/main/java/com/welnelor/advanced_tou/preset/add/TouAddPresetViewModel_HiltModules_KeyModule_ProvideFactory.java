/*
 * Presents KeyModule's class-name string as a Dagger Factory of String, backed by one shared
 * instance from InstanceHolder. Both get and the static provide wrap the module call in
 * checkNotNullFromProvides, so a null from the module raises an error instead of propagating.
 */
package com.welnelor.advanced_tou.preset.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouAddPresetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouAddPresetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouAddPresetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TouAddPresetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouAddPresetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
