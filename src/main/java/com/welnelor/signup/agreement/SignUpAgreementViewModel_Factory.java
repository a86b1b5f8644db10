/*
 * Creates SignUpAgreementViewModel objects for Dagger from two providers, one for
 * CloudCommonUseCase and one for LocalUseCase. Calling get resolves both and passes them to
 * newInstance, which calls the constructor with the arguments in the same order. The static create
 * method builds the factory itself without new.
 */
package com.welnelor.signup.agreement;

import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpAgreementViewModel_Factory implements Factory<SignUpAgreementViewModel> {
  private final Provider<CloudCommonUseCase> commonUseCaseProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  public SignUpAgreementViewModel_Factory(Provider<CloudCommonUseCase> commonUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.localUseCaseProvider = localUseCaseProvider;
  }

  @Override
  public SignUpAgreementViewModel get() {
    // The common use case is resolved first, so if building it throws, the local use case is never
    // requested.
    return newInstance(commonUseCaseProvider.get(), localUseCaseProvider.get());
  }

  public static SignUpAgreementViewModel_Factory create(
      Provider<CloudCommonUseCase> commonUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    return new SignUpAgreementViewModel_Factory(commonUseCaseProvider, localUseCaseProvider);
  }

  public static SignUpAgreementViewModel newInstance(CloudCommonUseCase commonUseCase,
      LocalUseCase localUseCase) {
    return new SignUpAgreementViewModel(commonUseCase, localUseCase);
  }
}
