/*
 * Registers TerminationViewModel for view model lookup by key. BindsModule places the instance
 * into a String-keyed map of ViewModel, and KeyModule places the same key into a set of strings.
 */
package com.welnelor.mypage.account_settings.security_service.account_termination;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TerminationViewModel_HiltModules {
  private TerminationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel")
    public abstract ViewModel binds(TerminationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey on BindsModule.binds. Otherwise the key set and the map
      // no longer match.
      return "com.welnelor.mypage.account_settings.security_service.account_termination.TerminationViewModel";
    }
  }
}
