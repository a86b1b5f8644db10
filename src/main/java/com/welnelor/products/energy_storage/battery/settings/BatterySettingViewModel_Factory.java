/*
 * Builds BatterySettingViewModel objects for Dagger from a HomeManager provider and a
 * CldDeviceUseCase provider. The constructor and create only keep the providers. get resolves both
 * and passes them to newInstance, which calls the view model constructor, so dependencies are
 * resolved only when get runs.
 */
package com.welnelor.products.energy_storage.battery.settings;

import com.welnelor.domain.manager.HomeManager;
import com.welnelor.domain.usecase.cloud.CldDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatterySettingViewModel_Factory implements Factory<BatterySettingViewModel> {
  private final Provider<HomeManager> managerProvider;

  private final Provider<CldDeviceUseCase> cldDeviceUseCaseProvider;

  public BatterySettingViewModel_Factory(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.cldDeviceUseCaseProvider = cldDeviceUseCaseProvider;
  }

  @Override
  public BatterySettingViewModel get() {
    // Arguments are evaluated left to right, so the HomeManager is fetched before the
    // CldDeviceUseCase. Every call builds a new view model.
    return newInstance(managerProvider.get(), cldDeviceUseCaseProvider.get());
  }

  public static BatterySettingViewModel_Factory create(Provider<HomeManager> managerProvider,
      Provider<CldDeviceUseCase> cldDeviceUseCaseProvider) {
    return new BatterySettingViewModel_Factory(managerProvider, cldDeviceUseCaseProvider);
  }

  /**
   * Parameter order follows the view model constructor: manager, then use case. Swapping them
   * would not compile, since the two types differ.
   */
  public static BatterySettingViewModel newInstance(HomeManager manager,
      CldDeviceUseCase cduc) {
    return new BatterySettingViewModel(manager, cduc);
  }
}
