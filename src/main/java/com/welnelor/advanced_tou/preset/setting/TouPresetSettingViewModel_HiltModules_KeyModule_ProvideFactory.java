/*
 * Turns KeyModule.provide() into a Dagger Factory of String: create() returns one shared instance,
 * and every get() returns the view model's class-name key after a non-null check.
 */
package com.welnelor.advanced_tou.preset.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouPresetSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouPresetSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouPresetSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final TouPresetSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouPresetSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
