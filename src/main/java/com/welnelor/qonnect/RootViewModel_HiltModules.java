/*
 * Registers RootViewModel for Hilt's view-model lookup: BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of keys.
 */
package com.welnelor.qonnect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RootViewModel_HiltModules {
  private RootViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns are the same fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.qonnect.RootViewModel")
    public abstract ViewModel binds(RootViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.qonnect.RootViewModel";
    }
  }
}
