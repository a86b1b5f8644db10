/*
 * Creates TerminationViewModel objects for Dagger from three providers held since construction:
 * LocalUseCase, CloudAccountUseCase and RealtimeRepository. Each get call resolves all three and
 * hands them to newInstance, which calls the view model constructor. The create method builds the
 * factory from the same three providers.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination;

import com.welnelor.common_feature.domain.repository.RealtimeRepository;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminationViewModel_Factory implements Factory<TerminationViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<CloudAccountUseCase> cloudAccountUseCaseProvider;

  private final Provider<RealtimeRepository> realtimeRepositoryProvider;

  public TerminationViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudAccountUseCase> cloudAccountUseCaseProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.cloudAccountUseCaseProvider = cloudAccountUseCaseProvider;
    this.realtimeRepositoryProvider = realtimeRepositoryProvider;
  }

  @Override
  public TerminationViewModel get() {
    // Providers are resolved afresh on each call, so every call returns a new view model. The
    // argument order follows the constructor's parameter order.
    return newInstance(localUseCaseProvider.get(), cloudAccountUseCaseProvider.get(), realtimeRepositoryProvider.get());
  }

  public static TerminationViewModel_Factory create(Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudAccountUseCase> cloudAccountUseCaseProvider,
      Provider<RealtimeRepository> realtimeRepositoryProvider) {
    return new TerminationViewModel_Factory(localUseCaseProvider, cloudAccountUseCaseProvider, realtimeRepositoryProvider);
  }

  /**
   * Public and static, so a view model can be built straight from ready dependencies with no
   * providers, for instance in tests.
   */
  public static TerminationViewModel newInstance(LocalUseCase localUseCase,
      CloudAccountUseCase cloudAccountUseCase, RealtimeRepository realtimeRepository) {
    return new TerminationViewModel(localUseCase, cloudAccountUseCase, realtimeRepository);
  }
}
