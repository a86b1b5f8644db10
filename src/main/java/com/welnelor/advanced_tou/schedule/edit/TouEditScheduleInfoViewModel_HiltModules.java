/*
 * Registers TouEditScheduleInfoViewModel for Hilt's view model lookup through two modules.
 * KeyModule adds the class name to a set of strings, and BindsModule maps that same name to the
 * view model as a ViewModel.
 */
package com.welnelor.advanced_tou.schedule.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouEditScheduleInfoViewModel_HiltModules {
  private TouEditScheduleInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.schedule.edit.TouEditScheduleInfoViewModel")
    public abstract ViewModel binds(TouEditScheduleInfoViewModel viewModel);
  }
}
