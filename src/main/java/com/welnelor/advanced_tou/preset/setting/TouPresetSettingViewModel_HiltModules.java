/*
 * Registers TouPresetSettingViewModel with Hilt in two parts. BindsModule places the injected
 * instance into a string-keyed map of ViewModel objects. KeyModule adds the same fully qualified
 * class name to a set of string keys.
 */
package com.welnelor.advanced_tou.preset.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TouPresetSettingViewModel_HiltModules {
  private TouPresetSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string KeyModule returns are the same literal; both identify the
     * same view model, so change them together.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel")
    public abstract ViewModel binds(TouPresetSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.advanced_tou.preset.setting.TouPresetSettingViewModel";
    }
  }
}
