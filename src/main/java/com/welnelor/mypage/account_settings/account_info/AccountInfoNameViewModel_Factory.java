/*
 * Supplies AccountInfoNameViewModel objects to Dagger using one CloudRepository provider. The
 * constructor and create only keep the provider. Each get call reads the provider and passes the
 * repository to newInstance, which constructs a new view model every time.
 */
package com.welnelor.mypage.account_settings.account_info;

import com.welnelor.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoNameViewModel_Factory implements Factory<AccountInfoNameViewModel> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public AccountInfoNameViewModel_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public AccountInfoNameViewModel get() {
    return newInstance(cloudRepositoryProvider.get());
  }

  public static AccountInfoNameViewModel_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new AccountInfoNameViewModel_Factory(cloudRepositoryProvider);
  }

  /**
   * This takes an already built repository, so it can be called without any provider.
   */
  public static AccountInfoNameViewModel newInstance(CloudRepository cloudRepository) {
    return new AccountInfoNameViewModel(cloudRepository);
  }
}
