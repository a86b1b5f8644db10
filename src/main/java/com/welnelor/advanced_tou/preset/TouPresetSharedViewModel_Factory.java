/*
 * Builds TouPresetSharedViewModel for Dagger from a single HomeManager provider. get reads the
 * provider and hands the manager to newInstance, which calls the constructor. create and the
 * constructor are interchangeable ways to obtain the factory.
 */
package com.welnelor.advanced_tou.preset;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TouPresetSharedViewModel_Factory implements Factory<TouPresetSharedViewModel> {
  private final Provider<HomeManager> managerProvider;

  public TouPresetSharedViewModel_Factory(Provider<HomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TouPresetSharedViewModel get() {
    // Each call returns a new view model, and whether the HomeManager is shared depends on the
    // provider's scope.
    return newInstance(managerProvider.get());
  }

  public static TouPresetSharedViewModel_Factory create(Provider<HomeManager> managerProvider) {
    return new TouPresetSharedViewModel_Factory(managerProvider);
  }

  public static TouPresetSharedViewModel newInstance(HomeManager manager) {
    return new TouPresetSharedViewModel(manager);
  }
}
