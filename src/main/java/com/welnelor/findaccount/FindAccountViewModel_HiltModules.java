/*
 * Registers FindAccountViewModel with Hilt through a map binding and a key set entry that share
 * the class's fully qualified name.
 */
package com.welnelor.findaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FindAccountViewModel_HiltModules {
  private FindAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected FindAccountViewModel to a map of ViewModel under that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.findaccount.FindAccountViewModel")
    public abstract ViewModel binds(FindAccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the StringKey above.
      return "com.welnelor.findaccount.FindAccountViewModel";
    }
  }
}
