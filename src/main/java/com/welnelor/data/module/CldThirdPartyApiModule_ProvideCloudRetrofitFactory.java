/*
 * Produces the Retrofit for the third-party cloud API: get() takes an OkHttpClient from its
 * provider and passes it to CldThirdPartyApiModule.INSTANCE.provideCloudRetrofit, whose result
 * must be non-null.
 */
package com.welnelor.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CldThirdPartyApiModule_ProvideCloudRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CldThirdPartyApiModule_ProvideCloudRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideCloudRetrofit(okHttpClientProvider.get());
  }

  public static CldThirdPartyApiModule_ProvideCloudRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CldThirdPartyApiModule_ProvideCloudRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Static entry point that skips the provider and lets a caller supply the client directly. A
   * null return from the module raises a NullPointerException here.
   */
  public static Retrofit provideCloudRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(CldThirdPartyApiModule.INSTANCE.provideCloudRetrofit(okHttpClient));
  }
}
