/*
 * Builds SignInViewModel objects for Dagger from nine Provider fields, one for each constructor
 * dependency, and none of them is resolved until get is called. Calling get asks each Provider for
 * its value in declaration order, passes the results to newInstance, and newInstance calls the
 * SignInViewModel constructor, so each get returns a new view model. Whether the dependencies
 * inside it are new or shared depends on how each Provider's binding is scoped. The static create
 * and newInstance methods let callers build the factory, or the view model from instances they
 * already hold, without going through get.
 */
package com.welnelor.signin;

import com.welnelor.common_feature.domain.repository.RealtimeRepository;
import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.manager.MSLoginManagerInterface;
import com.welnelor.domain.repository.CloudRepository;
import com.welnelor.domain.repository.LocalRepository;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;
import com.welnelor.domain.usecase.cloud.CloudSignInUseCse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * The providers are stored unresolved, so building the factory creates none of the dependencies;
   * that work waits until get is called.
   */
  private final Provider<CloudRepository> cldRepositoryProvider;

  private final Provider<CloudCommonUseCase> cloudUseCaseProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<CloudSignInUseCse> signInUseCseProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RealtimeRepository> realtimeRepositoryProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<MSLoginManagerInterface> msLoginManagerProvider;

  /**
   * The constructor does no null checks, so a null provider only fails later, when get
   * dereferences it.
   */
  public SignInViewModel_Factory(Provider<CloudRepository> cldRepositoryProvider,
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudSignInUseCse> signInUseCseProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    this.cldRepositoryProvider = cldRepositoryProvider;
    this.cloudUseCaseProvider = cloudUseCaseProvider;
    this.localUseCaseProvider = localUseCaseProvider;
    this.signInUseCseProvider = signInUseCseProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.realtimeRepositoryProvider = realtimeRepositoryProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.msLoginManagerProvider = msLoginManagerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Providers are resolved left to right, so if one throws while building its value, the later
    // providers are never asked and no view model is made.
    return newInstance(cldRepositoryProvider.get(), cloudUseCaseProvider.get(), localUseCaseProvider.get(), signInUseCseProvider.get(), homeManagerProvider.get(), localRepositoryProvider.get(), realtimeRepositoryProvider.get(), appBuildConfigProvider.get(), msLoginManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static SignInViewModel_Factory create(
      Provider<CloudRepository> cldRepositoryProvider,
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudSignInUseCse> signInUseCseProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    return new SignInViewModel_Factory(cldRepositoryProvider, cloudUseCaseProvider, localUseCaseProvider, signInUseCseProvider, homeManagerProvider, localRepositoryProvider, realtimeRepositoryProvider, appBuildConfigProvider, msLoginManagerProvider);
  }

  /**
   * Hands already-resolved instances straight to the SignInViewModel constructor in the same
   * positional order, with no provider lookups.
   */
  public static SignInViewModel newInstance(CloudRepository cldRepository,
      CloudCommonUseCase cloudUseCase, LocalUseCase localUseCase, CloudSignInUseCse signInUseCse,
      HomeManager homeManager, LocalRepository localRepository,
      RealtimeRepository realtimeRepository, AppBuildConfig appBuildConfig,
      MSLoginManagerInterface msLoginManager) {
    return new SignInViewModel(cldRepository, cloudUseCase, localUseCase, signInUseCse, homeManager, localRepository, realtimeRepository, appBuildConfig, msLoginManager);
  }
}
