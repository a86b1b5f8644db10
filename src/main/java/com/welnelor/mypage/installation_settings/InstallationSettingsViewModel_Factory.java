/*
 * Creates InstallationSettingsViewModel objects from three providers: a CloudCommonUseCase, a
 * HomeManager and a LocalUseCase. The providers are captured once, either by the constructor or by
 * create. Each get call then asks each provider for a value and forwards the results to
 * newInstance, which calls the view-model constructor. Callers that already hold the three
 * dependencies can call newInstance directly and bypass the providers.
 */
package com.welnelor.mypage.installation_settings;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationSettingsViewModel_Factory implements Factory<InstallationSettingsViewModel> {
  private final Provider<CloudCommonUseCase> cloudUseCaseProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  public InstallationSettingsViewModel_Factory(
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<HomeManager> homeManagerProvider, Provider<LocalUseCase> localUseCaseProvider) {
    this.cloudUseCaseProvider = cloudUseCaseProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.localUseCaseProvider = localUseCaseProvider;
  }

  @Override
  public InstallationSettingsViewModel get() {
    // Arguments must stay in the order cloud, home, local to match the view-model constructor,
    // which differs from the order in the sibling DevModeViewModel factory.
    return newInstance(cloudUseCaseProvider.get(), homeManagerProvider.get(), localUseCaseProvider.get());
  }

  public static InstallationSettingsViewModel_Factory create(
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<HomeManager> homeManagerProvider, Provider<LocalUseCase> localUseCaseProvider) {
    return new InstallationSettingsViewModel_Factory(cloudUseCaseProvider, homeManagerProvider, localUseCaseProvider);
  }

  public static InstallationSettingsViewModel newInstance(CloudCommonUseCase cloudUseCase,
      HomeManager homeManager, LocalUseCase localUseCase) {
    return new InstallationSettingsViewModel(cloudUseCase, homeManager, localUseCase);
  }
}
