/*
 * Registers TouPresetTimeTableViewModel with Hilt. BindsModule contributes the injected instance
 * to a map of ViewModel objects keyed by class-name string. KeyModule contributes that same class
 * name to a set of keys.
 */
package com.welnelor.advanced_tou.preset.time_table;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouPresetTimeTableViewModel_HiltModules {
  private TouPresetTimeTableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel")
    public abstract ViewModel binds(TouPresetTimeTableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.preset.time_table.TouPresetTimeTableViewModel";
    }
  }
}
