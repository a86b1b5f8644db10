/*
 * Builds InverterProductInfoViewModel objects for Dagger from two providers: a HomeManager and a
 * CldDeviceUseCase. The constructor and create just store the providers. get resolves both and
 * hands them to newInstance, which invokes the view model constructor, so nothing is resolved
 * until get is called.
 */
package com.welnelor.products.energy_storage.inverter.product_info;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverterProductInfoViewModel_Factory implements Factory<InverterProductInfoViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  public InverterProductInfoViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
  }

  @Override
  public InverterProductInfoViewModel get() {
    // Java evaluates arguments left to right, so the HomeManager provider is queried before the
    // CldDeviceUseCase provider. Each call returns a new view model.
    return newInstance(managerProvider.get(), cldDeviceUseCaseProvider.get());
  }

  public static InverterProductInfoViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    return new InverterProductInfoViewModel_Factory(managerProvider, cldDeviceUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. Parameter order matches the
   * constructor: manager first, then use case.
   */
  public static InverterProductInfoViewModel newInstance(HomeManager manager,
      CldDeviceUseCase cduc) {
    return new InverterProductInfoViewModel(manager, cduc);
  }
}
