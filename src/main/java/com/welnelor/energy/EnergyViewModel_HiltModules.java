/*
 * Registers EnergyViewModel with Hilt through two modules that must use the same string, the
 * class's fully qualified name.
 */
package com.welnelor.energy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnergyViewModel_HiltModules {
  private EnergyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected EnergyViewModel into a map of ViewModel under that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.energy.EnergyViewModel")
    public abstract ViewModel binds(EnergyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to a set of keys, and it must stay equal to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.energy.EnergyViewModel";
    }
  }
}
