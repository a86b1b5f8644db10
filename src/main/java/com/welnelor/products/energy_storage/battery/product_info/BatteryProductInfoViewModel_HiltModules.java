/*
 * Registers BatteryProductInfoViewModel with Hilt under its fully qualified class name, used in
 * both nested modules. BindsModule maps that name to the view model instance, and KeyModule adds
 * the same name to a set of strings.
 */
package com.welnelor.products.energy_storage.battery.product_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BatteryProductInfoViewModel_HiltModules {
  private BatteryProductInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the multibound ViewModel map. The key here must equal the
     * string returned by KeyModule, or the two registrations will not match.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel")
    public abstract ViewModel binds(BatteryProductInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the multibound string set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.products.energy_storage.battery.product_info.BatteryProductInfoViewModel";
    }
  }
}
