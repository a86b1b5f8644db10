/*
 * Registers EnergyFlowViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same string to a set.
 */
package com.welnelor.common_feature.energy_flow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnergyFlowViewModel_HiltModules {
  private EnergyFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must equal the one KeyModule.provide returns; changing one without the other
     * leaves them out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.common_feature.energy_flow.EnergyFlowViewModel")
    public abstract ViewModel binds(EnergyFlowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the view model's class-name string to a set of keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.common_feature.energy_flow.EnergyFlowViewModel";
    }
  }
}
