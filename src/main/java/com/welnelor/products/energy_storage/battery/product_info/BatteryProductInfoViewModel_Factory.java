/*
 * Builds BatteryProductInfoViewModel objects for Dagger from a HomeManager provider. get resolves
 * the provider and forwards the value to newInstance, which calls the constructor.
 */
package com.welnelor.products.energy_storage.battery.product_info;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryProductInfoViewModel_Factory implements Factory<BatteryProductInfoViewModel> {
  private final Provider<HomeManager> managerProvider;

  public BatteryProductInfoViewModel_Factory(Provider<HomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public BatteryProductInfoViewModel get() {
    // The provider is asked again on each call, and newInstance always uses new, so each get
    // yields a separate view model.
    return newInstance(managerProvider.get());
  }

  public static BatteryProductInfoViewModel_Factory create(
      Provider<HomeManager> managerProvider) {
    return new BatteryProductInfoViewModel_Factory(managerProvider);
  }

  /**
   * Static path that takes a HomeManager directly instead of a provider.
   */
  public static BatteryProductInfoViewModel newInstance(HomeManager manager) {
    return new BatteryProductInfoViewModel(manager);
  }
}
