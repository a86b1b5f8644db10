/*
 * Supplies Gen3WifiConfiguration through Dagger without dependencies: create hands back one shared
 * factory, and every get call constructs a new Gen3WifiConfiguration through newInstance.
 */
package com.welnelor.mypage.account_settings.wifi.util;

import dagger.internal.Factory;

public final class Gen3WifiConfiguration_Factory implements Factory<Gen3WifiConfiguration> {
  @Override
  public Gen3WifiConfiguration get() {
    return newInstance();
  }

  public static Gen3WifiConfiguration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gen3WifiConfiguration newInstance() {
    return new Gen3WifiConfiguration();
  }

  private static final class InstanceHolder {
    private static final Gen3WifiConfiguration_Factory INSTANCE = new Gen3WifiConfiguration_Factory();
  }
}
