/*
 * Supplies RemoteConfigUseCase instances to Dagger from a stored RemoteConfigRepository provider;
 * get fetches the repository and routes it through newInstance, and create mirrors the
 * constructor.
 */
package com.welnelor.common_feature.domain.usecase;

import com.welnelor.common_feature.domain.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigUseCase_Factory implements Factory<RemoteConfigUseCase> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RemoteConfigUseCase_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public RemoteConfigUseCase get() {
    // The repository is fetched on each call rather than captured at construction, so each result
    // uses whatever the provider returns at that moment.
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static RemoteConfigUseCase_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RemoteConfigUseCase_Factory(remoteConfigRepositoryProvider);
  }

  public static RemoteConfigUseCase newInstance(RemoteConfigRepository remoteConfigRepository) {
    return new RemoteConfigUseCase(remoteConfigRepository);
  }
}
