/*
 * Registers ChangePasswordViewModel for view model lookup by key. BindsModule puts the instance
 * into a String-keyed map of ViewModel, and KeyModule adds the same key to a set of strings.
 */
package com.welnelor.mypage.account_settings.security_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey on BindsModule.binds so that the key set and the map
      // agree on the same entry.
      return "com.welnelor.mypage.account_settings.security_service.ChangePasswordViewModel";
    }
  }
}
