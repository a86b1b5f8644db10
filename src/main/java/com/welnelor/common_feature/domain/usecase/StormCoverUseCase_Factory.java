/*
 * Creates StormCoverUseCase objects for Dagger on demand, each wrapping a CloudRepository taken
 * from the stored provider. get and the static newInstance share one construction path, so the
 * StormCoverUseCase constructor is called in just one place here.
 */
package com.welnelor.common_feature.domain.usecase;

import com.welnelor.common_feature.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StormCoverUseCase_Factory implements Factory<StormCoverUseCase> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public StormCoverUseCase_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public StormCoverUseCase get() {
    // A new use case is built on every call.
    return newInstance(cloudRepositoryProvider.get());
  }

  public static StormCoverUseCase_Factory create(
      Provider<CloudRepository> cloudRepositoryProvider) {
    return new StormCoverUseCase_Factory(cloudRepositoryProvider);
  }

  public static StormCoverUseCase newInstance(CloudRepository cloudRepository) {
    return new StormCoverUseCase(cloudRepository);
  }
}
