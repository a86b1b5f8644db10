/*
 * Registers ACCombinerViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of String keys.
 */
package com.welnelor.products.ac_combiner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ACCombinerViewModel_HiltModules {
  private ACCombinerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.products.ac_combiner.ACCombinerViewModel")
    public abstract ViewModel binds(ACCombinerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds character for character, so that the key set
      // and the map name the same entry.
      return "com.welnelor.products.ac_combiner.ACCombinerViewModel";
    }
  }
}
