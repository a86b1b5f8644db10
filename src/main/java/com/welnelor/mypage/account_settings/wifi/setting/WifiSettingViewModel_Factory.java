/*
 * Creates WifiSettingViewModel objects for Dagger from three providers: home manager, Wi-Fi
 * connection util and network util. create stores the providers. get resolves each of them on
 * every call and hands the values to newInstance, which invokes the constructor.
 */
package com.welnelor.mypage.account_settings.wifi.setting;

import com.welnelor.core.util.NetworkUtil;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.mypage.account_settings.wifi.util.EmbWifiConnectionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSettingViewModel_Factory implements Factory<WifiSettingViewModel> {
  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public WifiSettingViewModel_Factory(Provider<HomeManager> homeManagerProvider,
      Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.homeManagerProvider = homeManagerProvider;
    this.embWifiConnectionUtilProvider = embWifiConnectionUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public WifiSettingViewModel get() {
    // Each call resolves the providers again, so two view models share a dependency only if that
    // dependency's binding returns the same object.
    return newInstance(homeManagerProvider.get(), embWifiConnectionUtilProvider.get(), networkUtilProvider.get());
  }

  public static WifiSettingViewModel_Factory create(
      Provider<HomeManager> homeManagerProvider,
      Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new WifiSettingViewModel_Factory(homeManagerProvider, embWifiConnectionUtilProvider, networkUtilProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies; arguments are
   * passed in constructor order.
   */
  public static WifiSettingViewModel newInstance(HomeManager manager, EmbWifiConnectionUtil util,
      NetworkUtil networkUtil) {
    return new WifiSettingViewModel(manager, util, networkUtil);
  }
}
