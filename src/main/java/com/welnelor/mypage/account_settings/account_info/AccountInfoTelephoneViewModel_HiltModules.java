/*
 * Makes AccountInfoTelephoneViewModel reachable in Hilt by its fully qualified class name.
 * BindsModule adds the injected instance to a String-keyed map of ViewModel, and KeyModule adds
 * that same name to a set of strings.
 */
package com.welnelor.mypage.account_settings.account_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountInfoTelephoneViewModel_HiltModules {
  private AccountInfoTelephoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel")
    public abstract ViewModel binds(AccountInfoTelephoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept identical to the StringKey on binds, so the set entry and the map key point
      // at the same class.
      return "com.welnelor.mypage.account_settings.account_info.AccountInfoTelephoneViewModel";
    }
  }
}
