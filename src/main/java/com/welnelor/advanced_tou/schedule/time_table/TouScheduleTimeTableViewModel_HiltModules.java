/*
 * Registers TouScheduleTimeTableViewModel for Hilt's view model lookup. KeyModule adds its class
 * name to a set of strings, and BindsModule puts the view model into a ViewModel map under that
 * name.
 */
package com.welnelor.advanced_tou.schedule.time_table;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouScheduleTimeTableViewModel_HiltModules {
  private TouScheduleTimeTableViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.schedule.time_table.TouScheduleTimeTableViewModel")
    public abstract ViewModel binds(TouScheduleTimeTableViewModel viewModel);
  }
}
