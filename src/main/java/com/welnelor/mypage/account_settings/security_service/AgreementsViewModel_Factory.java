/*
 * Creates AgreementsViewModel objects for Dagger from three stored providers: CloudCommonUseCase,
 * LocalUseCase and CloudRepository. The providers come from the constructor or from the static
 * create method. Each get call resolves all three and passes them to newInstance, which invokes
 * the view model constructor.
 */
package com.welnelor.mypage.account_settings.security_service;

import com.welnelor.domain.repository.CloudRepository;
import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementsViewModel_Factory implements Factory<AgreementsViewModel> {
  private final Provider<CloudCommonUseCase> commonUseCaseProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  public AgreementsViewModel_Factory(Provider<CloudCommonUseCase> commonUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudRepository> cloudRepositoryProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.localUseCaseProvider = localUseCaseProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public AgreementsViewModel get() {
    // Every call resolves each provider again and builds a new view model, passing the arguments
    // in the constructor's order.
    return newInstance(commonUseCaseProvider.get(), localUseCaseProvider.get(), cloudRepositoryProvider.get());
  }

  public static AgreementsViewModel_Factory create(
      Provider<CloudCommonUseCase> commonUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new AgreementsViewModel_Factory(commonUseCaseProvider, localUseCaseProvider, cloudRepositoryProvider);
  }

  /**
   * Being public and static, it can build a view model straight from ready dependencies without
   * any providers, for example in a test.
   */
  public static AgreementsViewModel newInstance(CloudCommonUseCase commonUseCase,
      LocalUseCase localUseCase, CloudRepository cloudRepository) {
    return new AgreementsViewModel(commonUseCase, localUseCase, cloudRepository);
  }
}
