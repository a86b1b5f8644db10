/*
 * Builds AccountInfoTelephoneViewModel for Dagger from two providers, one for a CloudRepository
 * and one for a LocalUseCase. The constructor and create store the providers without calling them.
 * Each get call fetches both dependencies at that moment, in a fixed order, and passes them to
 * newInstance, which constructs a new view model.
 */
package com.welnelor.mypage.account_settings.account_info;

import com.welnelor.domain.repository.CloudRepository;
import com.welnelor.domain.usecase.LocalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoTelephoneViewModel_Factory implements Factory<AccountInfoTelephoneViewModel> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  public AccountInfoTelephoneViewModel_Factory(Provider<CloudRepository> cloudRepositoryProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.localUseCaseProvider = localUseCaseProvider;
  }

  @Override
  public AccountInfoTelephoneViewModel get() {
    // The repository goes first and the local use case second, matching the parameter order of
    // newInstance and the view model constructor.
    return newInstance(cloudRepositoryProvider.get(), localUseCaseProvider.get());
  }

  public static AccountInfoTelephoneViewModel_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    return new AccountInfoTelephoneViewModel_Factory(cloudRepositoryProvider, localUseCaseProvider);
  }

  /**
   * This static entry point accepts ready objects, so the view model can be built without
   * providers.
   */
  public static AccountInfoTelephoneViewModel newInstance(CloudRepository cloudRepository,
      LocalUseCase localUseCase) {
    return new AccountInfoTelephoneViewModel(cloudRepository, localUseCase);
  }
}
