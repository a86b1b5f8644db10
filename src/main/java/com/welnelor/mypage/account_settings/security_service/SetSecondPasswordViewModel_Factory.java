/*
 * Supplies SetSecondPasswordViewModel objects to Dagger by holding a CloudRepository provider. The
 * get method resolves it and calls newInstance, and create is the static way to build the factory
 * from that provider.
 */
package com.welnelor.mypage.account_settings.security_service;

import com.welnelor.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSecondPasswordViewModel_Factory implements Factory<SetSecondPasswordViewModel> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public SetSecondPasswordViewModel_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public SetSecondPasswordViewModel get() {
    // Each call resolves the provider again and returns a new view model rather than a cached one.
    return newInstance(cloudRepositoryProvider.get());
  }

  public static SetSecondPasswordViewModel_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new SetSecondPasswordViewModel_Factory(cloudRepositoryProvider);
  }

  public static SetSecondPasswordViewModel newInstance(CloudRepository cloudRepository) {
    return new SetSecondPasswordViewModel(cloudRepository);
  }
}
