/*
 * Builds RealTimeWebSocketService around an HttpClient supplied by the stored
 * webSocketClientProvider. create() makes a new factory for each provider passed in, and
 * newInstance calls the service's constructor directly.
 */
package com.welnelor.common_feature.data.remote.realtime;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class RealTimeWebSocketService_Factory implements Factory<RealTimeWebSocketService> {
  private final Provider<HttpClient> webSocketClientProvider;

  public RealTimeWebSocketService_Factory(Provider<HttpClient> webSocketClientProvider) {
    this.webSocketClientProvider = webSocketClientProvider;
  }

  @Override
  public RealTimeWebSocketService get() {
    // The provider is read on every get(), so repeated calls build separate services that may or
    // may not share one client, depending on that provider.
    return newInstance(webSocketClientProvider.get());
  }

  public static RealTimeWebSocketService_Factory create(
      Provider<HttpClient> webSocketClientProvider) {
    return new RealTimeWebSocketService_Factory(webSocketClientProvider);
  }

  public static RealTimeWebSocketService newInstance(HttpClient webSocketClient) {
    return new RealTimeWebSocketService(webSocketClient);
  }
}
