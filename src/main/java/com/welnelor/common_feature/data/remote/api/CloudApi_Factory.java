/*
 * Builds CloudApi from an HttpClient provider. get() reads the provider on each call and passes
 * the client to the one-argument constructor, while create() wraps a given provider in a new
 * factory.
 */
package com.welnelor.common_feature.data.remote.api;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class CloudApi_Factory implements Factory<CloudApi> {
  private final Provider<HttpClient> httpClientProvider;

  public CloudApi_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public CloudApi get() {
    return newInstance(httpClientProvider.get());
  }

  public static CloudApi_Factory create(Provider<HttpClient> httpClientProvider) {
    return new CloudApi_Factory(httpClientProvider);
  }

  public static CloudApi newInstance(HttpClient httpClient) {
    return new CloudApi(httpClient);
  }
}
