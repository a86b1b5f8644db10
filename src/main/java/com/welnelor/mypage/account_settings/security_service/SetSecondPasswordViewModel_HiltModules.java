/*
 * Adds SetSecondPasswordViewModel to view model lookup by key via two Dagger modules. BindsModule
 * maps the key string to the instance in a String-keyed ViewModel map, and KeyModule puts that key
 * in a string set.
 */
package com.welnelor.mypage.account_settings.security_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetSecondPasswordViewModel_HiltModules {
  private SetSecondPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel")
    public abstract ViewModel binds(SetSecondPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds for the two bindings to agree.
      return "com.welnelor.mypage.account_settings.security_service.SetSecondPasswordViewModel";
    }
  }
}
