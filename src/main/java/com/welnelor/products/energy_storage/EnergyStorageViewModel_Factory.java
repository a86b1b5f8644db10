/*
 * Builds EnergyStorageViewModel objects for Dagger from two providers: a HomeManager and a
 * CldDeviceUseCase. The constructor and create only store the providers. No dependency is resolved
 * until get runs, and get hands both resolved values to newInstance, which calls the view model
 * constructor.
 */
package com.welnelor.products.energy_storage;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnergyStorageViewModel_Factory implements Factory<EnergyStorageViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  public EnergyStorageViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
  }

  @Override
  public EnergyStorageViewModel get() {
    // Java evaluates arguments left to right, so the HomeManager is obtained before the
    // CldDeviceUseCase. Each call builds a new view model.
    return newInstance(managerProvider.get(), cldDeviceUseCaseProvider.get());
  }

  public static EnergyStorageViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    return new EnergyStorageViewModel_Factory(managerProvider, cldDeviceUseCaseProvider);
  }

  /**
   * Parameter order matches the view model constructor: manager first, then the use case.
   */
  public static EnergyStorageViewModel newInstance(HomeManager manager,
      CldDeviceUseCase cduc) {
    return new EnergyStorageViewModel(manager, cduc);
  }
}
