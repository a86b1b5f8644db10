/*
 * Registers InverterSettingViewModel with Hilt. BindsModule binds it into a map of ViewModel under
 * its full class name as a String key, and KeyModule adds that class name to a set of String keys.
 */
package com.welnelor.products.energy_management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InverterSettingViewModel_HiltModules {
  private InverterSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.energy_management.InverterSettingViewModel")
    public abstract ViewModel binds(InverterSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay exactly equal to the StringKey on binds, since the key set and the map are
      // matched by this string.
      return "com.welnelor.products.energy_management.InverterSettingViewModel";
    }
  }
}
