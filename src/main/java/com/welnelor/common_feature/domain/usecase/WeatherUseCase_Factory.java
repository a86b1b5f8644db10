/*
 * Hands Dagger new WeatherUseCase objects, each built around a CloudRepository drawn from the
 * provider held since construction. get defers to newInstance, which holds the only WeatherUseCase
 * constructor call here.
 */
package com.welnelor.common_feature.domain.usecase;

import com.welnelor.common_feature.domain.repository.CloudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherUseCase_Factory implements Factory<WeatherUseCase> {
  private final Provider<CloudRepository> cloudRepositoryProvider;

  public WeatherUseCase_Factory(Provider<CloudRepository> cloudRepositoryProvider) {
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public WeatherUseCase get() {
    return newInstance(cloudRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is stored, not invoked.
   */
  public static WeatherUseCase_Factory create(Provider<CloudRepository> cloudRepositoryProvider) {
    return new WeatherUseCase_Factory(cloudRepositoryProvider);
  }

  public static WeatherUseCase newInstance(CloudRepository cloudRepository) {
    return new WeatherUseCase(cloudRepository);
  }
}
