/*
 * Registers SplashViewModel with Hilt under its fully qualified class name in two ways:
 * BindsModule puts the instance into a map keyed by that string, and KeyModule adds the same
 * string to a set.
 */
package com.welnelor.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above, so that the set entry and the map key name the same
      // ViewModel.
      return "com.welnelor.splash.SplashViewModel";
    }
  }
}
