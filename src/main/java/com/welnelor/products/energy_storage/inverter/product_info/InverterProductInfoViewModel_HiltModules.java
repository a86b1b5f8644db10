/*
 * Registers InverterProductInfoViewModel with Hilt under its fully qualified class name, which is
 * used twice. BindsModule places the view model into a string-keyed ViewModel map, and KeyModule
 * adds the same name to a set of strings.
 */
package com.welnelor.products.energy_storage.inverter.product_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InverterProductInfoViewModel_HiltModules {
  private InverterProductInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the multibound ViewModel map. The key must be
     * character-for-character the same as the string KeyModule returns, or the two entries will
     * not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel")
    public abstract ViewModel binds(InverterProductInfoViewModel vm);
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
      return "com.welnelor.products.energy_storage.inverter.product_info.InverterProductInfoViewModel";
    }
  }
}
