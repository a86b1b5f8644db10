/*
 * Registers ACModuleViewModel for Hilt. BindsModule binds it into a String-keyed map of ViewModel
 * under its full class name, and KeyModule puts that class name into a set of String keys.
 */
package com.welnelor.products.ac_module;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ACModuleViewModel_HiltModules {
  private ACModuleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.ac_module.ACModuleViewModel")
    public abstract ViewModel binds(ACModuleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds, since the set entry and the map key must name the
      // same view model.
      return "com.welnelor.products.ac_module.ACModuleViewModel";
    }
  }
}
