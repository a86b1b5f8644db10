/*
 * Wraps KeyModule's class-name string in a Dagger Factory of String, handing out one shared
 * instance through create. provide routes the module's value through checkNotNullFromProvides,
 * which rejects a null, and get simply delegates to it.
 */
package com.welnelor.advanced_tou.preset.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouEditPresetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouEditPresetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouEditPresetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TouEditPresetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouEditPresetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
