/*
 * Registers HeatPumpViewModel with Hilt under its fully qualified class name. BindsModule binds
 * the view model into a String-keyed map of ViewModel, and KeyModule adds that name to a set of
 * strings.
 */
package com.welnelor.products.home_appliance.heat_pump;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HeatPumpViewModel_HiltModules {
  private HeatPumpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel")
    public abstract ViewModel binds(HeatPumpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, since both identify the same view model.
      return "com.welnelor.products.home_appliance.heat_pump.HeatPumpViewModel";
    }
  }
}
