/*
 * Makes AccountInfoEmailViewModel instances for Dagger from a single CloudRepository provider. The
 * provider is stored at construction and read only inside get. Each get call therefore fetches the
 * repository at that moment and builds a new view model through newInstance.
 */
package com.welnelor.mypage.account_settings.account_info;

import com.welnelor.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoEmailViewModel_Factory implements Factory<AccountInfoEmailViewModel> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public AccountInfoEmailViewModel_Factory(
      Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public AccountInfoEmailViewModel get() {
    return newInstance(cloudRepositoryProvider.get());
  }

  public static AccountInfoEmailViewModel_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new AccountInfoEmailViewModel_Factory(cloudRepositoryProvider);
  }

  /**
   * This builds the view model directly from a ready repository, with no provider involved.
   */
  public static AccountInfoEmailViewModel newInstance(CloudRepository cloudRepository) {
    return new AccountInfoEmailViewModel(cloudRepository);
  }
}
