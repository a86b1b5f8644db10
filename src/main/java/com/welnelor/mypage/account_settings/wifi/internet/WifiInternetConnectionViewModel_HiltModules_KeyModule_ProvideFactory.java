/*
 * Supplies the WifiInternetConnectionViewModel key string as a Dagger Factory. create returns one
 * shared instance, and both get and the static provide return KeyModule.provide's result after
 * Preconditions.checkNotNullFromProvides rejects a null.
 */
package com.welnelor.mypage.account_settings.wifi.internet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiInternetConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiInternetConnectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WifiInternetConnectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, and JVM class
   * initialization makes it a single instance.
   */
  private static final class InstanceHolder {
    private static final WifiInternetConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiInternetConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
