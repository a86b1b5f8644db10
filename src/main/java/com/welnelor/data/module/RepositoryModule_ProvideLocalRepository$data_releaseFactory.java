/*
 * Supplies LocalRepository by taking an AccountDao from its provider and passing it to
 * RepositoryModule.INSTANCE.provideLocalRepository$data_release, with a null result rejected.
 * Unlike the Cloud and Emb repository factories, it needs no remote service, only the DAO imported
 * from local.room.
 */
package com.welnelor.data.module;

import com.welnelor.domain.repository.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import local.room.AccountDao;

public final class RepositoryModule_ProvideLocalRepository$data_releaseFactory implements Factory<LocalRepository> {
  private final Provider<AccountDao> accountDaoProvider;

  public RepositoryModule_ProvideLocalRepository$data_releaseFactory(
      Provider<AccountDao> accountDaoProvider) {
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public LocalRepository get() {
    // The DAO is requested on every get(), and this factory holds no instance of it.
    return provideLocalRepository$data_release(accountDaoProvider.get());
  }

  public static RepositoryModule_ProvideLocalRepository$data_releaseFactory create(
      Provider<AccountDao> accountDaoProvider) {
    return new RepositoryModule_ProvideLocalRepository$data_releaseFactory(accountDaoProvider);
  }

  public static LocalRepository provideLocalRepository$data_release(AccountDao accountDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocalRepository$data_release(accountDao));
  }
}
