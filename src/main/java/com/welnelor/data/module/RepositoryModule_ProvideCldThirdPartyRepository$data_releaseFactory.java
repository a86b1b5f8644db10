/*
 * Supplies CldThirdPartyRepository by feeding a CldThirdPartyApiService from its provider into
 * RepositoryModule.INSTANCE.provideCldThirdPartyRepository$data_release and refusing a null
 * result. The service type is imported from the remote.service package, not from
 * com.welnelor.data.remote.service, where CloudApiService lives.
 */
package com.welnelor.data.module;

import com.welnelor.domain.repository.CldThirdPartyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import remote.service.CldThirdPartyApiService;

public final class RepositoryModule_ProvideCldThirdPartyRepository$data_releaseFactory implements Factory<CldThirdPartyRepository> {
  private final Provider<CldThirdPartyApiService> apiServiceProvider;

  public RepositoryModule_ProvideCldThirdPartyRepository$data_releaseFactory(
      Provider<CldThirdPartyApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CldThirdPartyRepository get() {
    // Each call requests the service again, so the repository gets whatever instance the service
    // binding hands out at that moment.
    return provideCldThirdPartyRepository$data_release(apiServiceProvider.get());
  }

  public static RepositoryModule_ProvideCldThirdPartyRepository$data_releaseFactory create(
      Provider<CldThirdPartyApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideCldThirdPartyRepository$data_releaseFactory(apiServiceProvider);
  }

  public static CldThirdPartyRepository provideCldThirdPartyRepository$data_release(
      CldThirdPartyApiService apiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCldThirdPartyRepository$data_release(apiService));
  }
}
