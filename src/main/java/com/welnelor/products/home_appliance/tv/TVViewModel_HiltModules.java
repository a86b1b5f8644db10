/*
 * Registers TVViewModel with Dagger multibindings: BindsModule puts it into a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a String set.
 */
package com.welnelor.products.home_appliance.tv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TVViewModel_HiltModules {
  private TVViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.home_appliance.tv.TVViewModel")
    public abstract ViewModel binds(TVViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the map key in BindsModule, or the two entries diverge.
      return "com.welnelor.products.home_appliance.tv.TVViewModel";
    }
  }
}
