/*
 * Makes MyPageMainViewModel available through Hilt's keyed view-model lookup. KeyModule
 * contributes the fully qualified class name into a set of strings. BindsModule enters the view
 * model into a ViewModel map using the identical string as its key, so both halves name the same
 * class.
 */
package com.welnelor.mypage.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyPageMainViewModel_HiltModules {
  private MyPageMainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.mypage.main.MyPageMainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.main.MyPageMainViewModel")
    public abstract ViewModel binds(MyPageMainViewModel vm);
  }
}
