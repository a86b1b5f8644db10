/*
 * Builds MyPageMainViewModel objects from four providers: a LocalUseCase, a HomeManager, a
 * RealtimeRepository and an MSLoginManagerInterface. The providers are kept as final fields set by
 * the constructor or by create. Every get call reads all four providers and hands the results to
 * newInstance, which invokes the view-model constructor. newInstance can also be called directly
 * with ready-made dependencies. Sharing of these dependencies between view models is decided by
 * the providers' own scoping, not by this factory.
 */
package com.welnelor.mypage.main;

import com.welnelor.common_feature.domain.repository.RealtimeRepository;
import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.manager.MSLoginManagerInterface;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageMainViewModel_Factory implements Factory<MyPageMainViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<HomeManager> homeManagerProvider;

  private final Provider<RealtimeRepository> realtimeRepositoryProvider;

  private final Provider<MSLoginManagerInterface> msLoginManagerProvider;

  public MyPageMainViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.homeManagerProvider = homeManagerProvider;
    this.realtimeRepositoryProvider = realtimeRepositoryProvider;
    this.msLoginManagerProvider = msLoginManagerProvider;
  }

  @Override
  public MyPageMainViewModel get() {
    // A fresh get call re-reads every provider, so two calls yield two view models even if some
    // dependencies behind them are the same object.
    return newInstance(localUseCaseProvider.get(), homeManagerProvider.get(), realtimeRepositoryProvider.get(), msLoginManagerProvider.get());
  }

  public static MyPageMainViewModel_Factory create(Provider<LocalUseCase> localUseCaseProvider,
      Provider<HomeManager> homeManagerProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider,
      Provider<MSLoginManagerInterface> msLoginManagerProvider) {
    return new MyPageMainViewModel_Factory(localUseCaseProvider, homeManagerProvider, realtimeRepositoryProvider, msLoginManagerProvider);
  }

  /**
   * Parameter order here fixes the order get must use and must match the MyPageMainViewModel
   * constructor exactly.
   */
  public static MyPageMainViewModel newInstance(LocalUseCase localUseCase, HomeManager homeManager,
      RealtimeRepository realtimeRepository, MSLoginManagerInterface msLoginManager) {
    return new MyPageMainViewModel(localUseCase, homeManager, realtimeRepository, msLoginManager);
  }
}
