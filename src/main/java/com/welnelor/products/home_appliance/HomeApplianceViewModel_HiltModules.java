/*
 * Registers HomeApplianceViewModel with Hilt under its fully qualified class name. BindsModule
 * binds the view model into a String-keyed map of ViewModel, and KeyModule adds that same name to
 * a set of strings.
 */
package com.welnelor.products.home_appliance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeApplianceViewModel_HiltModules {
  private HomeApplianceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.home_appliance.HomeApplianceViewModel")
    public abstract ViewModel binds(HomeApplianceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, because both name the same view model.
      return "com.welnelor.products.home_appliance.HomeApplianceViewModel";
    }
  }
}
