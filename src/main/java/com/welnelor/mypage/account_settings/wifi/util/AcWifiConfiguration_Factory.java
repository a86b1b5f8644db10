/*
 * Supplies AcWifiConfiguration through Dagger without dependencies: create returns one shared
 * factory, and each get call builds a new AcWifiConfiguration via newInstance.
 */
package com.welnelor.mypage.account_settings.wifi.util;

import dagger.internal.Factory;

public final class AcWifiConfiguration_Factory implements Factory<AcWifiConfiguration> {
  @Override
  public AcWifiConfiguration get() {
    return newInstance();
  }

  public static AcWifiConfiguration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AcWifiConfiguration newInstance() {
    return new AcWifiConfiguration();
  }

  private static final class InstanceHolder {
    private static final AcWifiConfiguration_Factory INSTANCE = new AcWifiConfiguration_Factory();
  }
}
