/*
 * Makes MyPageSharedViewModel reachable through Hilt by its class name. BindsModule enters the
 * injected instance into a String-keyed map of ViewModel, and KeyModule puts the same name into a
 * set of strings.
 */
package com.welnelor.mypage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyPageSharedViewModel_HiltModules {
  private MyPageSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.MyPageSharedViewModel")
    public abstract ViewModel binds(MyPageSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is identical to the StringKey on binds, so the set entry and the map key agree.
      return "com.welnelor.mypage.MyPageSharedViewModel";
    }
  }
}
