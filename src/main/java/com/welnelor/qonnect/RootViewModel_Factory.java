/*
 * Builds RootViewModel instances for Dagger from five providers, one per constructor argument. The
 * constructor only stores the providers; get pulls a value from each provider every time it is
 * called and hands them to newInstance, which calls the RootViewModel constructor. create and
 * newInstance are static, so callers can either wrap the providers in a factory or build the view
 * model directly from dependencies they already hold.
 */
package com.welnelor.qonnect;

import com.welnelor.common_feature.domain.repository.RealtimeRepository;
import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.manager.MSLoginManagerInterface;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootViewModel_Factory implements Factory<RootViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<RealtimeRepository> realtimeRepositoryProvider;

  private final Provider<MSLoginManagerInterface> msLoginManagerProvider;

  /**
   * Holds providers rather than values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  public RootViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<HomeManager> homeManagerProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.realtimeRepositoryProvider = realtimeRepositoryProvider;
    this.msLoginManagerProvider = msLoginManagerProvider;
  }

  @Override
  public RootViewModel get() {
    // Arguments are fetched in constructor order: local use case, build config, home manager,
    // realtime repository, login manager; whether each is a new or shared object depends on how
    // its provider is scoped.
    return newInstance(localUseCaseProvider.get(), appBuildConfigProvider.get(), homeManagerProvider.get(), realtimeRepositoryProvider.get(), msLoginManagerProvider.get());
  }

  public static RootViewModel_Factory create(Provider<LocalUseCase> localUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider, Provider<HomeManager> homeManagerProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    return new RootViewModel_Factory(localUseCaseProvider, appBuildConfigProvider, homeManagerProvider, realtimeRepositoryProvider, msLoginManagerProvider);
  }

  /**
   * Performs no null checks, so whatever the caller passes goes straight into the RootViewModel
   * constructor.
   */
  public static RootViewModel newInstance(LocalUseCase luc, AppBuildConfig appBuildConfig,
      HomeManager homeManager, RealtimeRepository realtimeRepository,
      MSLoginManagerInterface msLoginManager) {
    return new RootViewModel(luc, appBuildConfig, homeManager, realtimeRepository, msLoginManager);
  }
}
