/*
 * Creates AppSettingsViewModel instances for Dagger from three providers: local use case, app
 * build config and cloud repository. create stores the providers. get resolves them in that order
 * on each call and passes them to newInstance, which invokes the constructor.
 */
package com.welnelor.mypage.app_settings;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.repository.CloudRepository;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsViewModel_Factory implements Factory<AppSettingsViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<CloudRepository> cldRepositoryProvider;

  public AppSettingsViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<CloudRepository> cldRepositoryProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.cldRepositoryProvider = cldRepositoryProvider;
  }

  @Override
  public AppSettingsViewModel get() {
    // A fresh resolution happens per call; whether the three values are shared between view models
    // depends on how each dependency is bound.
    return newInstance(localUseCaseProvider.get(), appBuildConfigProvider.get(), cldRepositoryProvider.get());
  }

  public static AppSettingsViewModel_Factory create(Provider<LocalUseCase> localUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<CloudRepository> cldRepositoryProvider) {
    return new AppSettingsViewModel_Factory(localUseCaseProvider, appBuildConfigProvider, cldRepositoryProvider);
  }

  /**
   * Builds the view model directly from existing dependencies, bypassing the providers; the
   * argument order must follow the constructor.
   */
  public static AppSettingsViewModel newInstance(LocalUseCase luc, AppBuildConfig config,
      CloudRepository repository) {
    return new AppSettingsViewModel(luc, config, repository);
  }
}
