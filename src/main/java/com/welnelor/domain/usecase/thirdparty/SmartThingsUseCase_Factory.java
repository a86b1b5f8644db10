/*
 * Builds SmartThingsUseCase objects for Dagger from a single CldThirdPartyRepository Provider.
 * get() reads the provider again on each call and delegates to newInstance, so one factory can
 * yield many use cases. create and newInstance are static entry points for generated component
 * code.
 */
package com.welnelor.domain.usecase.thirdparty;

import com.welnelor.domain.repository.CldThirdPartyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartThingsUseCase_Factory implements Factory<SmartThingsUseCase> {
  private final Provider<CldThirdPartyRepository> cldThirdPartyRepositoryProvider;

  public SmartThingsUseCase_Factory(
      Provider<CldThirdPartyRepository> cldThirdPartyRepositoryProvider) {
    this.cldThirdPartyRepositoryProvider = cldThirdPartyRepositoryProvider;
  }

  @Override
  public SmartThingsUseCase get() {
    // Nothing is cached here, so whether the repository is reused depends only on what its
    // provider returns.
    return newInstance(cldThirdPartyRepositoryProvider.get());
  }

  public static SmartThingsUseCase_Factory create(
      Provider<CldThirdPartyRepository> cldThirdPartyRepositoryProvider) {
    return new SmartThingsUseCase_Factory(cldThirdPartyRepositoryProvider);
  }

  public static SmartThingsUseCase newInstance(CldThirdPartyRepository cldThirdPartyRepository) {
    return new SmartThingsUseCase(cldThirdPartyRepository);
  }
}
