/*
 * Builds HomeViewModel objects for Dagger. Each get call asks the stored provider for a
 * HomeManager and passes it to newInstance, which runs the constructor. The create method only
 * wraps a provider in a new factory and fetches nothing.
 */
package com.welnelor.home;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeManager> homeManagerProvider;

  public HomeViewModel_Factory(Provider<HomeManager> homeManagerProvider) {
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(homeManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeManager> homeManagerProvider) {
    return new HomeViewModel_Factory(homeManagerProvider);
  }

  public static HomeViewModel newInstance(HomeManager homeManager) {
    return new HomeViewModel(homeManager);
  }
}
