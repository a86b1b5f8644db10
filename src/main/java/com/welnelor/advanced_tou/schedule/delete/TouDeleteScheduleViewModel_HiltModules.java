/*
 * Registers TouDeleteScheduleViewModel with Hilt in two parts. BindsModule places the injected
 * instance into a string-keyed map of ViewModel objects. KeyModule contributes the same fully
 * qualified class name to a set of string keys.
 */
package com.welnelor.advanced_tou.schedule.delete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouDeleteScheduleViewModel_HiltModules {
  private TouDeleteScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key matches the literal that KeyModule returns; both identify the delete-schedule
     * view model, so rename them together.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel")
    public abstract ViewModel binds(TouDeleteScheduleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.schedule.delete.TouDeleteScheduleViewModel";
    }
  }
}
