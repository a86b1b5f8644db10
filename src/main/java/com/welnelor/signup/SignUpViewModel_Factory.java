/*
 * Supplies SignUpViewModel objects to Dagger from a single CloudSignUpUseCase provider, which get
 * resolves on each call and passes to newInstance, so each call builds a new view model.
 */
package com.welnelor.signup;

import com.welnelor.domain.usecase.cloud.CloudSignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<CloudSignUpUseCase> signUpUseCaseProvider;

  public SignUpViewModel_Factory(Provider<CloudSignUpUseCase> signUpUseCaseProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The use case is fetched again on each call and is not cached in the factory.
    return newInstance(signUpUseCaseProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<CloudSignUpUseCase> signUpUseCaseProvider) {
    return new SignUpViewModel_Factory(signUpUseCaseProvider);
  }

  public static SignUpViewModel newInstance(CloudSignUpUseCase signUpUseCase) {
    return new SignUpViewModel(signUpUseCase);
  }
}
