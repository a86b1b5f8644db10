/*
 * Adds ACStormCoverSettingViewModel to Hilt's multibindings. BindsModule contributes it as a
 * ViewModel to a map keyed by its fully qualified class name, and KeyModule contributes the same
 * name to a String set.
 */
package com.welnelor.products.ac_storm_cover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ACStormCoverSettingViewModel_HiltModules {
  private ACStormCoverSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel")
    public abstract ViewModel binds(ACStormCoverSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal duplicates the StringKey on binds. Both must be edited together so the key
      // set keeps pointing at the bound map entry.
      return "com.welnelor.products.ac_storm_cover.ACStormCoverSettingViewModel";
    }
  }
}
