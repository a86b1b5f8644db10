/*
 * Builds DevModeViewModel objects by pulling a LocalUseCase, an AppBuildConfig and a HomeManager
 * from three providers and passing them to the view-model constructor. The providers are stored
 * once, at construction or through create, and get reads all of them again on every call. Whether
 * two view models share a dependency therefore depends on how each provider is scoped. newInstance
 * is the same constructor call for callers that already hold the three objects.
 */
package com.welnelor.mypage.dev_mode;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevModeViewModel_Factory implements Factory<DevModeViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<HomeManager> managerProvider;

  public DevModeViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<HomeManager> managerProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public DevModeViewModel get() {
    // The providers are read in constructor-parameter order, and a provider that throws stops the
    // build before any view model is made.
    return newInstance(localUseCaseProvider.get(), appBuildConfigProvider.get(), managerProvider.get());
  }

  public static DevModeViewModel_Factory create(Provider<LocalUseCase> localUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<HomeManager> managerProvider) {
    return new DevModeViewModel_Factory(localUseCaseProvider, appBuildConfigProvider, managerProvider);
  }

  public static DevModeViewModel newInstance(LocalUseCase localUseCase,
      AppBuildConfig appBuildConfig, HomeManager manager) {
    return new DevModeViewModel(localUseCase, appBuildConfig, manager);
  }
}
