/*
 * Adds ACHubViewModel to Hilt's multibindings. BindsModule maps the class name to the view model
 * as a ViewModel, and KeyModule contributes the same name to a set of String keys.
 */
package com.welnelor.products.ac_hub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ACHubViewModel_HiltModules {
  private ACHubViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.ac_hub.ACHubViewModel")
    public abstract ViewModel binds(ACHubViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the StringKey on binds, because the map entry and the key set are
      // matched by this text.
      return "com.welnelor.products.ac_hub.ACHubViewModel";
    }
  }
}
