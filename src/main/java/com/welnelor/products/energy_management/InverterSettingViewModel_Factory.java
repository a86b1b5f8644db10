/*
 * Builds InverterSettingViewModel objects for Dagger from a HomeManager and a CldDeviceUseCase.
 * The factory stores one provider for each. get() resolves them on every call and passes them to
 * newInstance, so each call returns a new view model.
 */
package com.welnelor.products.energy_management;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverterSettingViewModel_Factory implements Factory<InverterSettingViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  /**
   * Here the manager comes before the use case, the reverse of the storm cover factory. Callers of
   * create() must pass the providers in this order.
   */
  public InverterSettingViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
  }

  @Override
  public InverterSettingViewModel get() {
    // The resolved values are passed in the order of newInstance's parameters, manager then use
    // case, and that order matches the constructor call below.
    return newInstance(managerProvider.get(), cldDeviceUseCaseProvider.get());
  }

  public static InverterSettingViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    return new InverterSettingViewModel_Factory(managerProvider, cldDeviceUseCaseProvider);
  }

  /**
   * Static builder that needs no providers, for use when both dependencies are already at hand.
   */
  public static InverterSettingViewModel newInstance(HomeManager manager,
      CldDeviceUseCase cldDeviceUseCase) {
    return new InverterSettingViewModel(manager, cldDeviceUseCase);
  }
}
