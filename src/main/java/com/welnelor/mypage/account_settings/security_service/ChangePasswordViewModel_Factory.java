/*
 * Produces ChangePasswordViewModel objects for Dagger. The stored CloudRepository provider is
 * resolved on each get call, and the result goes to newInstance, which calls the view model
 * constructor.
 */
package com.welnelor.mypage.account_settings.security_service;

import com.welnelor.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public ChangePasswordViewModel_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // No caching happens here, so each call yields a fresh view model. Whether the repository is
    // shared depends on its provider.
    return newInstance(cloudRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(cloudRepositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(CloudRepository cloudRepository) {
    return new ChangePasswordViewModel(cloudRepository);
  }
}
