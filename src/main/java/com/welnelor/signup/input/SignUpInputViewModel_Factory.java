/*
 * Creates SignUpInputViewModel objects for Dagger from a LocalUseCase provider and a
 * CloudSignUpUseCase provider. Calling get resolves both in that order and passes them to
 * newInstance, which calls the constructor. The argument order here puts LocalUseCase first,
 * unlike SignUpViewModel's single-argument factory.
 */
package com.welnelor.signup.input;

import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudSignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpInputViewModel_Factory implements Factory<SignUpInputViewModel> {
  private final Provider<LocalUseCase> localUseCaseProvider;

  private final Provider<CloudSignUpUseCase> signUpUseCaseProvider;

  public SignUpInputViewModel_Factory(Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudSignUpUseCase> signUpUseCaseProvider) {
    this.localUseCaseProvider = localUseCaseProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public SignUpInputViewModel get() {
    // The local use case is resolved before the sign-up use case, so if the first throws, the
    // second is never requested.
    return newInstance(localUseCaseProvider.get(), signUpUseCaseProvider.get());
  }

  public static SignUpInputViewModel_Factory create(
      Provider<LocalUseCase> localUseCaseProvider,
      Provider<CloudSignUpUseCase> signUpUseCaseProvider) {
    return new SignUpInputViewModel_Factory(localUseCaseProvider, signUpUseCaseProvider);
  }

  /**
   * Takes instances that are already resolved, in the same order as the constructor, and does no
   * provider lookups.
   */
  public static SignUpInputViewModel newInstance(LocalUseCase localUseCase,
      CloudSignUpUseCase signUpUseCase) {
    return new SignUpInputViewModel(localUseCase, signUpUseCase);
  }
}
