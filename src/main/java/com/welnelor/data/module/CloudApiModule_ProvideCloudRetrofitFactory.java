/*
 * Supplies the main cloud API's Retrofit: get() fetches an OkHttpClient from its provider and
 * hands it to CloudApiModule.INSTANCE.provideCloudRetrofit, which must not return null.
 */
package com.welnelor.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CloudApiModule_ProvideCloudRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CloudApiModule_ProvideCloudRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideCloudRetrofit(okHttpClientProvider.get());
  }

  public static CloudApiModule_ProvideCloudRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CloudApiModule_ProvideCloudRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Static path for callers that already hold a client; the same non-null check applies.
   */
  public static Retrofit provideCloudRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(CloudApiModule.INSTANCE.provideCloudRetrofit(okHttpClient));
  }
}
