/*
 * Creates ProductsViewModel objects from a single HomeManager provider. The provider is kept in a
 * field, and each get call reads it again, so every view model receives whatever that provider
 * yields at that moment. newInstance performs the same construction for callers holding a
 * HomeManager.
 */
package com.welnelor.products;

import com.welnelor.domain.manager.HomeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<HomeManager> managerProvider;

  public ProductsViewModel_Factory(Provider<HomeManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ProductsViewModel get() {
    return newInstance(managerProvider.get());
  }

  public static ProductsViewModel_Factory create(Provider<HomeManager> managerProvider) {
    return new ProductsViewModel_Factory(managerProvider);
  }

  public static ProductsViewModel newInstance(HomeManager manager) {
    return new ProductsViewModel(manager);
  }
}
