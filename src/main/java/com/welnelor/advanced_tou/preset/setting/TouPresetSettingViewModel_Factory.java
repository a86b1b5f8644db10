/*
 * Supplies TouPresetSettingViewModel objects to Dagger with no dependencies: create() always
 * returns one shared factory, and each get() call builds a new view model through newInstance().
 */
package com.welnelor.advanced_tou.preset.setting;

import dagger.internal.Factory;

public final class TouPresetSettingViewModel_Factory implements Factory<TouPresetSettingViewModel> {
  @Override
  public TouPresetSettingViewModel get() {
    return newInstance();
  }

  public static TouPresetSettingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouPresetSettingViewModel newInstance() {
    return new TouPresetSettingViewModel();
  }

  /**
   * Holder class delays building the shared factory until create() first reads INSTANCE; JVM class
   * initialisation runs that step only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final TouPresetSettingViewModel_Factory INSTANCE = new TouPresetSettingViewModel_Factory();
  }
}
