/*
 * Supplies a CldThirdPartyApiService to the dependency graph: each get() pulls a Retrofit from its
 * provider and passes it to CldThirdPartyApiModule.INSTANCE's provide method. The static provide
 * method can also be called directly, and checkNotNullFromProvides turns a null result into an
 * exception instead of returning it.
 */
package com.welnelor.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import remote.service.CldThirdPartyApiService;

import retrofit2.Retrofit;

public final class CldThirdPartyApiModule_ProvideCldThirdPartyApiService$data_releaseFactory implements Factory<CldThirdPartyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public CldThirdPartyApiModule_ProvideCldThirdPartyApiService$data_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CldThirdPartyApiService get() {
    // A Retrofit is requested on every call, so whether it is shared depends on how
    // retrofitProvider is scoped, not on this factory.
    return provideCldThirdPartyApiService$data_release(retrofitProvider.get());
  }

  public static CldThirdPartyApiModule_ProvideCldThirdPartyApiService$data_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CldThirdPartyApiModule_ProvideCldThirdPartyApiService$data_releaseFactory(retrofitProvider);
  }

  public static CldThirdPartyApiService provideCldThirdPartyApiService$data_release(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CldThirdPartyApiModule.INSTANCE.provideCldThirdPartyApiService$data_release(retrofit));
  }
}
