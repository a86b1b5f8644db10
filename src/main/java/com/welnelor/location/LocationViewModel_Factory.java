/*
 * Supplies LocationViewModel instances to Dagger from two providers, a cloud use case and a local
 * use case. The constructor and create only store the providers. Each get call asks both providers
 * for an object and hands the two results to newInstance, which calls the view model constructor,
 * so every call yields a new view model.
 */
package com.welnelor.location;

import com.welnelor.domain.usecase.LocalUseCase;
import com.welnelor.domain.usecase.cloud.CloudCommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<CloudCommonUseCase> cloudUseCaseProvider;

  private final Provider<LocalUseCase> localUseCaseProvider;

  public LocationViewModel_Factory(Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    this.cloudUseCaseProvider = cloudUseCaseProvider;
    this.localUseCaseProvider = localUseCaseProvider;
  }

  @Override
  public LocationViewModel get() {
    // The cloud use case is fetched and passed first and the local one second, matching the
    // parameter order of newInstance and the LocationViewModel constructor.
    return newInstance(cloudUseCaseProvider.get(), localUseCaseProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<CloudCommonUseCase> cloudUseCaseProvider,
      Provider<LocalUseCase> localUseCaseProvider) {
    return new LocationViewModel_Factory(cloudUseCaseProvider, localUseCaseProvider);
  }

  public static LocationViewModel newInstance(CloudCommonUseCase cloudUseCase,
      LocalUseCase localUseCase) {
    return new LocationViewModel(cloudUseCase, localUseCase);
  }
}
