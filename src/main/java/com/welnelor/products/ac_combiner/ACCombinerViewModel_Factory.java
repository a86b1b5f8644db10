/*
 * Creates ACCombinerViewModel objects for Dagger. Each call to get() takes a HomeManager from the
 * stored provider and passes it to newInstance, so every call returns a new view model and never a
 * cached one.
 */
package com.welnelor.products.ac_combiner;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ACCombinerViewModel_Factory implements Factory<ACCombinerViewModel> {
  private final Provider<HomeManager> managerProvider;

  public ACCombinerViewModel_Factory(Provider<HomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ACCombinerViewModel get() {
    // The provider is asked for a HomeManager at this point, not when the factory is built, so its
    // scope decides whether callers share one manager.
    return newInstance(managerProvider.get());
  }

  public static ACCombinerViewModel_Factory create(Provider<HomeManager> managerProvider) {
    return new ACCombinerViewModel_Factory(managerProvider);
  }

  public static ACCombinerViewModel newInstance(HomeManager manager) {
    return new ACCombinerViewModel(manager);
  }
}
