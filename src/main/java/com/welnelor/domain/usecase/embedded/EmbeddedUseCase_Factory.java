/*
 * Builds EmbeddedUseCase objects for Dagger dependency injection. The factory holds one Provider
 * per constructor argument. Each get() asks both providers for a value at that moment and hands
 * them to newInstance, which calls the constructor. The static create and newInstance let
 * generated code build the factory from providers, or build the use case from values it already
 * has.
 */
package com.welnelor.domain.usecase.embedded;

import com.welnelor.domain.manager.EmbNetworkManager;
import com.welnelor.domain.repository.EmbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmbeddedUseCase_Factory implements Factory<EmbeddedUseCase> {
  private final Provider<EmbRepository> embRepositoryProvider;

  private final Provider<EmbNetworkManager> embNetworkManagerProvider;

  public EmbeddedUseCase_Factory(Provider<EmbRepository> embRepositoryProvider,
      Provider<EmbNetworkManager> embNetworkManagerProvider) {
    this.embRepositoryProvider = embRepositoryProvider;
    this.embNetworkManagerProvider = embNetworkManagerProvider;
  }

  @Override
  public EmbeddedUseCase get() {
    // The repository goes first and the network manager second, matching the constructor order.
    return newInstance(embRepositoryProvider.get(), embNetworkManagerProvider.get());
  }

  public static EmbeddedUseCase_Factory create(Provider<EmbRepository> embRepositoryProvider,
      Provider<EmbNetworkManager> embNetworkManagerProvider) {
    return new EmbeddedUseCase_Factory(embRepositoryProvider, embNetworkManagerProvider);
  }

  public static EmbeddedUseCase newInstance(EmbRepository embRepository,
      EmbNetworkManager embNetworkManager) {
    return new EmbeddedUseCase(embRepository, embNetworkManager);
  }
}
