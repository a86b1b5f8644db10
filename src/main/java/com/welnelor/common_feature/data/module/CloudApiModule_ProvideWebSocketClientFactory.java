/*
 * Exposes CloudApiModule.INSTANCE.provideWebSocketClient() as a Dagger Factory of HttpClient. Both
 * get() and the static method call the module each time, and create() returns one shared factory
 * instance.
 */
package com.welnelor.common_feature.data.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class CloudApiModule_ProvideWebSocketClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideWebSocketClient();
  }

  public static CloudApiModule_ProvideWebSocketClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideWebSocketClient() {
    // If the module returns a null client, checkNotNullFromProvides throws here, at the point of
    // provision.
    return Preconditions.checkNotNullFromProvides(CloudApiModule.INSTANCE.provideWebSocketClient());
  }

  private static final class InstanceHolder {
    private static final CloudApiModule_ProvideWebSocketClientFactory INSTANCE = new CloudApiModule_ProvideWebSocketClientFactory();
  }
}
