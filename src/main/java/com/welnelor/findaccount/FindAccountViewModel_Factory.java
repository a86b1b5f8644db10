/*
 * Builds FindAccountViewModel instances for Dagger from one CloudAccountUseCase Provider. get()
 * resolves the provider on every call and passes the value to newInstance, which runs the
 * constructor. create only wraps the provider, so nothing is resolved before get().
 */
package com.welnelor.findaccount;

import com.welnelor.domain.usecase.cloud.CloudAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindAccountViewModel_Factory implements Factory<FindAccountViewModel> {
  private final Provider<CloudAccountUseCase> cloudAccountUseCaseProvider;

  public FindAccountViewModel_Factory(
      Provider<CloudAccountUseCase> cloudAccountUseCaseProvider) {
    this.cloudAccountUseCaseProvider = cloudAccountUseCaseProvider;
  }

  @Override
  public FindAccountViewModel get() {
    return newInstance(cloudAccountUseCaseProvider.get());
  }

  public static FindAccountViewModel_Factory create(
      Provider<CloudAccountUseCase> cloudAccountUseCaseProvider) {
    return new FindAccountViewModel_Factory(cloudAccountUseCaseProvider);
  }

  /**
   * Static entry point for generated code that already holds the use case.
   */
  public static FindAccountViewModel newInstance(CloudAccountUseCase cloudAccountUseCase) {
    return new FindAccountViewModel(cloudAccountUseCase);
  }
}
