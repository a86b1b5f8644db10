/*
 * Creates FamilySharingViewModel objects for Dagger. The factory keeps a provider of
 * LocalRepository, and each get call resolves that provider and passes the repository to
 * newInstance, which calls the view model constructor.
 */
package com.welnelor.mypage.account_settings.family_sharing;

import com.welnelor.domain.repository.LocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilySharingViewModel_Factory implements Factory<FamilySharingViewModel> {
  private final Provider<LocalRepository> localRepositoryProvider;

  public FamilySharingViewModel_Factory(Provider<LocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public FamilySharingViewModel get() {
    // A new view model is made on every call. Whether the repository is shared depends on how its
    // provider is set up.
    return newInstance(localRepositoryProvider.get());
  }

  public static FamilySharingViewModel_Factory create(
      Provider<LocalRepository> localRepositoryProvider) {
    return new FamilySharingViewModel_Factory(localRepositoryProvider);
  }

  public static FamilySharingViewModel newInstance(LocalRepository localRepository) {
    return new FamilySharingViewModel(localRepository);
  }
}
