/*
 * Registers TouEnergyManagementViewModel through two Dagger modules. BindsModule places it in a
 * map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings.
 */
package com.welnelor.advanced_tou.energy_management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouEnergyManagementViewModel_HiltModules {
  private TouEnergyManagementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule returns, because the two entries are
     * linked only by matching text.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel")
    public abstract ViewModel binds(TouEnergyManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.energy_management.TouEnergyManagementViewModel";
    }
  }
}
