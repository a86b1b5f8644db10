/*
 * Supplies CldAdvancedTouRepository by passing a CloudApiService from its provider to
 * RepositoryModule.INSTANCE.bindAdvancedTouRepository$data_release. Although the method is named
 * bind, it runs through a concrete module method just like the provide factories, and a null
 * result raises an exception.
 */
package com.welnelor.data.module;

import com.welnelor.data.remote.service.CloudApiService;
import com.welnelor.domain.repository.CldAdvancedTouRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_BindAdvancedTouRepository$data_releaseFactory implements Factory<CldAdvancedTouRepository> {
  private final Provider<CloudApiService> apiServiceProvider;

  public RepositoryModule_BindAdvancedTouRepository$data_releaseFactory(
      Provider<CloudApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CldAdvancedTouRepository get() {
    // A service is requested on each get(), and the factory caches neither the service nor the
    // repository.
    return bindAdvancedTouRepository$data_release(apiServiceProvider.get());
  }

  public static RepositoryModule_BindAdvancedTouRepository$data_releaseFactory create(
      Provider<CloudApiService> apiServiceProvider) {
    return new RepositoryModule_BindAdvancedTouRepository$data_releaseFactory(apiServiceProvider);
  }

  public static CldAdvancedTouRepository bindAdvancedTouRepository$data_release(
      CloudApiService apiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindAdvancedTouRepository$data_release(apiService));
  }
}
