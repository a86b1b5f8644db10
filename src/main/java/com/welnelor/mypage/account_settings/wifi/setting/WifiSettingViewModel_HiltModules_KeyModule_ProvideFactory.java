/*
 * Exposes the WifiSettingViewModel key string as a Dagger Factory. create returns a single lazily
 * built instance, and get delegates to provide, which null-checks KeyModule.provide's result.
 */
package com.welnelor.mypage.account_settings.wifi.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WifiSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class initialization gives one INSTANCE, created on first use of create.
   */
  private static final class InstanceHolder {
    private static final WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
