package com.welnelor.products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Adds ProductsViewModel to Hilt's view-model registry. KeyModule puts the class's fully qualified
 * name into a string set, and BindsModule maps the view model into a ViewModel map under that
 * identical string, so both entries name the same class.
 */
public final class ProductsViewModel_HiltModules {
  private ProductsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.products.ProductsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.ProductsViewModel")
    public abstract ViewModel binds(ProductsViewModel vm);
  }
}
