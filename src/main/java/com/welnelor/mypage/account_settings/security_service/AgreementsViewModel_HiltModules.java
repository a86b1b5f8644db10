/*
 * Hooks AgreementsViewModel into view model lookup by key with two Dagger modules. BindsModule
 * adds the instance to a String-keyed ViewModel map, while KeyModule contributes the same key to a
 * string set.
 */
package com.welnelor.mypage.account_settings.security_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AgreementsViewModel_HiltModules {
  private AgreementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.security_service.AgreementsViewModel")
    public abstract ViewModel binds(AgreementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on BindsModule.binds exactly. A mismatch leaves the key set and
      // the map entry out of step.
      return "com.welnelor.mypage.account_settings.security_service.AgreementsViewModel";
    }
  }
}
