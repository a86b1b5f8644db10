/*
 * Registers FamilySharingViewModel for view model lookup by key through two Dagger modules.
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule puts the same
 * key into a set of strings.
 */
package com.welnelor.mypage.account_settings.family_sharing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FamilySharingViewModel_HiltModules {
  private FamilySharingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel")
    public abstract ViewModel binds(FamilySharingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds, or the key set and the map entry will not
      // line up.
      return "com.welnelor.mypage.account_settings.family_sharing.FamilySharingViewModel";
    }
  }
}
