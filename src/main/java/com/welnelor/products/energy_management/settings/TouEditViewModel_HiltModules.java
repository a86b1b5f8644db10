/*
 * Registers TouEditViewModel with Hilt under its fully qualified class name, which appears in two
 * places. BindsModule puts the view model into a map keyed by that name, and KeyModule adds the
 * same name to a set of strings.
 */
package com.welnelor.products.energy_management.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouEditViewModel_HiltModules {
  private TouEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to a multibound map of ViewModel, keyed by the string. The key
     * must match the string that KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.energy_management.settings.TouEditViewModel")
    public abstract ViewModel binds(TouEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to a multibound set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.products.energy_management.settings.TouEditViewModel";
    }
  }
}
