/*
 * Builds TouEditViewModel objects for Dagger from a HomeManager provider. get resolves the
 * provider and passes the result to newInstance, which calls the constructor.
 */
package com.welnelor.products.energy_management.settings;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouEditViewModel_Factory implements Factory<TouEditViewModel> {
  private final Provider<HomeManager> managerProvider;

  public TouEditViewModel_Factory(Provider<HomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TouEditViewModel get() {
    // The provider is queried on every call, and newInstance always uses new, so each get returns
    // a fresh view model.
    return newInstance(managerProvider.get());
  }

  public static TouEditViewModel_Factory create(Provider<HomeManager> managerProvider) {
    return new TouEditViewModel_Factory(managerProvider);
  }

  /**
   * Static entry point that skips the provider and takes a HomeManager directly.
   */
  public static TouEditViewModel newInstance(HomeManager manager) {
    return new TouEditViewModel(manager);
  }
}
