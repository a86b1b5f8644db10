/*
 * Registers TouAddPresetViewModel through two modules. BindsModule binds it into a ViewModel map
 * under its fully qualified class name. KeyModule contributes that identical name to a set of
 * strings.
 */
package com.welnelor.advanced_tou.preset.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouAddPresetViewModel_HiltModules {
  private TouAddPresetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule's returned string must remain identical, or the map entry and the set
     * entry name different view models.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel")
    public abstract ViewModel binds(TouAddPresetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.preset.add.TouAddPresetViewModel";
    }
  }
}
