/*
 * Builds WifiInternetConnectionViewModel instances for Dagger by holding one Provider per
 * constructor dependency and resolving them only when an instance is asked for. create wraps the
 * four providers. get pulls a value from each of them, in the order use case, home manager, Wi-Fi
 * connection util and network util, and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.welnelor.mypage.account_settings.wifi.internet;

import com.welnelor.core.util.NetworkUtil;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.embedded.EmbeddedUseCase;
import com.welnelor.mypage.account_settings.wifi.util.EmbWifiConnectionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiInternetConnectionViewModel_Factory implements Factory<WifiInternetConnectionViewModel> {
  /**
   * Providers are kept instead of values, so each get call asks for the dependency again; whether
   * that yields a shared or a fresh object depends on the dependency's own binding.
   */
  private final Provider<EmbeddedUseCase> embUseCaseProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public WifiInternetConnectionViewModel_Factory(Provider<EmbeddedUseCase> embUseCaseProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.embUseCaseProvider = embUseCaseProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.embWifiConnectionUtilProvider = embWifiConnectionUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public WifiInternetConnectionViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not called and no view model is built.
    return newInstance(embUseCaseProvider.get(), homeManagerProvider.get(), embWifiConnectionUtilProvider.get(), networkUtilProvider.get());
  }

  public static WifiInternetConnectionViewModel_Factory create(
      Provider<EmbeddedUseCase> embUseCaseProvider, Provider<HomeManager> homeManagerProvider,
      Provider<EmbWifiConnectionUtil> embWifiConnectionUtilProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new WifiInternetConnectionViewModel_Factory(embUseCaseProvider, homeManagerProvider, embWifiConnectionUtilProvider, networkUtilProvider);
  }

  /**
   * Static entry point that builds the view model from ready-made dependencies with no providers
   * involved; its parameter order must match the constructor's.
   */
  public static WifiInternetConnectionViewModel newInstance(EmbeddedUseCase euc,
      HomeManager manager, EmbWifiConnectionUtil util, NetworkUtil networkUtil) {
    return new WifiInternetConnectionViewModel(euc, manager, util, networkUtil);
  }
}
