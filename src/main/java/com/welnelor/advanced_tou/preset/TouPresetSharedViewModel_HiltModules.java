/*
 * Registers TouPresetSharedViewModel through two modules. BindsModule binds it into a map of
 * ViewModel entries under its fully qualified class name. KeyModule contributes that same name to
 * a set of strings.
 */
package com.welnelor.advanced_tou.preset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouPresetSharedViewModel_HiltModules {
  private TouPresetSharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to KeyModule's string, since nothing but identical text ties the map
     * entry to the key set.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.preset.TouPresetSharedViewModel")
    public abstract ViewModel binds(TouPresetSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.preset.TouPresetSharedViewModel";
    }
  }
}
