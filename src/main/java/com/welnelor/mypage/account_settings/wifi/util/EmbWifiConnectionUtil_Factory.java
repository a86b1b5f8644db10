/*
 * Builds EmbWifiConnectionUtil for Dagger from an Android Context and three Wi-Fi configuration
 * objects: FoxWifiConfiguration, AcWifiConfiguration and Gen3WifiConfiguration. create stores one
 * provider per dependency. get resolves all four on every call and passes them by position to
 * newInstance, which calls the constructor. AcWifiConfiguration and Gen3WifiConfiguration each
 * have a no-argument factory in this package.
 */
package com.welnelor.mypage.account_settings.wifi.util;

import android.content.Context;

import com.welnelor.device_connect.wifi.configuration.FoxWifiConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmbWifiConnectionUtil_Factory implements Factory<EmbWifiConnectionUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<FoxWifiConfiguration> foxConfigurationProvider;

  private final Provider<AcWifiConfiguration> acConfigurationProvider;

  private final Provider<Gen3WifiConfiguration> gen3WifiConfigurationProvider;

  public EmbWifiConnectionUtil_Factory(Provider<Context> contextProvider,
      Provider<FoxWifiConfiguration> foxConfigurationProvider,
      Provider<AcWifiConfiguration> acConfigurationProvider,
      Provider<Gen3WifiConfiguration> gen3WifiConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.foxConfigurationProvider = foxConfigurationProvider;
    this.acConfigurationProvider = acConfigurationProvider;
    this.gen3WifiConfigurationProvider = gen3WifiConfigurationProvider;
  }

  @Override
  public EmbWifiConnectionUtil get() {
    // Arguments are evaluated left to right, so the Context is resolved first; an exception from
    // any provider stops the later ones and no util is built.
    return newInstance(contextProvider.get(), foxConfigurationProvider.get(), acConfigurationProvider.get(), gen3WifiConfigurationProvider.get());
  }

  public static EmbWifiConnectionUtil_Factory create(Provider<Context> contextProvider,
      Provider<FoxWifiConfiguration> foxConfigurationProvider,
      Provider<AcWifiConfiguration> acConfigurationProvider,
      Provider<Gen3WifiConfiguration> gen3WifiConfigurationProvider) {
    return new EmbWifiConnectionUtil_Factory(contextProvider, foxConfigurationProvider, acConfigurationProvider, gen3WifiConfigurationProvider);
  }

  /**
   * Parameter order here matches the constructor; swapping providers of these distinct types would
   * not compile.
   */
  public static EmbWifiConnectionUtil newInstance(Context context,
      FoxWifiConfiguration foxConfiguration, AcWifiConfiguration acConfiguration,
      Gen3WifiConfiguration gen3WifiConfiguration) {
    return new EmbWifiConnectionUtil(context, foxConfiguration, acConfiguration, gen3WifiConfiguration);
  }
}
