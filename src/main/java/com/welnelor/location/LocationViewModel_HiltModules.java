/*
 * Registers LocationViewModel with Hilt under its full class name. BindsModule adds the instance
 * to a String-keyed map of ViewModel, and KeyModule contributes the identical name to a set of
 * strings.
 */
package com.welnelor.location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocationViewModel_HiltModules {
  private LocationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.location.LocationViewModel")
    public abstract ViewModel binds(LocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay character for character equal to the StringKey on binds above, so that both
      // bindings name the same class.
      return "com.welnelor.location.LocationViewModel";
    }
  }
}
