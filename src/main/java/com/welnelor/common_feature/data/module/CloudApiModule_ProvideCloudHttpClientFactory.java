/*
 * Exposes CloudApiModule.INSTANCE.provideCloudHttpClient() as a Dagger Factory of HttpClient. Both
 * get() and the static method call the module each time, so this class itself keeps no client.
 */
package com.welnelor.common_feature.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class CloudApiModule_ProvideCloudHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideCloudHttpClient();
  }

  public static CloudApiModule_ProvideCloudHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideCloudHttpClient() {
    // Throws through checkNotNullFromProvides if the module returns null, so consumers never
    // receive a null HttpClient.
    return Preconditions.checkNotNullFromProvides(CloudApiModule.INSTANCE.provideCloudHttpClient());
  }

  private static final class InstanceHolder {
    private static final CloudApiModule_ProvideCloudHttpClientFactory INSTANCE = new CloudApiModule_ProvideCloudHttpClientFactory();
  }
}
