/*
 * Registers AccountInfoNameViewModel with Hilt by its full class name. BindsModule places the
 * injected instance in a String-keyed map of ViewModel, and KeyModule places the identical name in
 * a set of strings.
 */
package com.welnelor.mypage.account_settings.account_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountInfoNameViewModel_HiltModules {
  private AccountInfoNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel")
    public abstract ViewModel binds(AccountInfoNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey text on binds, so both bindings name one view model.
      return "com.welnelor.mypage.account_settings.account_info.AccountInfoNameViewModel";
    }
  }
}
