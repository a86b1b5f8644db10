/*
 * Registers AppSettingsViewModel with Dagger multibindings: BindsModule maps its fully qualified
 * class name to the view model in a ViewModel map, and KeyModule adds the same name to a set of
 * strings.
 */
package com.welnelor.mypage.app_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSettingsViewModel_HiltModules {
  private AppSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string must equal KeyModule's returned literal; nothing here ties the two
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.app_settings.AppSettingsViewModel")
    public abstract ViewModel binds(AppSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.mypage.app_settings.AppSettingsViewModel";
    }
  }
}
