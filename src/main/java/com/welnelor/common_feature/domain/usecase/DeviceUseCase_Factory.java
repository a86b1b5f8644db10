/*
 * Supplies DeviceUseCase instances to Dagger. It holds a CloudRepository provider and does not
 * query it until get runs. get pulls a repository and passes it through newInstance, the one place
 * that calls the DeviceUseCase constructor.
 */
package com.welnelor.common_feature.domain.usecase;

import com.welnelor.common_feature.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUseCase_Factory implements Factory<DeviceUseCase> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public DeviceUseCase_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public DeviceUseCase get() {
    // Each call yields a new DeviceUseCase.
    return newInstance(cloudRepositoryProvider.get());
  }

  public static DeviceUseCase_Factory create(Provider<CloudRepository> cloudRepositoryProvider) {
    return new DeviceUseCase_Factory(cloudRepositoryProvider);
  }

  public static DeviceUseCase newInstance(CloudRepository cloudRepository) {
    return new DeviceUseCase(cloudRepository);
  }
}
