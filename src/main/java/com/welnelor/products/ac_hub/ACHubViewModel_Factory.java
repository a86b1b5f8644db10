/*
 * Creates ACHubViewModel objects for Dagger. get() fetches a HomeManager from the provider on
 * every call and hands it to newInstance, so each call returns a separate view model.
 */
package com.welnelor.products.ac_hub;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ACHubViewModel_Factory implements Factory<ACHubViewModel> {
  private final Provider<HomeManager> managerProvider;

  public ACHubViewModel_Factory(Provider<HomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ACHubViewModel get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Static entry point used to wire the factory. It only stores the provider and resolves nothing
   * until get() is called.
   */
  public static ACHubViewModel_Factory create(Provider<HomeManager> managerProvider) {
    return new ACHubViewModel_Factory(managerProvider);
  }

  public static ACHubViewModel newInstance(HomeManager manager) {
    return new ACHubViewModel(manager);
  }
}
