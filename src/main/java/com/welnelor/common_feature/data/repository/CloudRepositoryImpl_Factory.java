/*
 * Builds CloudRepositoryImpl from a CloudApi provider. get() reads the provider each time and
 * passes its result to the one-argument constructor through newInstance, and create() wraps a
 * given provider in a new factory.
 */
package com.welnelor.common_feature.data.repository;

import com.welnelor.common_feature.data.remote.api.CloudApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudRepositoryImpl_Factory implements Factory<CloudRepositoryImpl> {
  private final Provider<CloudApi> apiProvider;

  public CloudRepositoryImpl_Factory(Provider<CloudApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CloudRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CloudRepositoryImpl_Factory create(Provider<CloudApi> apiProvider) {
    return new CloudRepositoryImpl_Factory(apiProvider);
  }

  public static CloudRepositoryImpl newInstance(CloudApi api) {
    return new CloudRepositoryImpl(api);
  }
}
