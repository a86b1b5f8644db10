/*
 * Registers EnergyStorageViewModel with Hilt under its fully qualified class name. BindsModule
 * places the view model in a string-keyed ViewModel map, and KeyModule puts that same name into a
 * string set.
 */
package com.welnelor.products.energy_storage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnergyStorageViewModel_HiltModules {
  private EnergyStorageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected instance into the ViewModel map. This key string and the one returned by
     * KeyModule must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.energy_storage.EnergyStorageViewModel")
    public abstract ViewModel binds(EnergyStorageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the multibound set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.products.energy_storage.EnergyStorageViewModel";
    }
  }
}
