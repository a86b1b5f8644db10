/*
 * Ties InstallationSettingsViewModel into Hilt's view-model registry. KeyModule adds the class's
 * fully qualified name to a string set, and BindsModule binds the view model into a ViewModel map
 * under that exact string. Both strings spell the same name, so the set entry and the map key
 * refer to the same class.
 */
package com.welnelor.mypage.installation_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InstallationSettingsViewModel_HiltModules {
  private InstallationSettingsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.mypage.installation_settings.InstallationSettingsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.installation_settings.InstallationSettingsViewModel")
    public abstract ViewModel binds(InstallationSettingsViewModel vm);
  }
}
