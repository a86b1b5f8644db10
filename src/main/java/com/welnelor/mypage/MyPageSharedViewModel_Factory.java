/*
 * Creates MyPageSharedViewModel for Dagger from six providers: a cloud use case, a cloud
 * repository, a local repository, a local use case, a HomeManager and the app build config. The
 * constructor and create only keep the providers, so no dependency is built until get runs. Each
 * get call then reads every provider once, in that fixed order, and passes the six results to
 * newInstance, which calls the view model constructor.
 */
package com.welnelor.mypage;

import com.welnelor.core.AppBuildConfig;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.repository.CloudRepository;
import com.welnelor.domain.repository.LocalRepository;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageSharedViewModel_Factory implements Factory<MyPageSharedViewModel> {
  private final Provider<CloudCommonUseCase> cloudUseCaseProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<HomeManager> managerProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  /**
   * This stores the providers without calling them, so building the factory creates none of the
   * six dependencies.
   */
  public MyPageSharedViewModel_Factory(Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalUseCase> localUseCaseProvider, Provider<HomeManager> managerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.cloudUseCaseProvider = cloudUseCaseProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.localUseCaseProvider = localUseCaseProvider;
    this.managerProvider = managerProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public MyPageSharedViewModel get() {
    // Each call builds a new view model. Whether the six arguments are new objects or shared ones
    // depends on how each provider is scoped, not on this method.
    return newInstance(cloudUseCaseProvider.get(), cloudRepositoryProvider.get(), localRepositoryProvider.get(), localUseCaseProvider.get(), managerProvider.get(), appBuildConfigProvider.get());
  }

  public static MyPageSharedViewModel_Factory create(
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<LocalUseCase> localUseCaseProvider, Provider<HomeManager> managerProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new MyPageSharedViewModel_Factory(cloudUseCaseProvider, cloudRepositoryProvider, localRepositoryProvider, localUseCaseProvider, managerProvider, appBuildConfigProvider);
  }

  /**
   * This static method takes ready objects instead of providers, so it can build the view model
   * outside the provider path. Its parameter order matches the constructor.
   */
  public static MyPageSharedViewModel newInstance(CloudCommonUseCase cloudUseCase,
      CloudRepository cloudRepository, LocalRepository localRepository, LocalUseCase localUseCase,
      HomeManager manager, AppBuildConfig appBuildConfig) {
    return new MyPageSharedViewModel(cloudUseCase, cloudRepository, localRepository, localUseCase, manager, appBuildConfig);
  }
}
