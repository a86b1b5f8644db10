/*
 * Registers BatterySettingViewModel with Hilt under its fully qualified class name. BindsModule
 * maps that name to the view model in a string-keyed ViewModel map, and KeyModule adds the
 * identical name to a string set.
 */
package com.welnelor.products.energy_storage.battery.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BatterySettingViewModel_HiltModules {
  private BatterySettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected instance into the ViewModel map. This key and the string returned by
     * KeyModule must stay the same text.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel")
    public abstract ViewModel binds(BatterySettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the multibound set of strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.products.energy_storage.battery.settings.BatterySettingViewModel";
    }
  }
}
