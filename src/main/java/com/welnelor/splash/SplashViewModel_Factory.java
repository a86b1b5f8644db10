/*
 * Builds SplashViewModel for Dagger from seven providers. Every get() pulls a value from each
 * provider, in constructor order, and passes them to newInstance, so whether a dependency is
 * shared depends on the provider that was supplied, not on this class. create is the static entry
 * to the constructor, and newInstance builds the view model from values that are already resolved.
 */
package com.welnelor.splash;

import com.welnelor.common_feature.domain.usecase.RemoteConfigUseCase;
import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.manager.MSLoginManagerInterface;
import com.welnelor.domain.repository.CloudRepository;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are kept rather than values, so no dependency is resolved until get() runs.
   */
  private final Provider<CloudRepository> cldRepositoryProvider;

  private final Provider<CloudCommonUseCase> cloudUseCaseProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<MSLoginManagerInterface> msLoginManagerProvider;

  public SplashViewModel_Factory(Provider<CloudRepository> cldRepositoryProvider,
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<HomeManager> homeManagerProvider, Provider<AppBuildConfig> buildConfigProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    this.cldRepositoryProvider = cldRepositoryProvider;
    this.cloudUseCaseProvider = cloudUseCaseProvider;
    this.localUseCaseProvider = localUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.msLoginManagerProvider = msLoginManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The argument order must match SplashViewModel's constructor. A change to that constructor's
    // parameter order needs the same change here and in newInstance.
    return newInstance(cldRepositoryProvider.get(), cloudUseCaseProvider.get(), localUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), homeManagerProvider.get(), buildConfigProvider.get(), msLoginManagerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<CloudRepository> cldRepositoryProvider,
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<HomeManager> homeManagerProvider, Provider<AppBuildConfig> buildConfigProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    // Returns a new factory on each call; unlike the key factories, it shares no instance.
    return new SplashViewModel_Factory(cldRepositoryProvider, cloudUseCaseProvider, localUseCaseProvider, remoteConfigUseCaseProvider, homeManagerProvider, buildConfigProvider, msLoginManagerProvider);
  }

  public static SplashViewModel newInstance(CloudRepository cldRepository,
      CloudCommonUseCase cloudUseCase, LocalUseCase localUseCase,
      RemoteConfigUseCase remoteConfigUseCase, HomeManager homeManager,
      AppBuildConfig buildConfig, MSLoginManagerInterface msLoginManager) {
    // Passes the values straight through, with no null checks here.
    return new SplashViewModel(cldRepository, cloudUseCase, localUseCase, remoteConfigUseCase, homeManager, buildConfig, msLoginManager);
  }
}
