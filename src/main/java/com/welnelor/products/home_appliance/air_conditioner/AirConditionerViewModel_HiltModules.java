/*
 * Registers AirConditionerViewModel with Hilt by its fully qualified class name. BindsModule puts
 * the view model into a String-keyed ViewModel map, and KeyModule contributes the same name to a
 * set of strings.
 */
package com.welnelor.products.home_appliance.air_conditioner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AirConditionerViewModel_HiltModules {
  private AirConditionerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel")
    public abstract ViewModel binds(AirConditionerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds exactly. The set entry and the map key refer to one
      // view model.
      return "com.welnelor.products.home_appliance.air_conditioner.AirConditionerViewModel";
    }
  }
}
