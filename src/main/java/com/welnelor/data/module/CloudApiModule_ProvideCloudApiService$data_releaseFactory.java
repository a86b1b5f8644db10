/*
 * Supplies CloudApiService by getting a Retrofit from its provider and passing it to
 * CloudApiModule.INSTANCE.provideCloudApiService$data_release. If that call yields null, it throws
 * instead of returning.
 */
package com.welnelor.data.module;

import com.welnelor.data.remote.service.CloudApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CloudApiModule_ProvideCloudApiService$data_releaseFactory implements Factory<CloudApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public CloudApiModule_ProvideCloudApiService$data_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudApiService get() {
    // A Retrofit is requested each time get() runs, and this factory keeps neither it nor the
    // resulting service.
    return provideCloudApiService$data_release(retrofitProvider.get());
  }

  public static CloudApiModule_ProvideCloudApiService$data_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CloudApiModule_ProvideCloudApiService$data_releaseFactory(retrofitProvider);
  }

  /**
   * Callable without the factory when a Retrofit is already at hand; the same non-null check
   * applies.
   */
  public static CloudApiService provideCloudApiService$data_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CloudApiModule.INSTANCE.provideCloudApiService$data_release(retrofit));
  }
}
