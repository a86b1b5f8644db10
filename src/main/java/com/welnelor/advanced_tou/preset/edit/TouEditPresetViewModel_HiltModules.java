/*
 * Registers TouEditPresetViewModel through two modules. BindsModule binds it into a ViewModel map
 * keyed by its fully qualified class name. KeyModule adds the same name to a set of strings.
 */
package com.welnelor.advanced_tou.preset.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouEditPresetViewModel_HiltModules {
  private TouEditPresetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must match KeyModule's string exactly, because the map binding and the set entry refer to
     * each other only through this text.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel")
    public abstract ViewModel binds(TouEditPresetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.preset.edit.TouEditPresetViewModel";
    }
  }
}
