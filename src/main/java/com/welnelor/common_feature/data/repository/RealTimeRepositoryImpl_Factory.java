/*
 * Builds RealTimeRepositoryImpl from two providers, one for CloudApi and one for
 * RealTimeWebSocketService. get() reads both of them and passes the results, in that order, to
 * newInstance, which calls the two-argument constructor. create() wraps a given pair of providers
 * in a new factory.
 */
package com.welnelor.common_feature.data.repository;

import com.welnelor.common_feature.data.remote.api.CloudApi;
import com.welnelor.common_feature.data.remote.realtime.RealTimeWebSocketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTimeRepositoryImpl_Factory implements Factory<RealTimeRepositoryImpl> {
  private final Provider<CloudApi> apiProvider;

  private final Provider<RealTimeWebSocketService> realTimeWebSocketServiceProvider;

  public RealTimeRepositoryImpl_Factory(Provider<CloudApi> apiProvider,
      Provider<RealTimeWebSocketService> realTimeWebSocketServiceProvider) {
    this.apiProvider = apiProvider;
    this.realTimeWebSocketServiceProvider = realTimeWebSocketServiceProvider;
  }

  @Override
  public RealTimeRepositoryImpl get() {
    // Every call fetches from both providers again, so any sharing of the CloudApi or websocket
    // service between repositories comes from the providers' scopes, not from this factory.
    return newInstance(apiProvider.get(), realTimeWebSocketServiceProvider.get());
  }

  public static RealTimeRepositoryImpl_Factory create(Provider<CloudApi> apiProvider,
      Provider<RealTimeWebSocketService> realTimeWebSocketServiceProvider) {
    return new RealTimeRepositoryImpl_Factory(apiProvider, realTimeWebSocketServiceProvider);
  }

  public static RealTimeRepositoryImpl newInstance(CloudApi api,
      RealTimeWebSocketService realTimeWebSocketService) {
    return new RealTimeRepositoryImpl(api, realTimeWebSocketService);
  }
}
