/*
 * Makes AccountInfoEmailViewModel available to Hilt under its fully qualified class name.
 * BindsModule adds the injected instance to a String-keyed map of ViewModel, and KeyModule
 * contributes that same name to a set of strings.
 */
package com.welnelor.mypage.account_settings.account_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountInfoEmailViewModel_HiltModules {
  private AccountInfoEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel")
    public abstract ViewModel binds(AccountInfoEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so the set entry and the map key match.
      return "com.welnelor.mypage.account_settings.account_info.AccountInfoEmailViewModel";
    }
  }
}
