/*
 * Produces ReportUseCase objects on demand for Dagger, each built around a CloudRepository
 * obtained from the injected provider. The factory keeps no use case of its own; each get asks the
 * provider and constructs a new one via newInstance.
 */
package com.welnelor.common_feature.domain.usecase;

import com.welnelor.common_feature.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUseCase_Factory implements Factory<ReportUseCase> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public ReportUseCase_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public ReportUseCase get() {
    return newInstance(cloudRepositoryProvider.get());
  }

  public static ReportUseCase_Factory create(Provider<CloudRepository> cloudRepositoryProvider) {
    return new ReportUseCase_Factory(cloudRepositoryProvider);
  }

  /**
   * Callable without a factory when a repository is already at hand.
   */
  public static ReportUseCase newInstance(CloudRepository cloudRepository) {
    return new ReportUseCase(cloudRepository);
  }
}
