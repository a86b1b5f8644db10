/*
 * Registers DevModeViewModel with Hilt's view-model lookup in two halves. KeyModule contributes
 * the fully qualified class name to a set of strings. BindsModule places the view model into a
 * ViewModel map under a string key that is identical to that name, so the set entry and the map
 * key refer to the same class.
 */
package com.welnelor.mypage.dev_mode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevModeViewModel_HiltModules {
  private DevModeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.mypage.dev_mode.DevModeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.dev_mode.DevModeViewModel")
    public abstract ViewModel binds(DevModeViewModel vm);
  }
}
