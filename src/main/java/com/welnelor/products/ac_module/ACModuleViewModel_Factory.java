/*
 * Builds ACModuleViewModel objects for Dagger from three dependencies: a LocalUseCase, a
 * HomeManager and an AppBuildConfig. The factory keeps one provider for each. On every get() it
 * resolves all three and forwards them to newInstance, which calls the view model's constructor,
 * so each call returns a new view model.
 */
package com.welnelor.products.ac_module;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ACModuleViewModel_Factory implements Factory<ACModuleViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<HomeManager> managerProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  /**
   * The parameter order here is the order create() uses, so the three providers must be passed as
   * use case, manager, build config.
   */
  public ACModuleViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<HomeManager> managerProvider, Provider<AppBuildConfig> appBuildConfigProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.managerProvider = managerProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public ACModuleViewModel get() {
    // The providers are resolved left to right: use case, then manager, then build config. Their
    // order must follow newInstance's signature, because a swap would put the wrong dependency
    // into the wrong parameter.
    return newInstance(localUseCaseProvider.get(), managerProvider.get(), appBuildConfigProvider.get());
  }

  public static ACModuleViewModel_Factory create(Provider<LocalUseCase> localUseCaseProvider,
      Provider<HomeManager> managerProvider, Provider<AppBuildConfig> appBuildConfigProvider) {
    return new ACModuleViewModel_Factory(localUseCaseProvider, managerProvider, appBuildConfigProvider);
  }

  /**
   * Static and free of providers, so a caller that already holds the three objects can build the
   * view model directly.
   */
  public static ACModuleViewModel newInstance(LocalUseCase localUseCase, HomeManager manager,
      AppBuildConfig appBuildConfig) {
    return new ACModuleViewModel(localUseCase, manager, appBuildConfig);
  }
}
