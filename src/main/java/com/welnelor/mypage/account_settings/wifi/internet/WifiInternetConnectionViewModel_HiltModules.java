/*
 * Registers WifiInternetConnectionViewModel with Dagger multibindings. BindsModule adds the view
 * model to a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.welnelor.mypage.account_settings.wifi.internet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WifiInternetConnectionViewModel_HiltModules {
  private WifiInternetConnectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule returns are separate literals and must be kept identical
     * by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel")
    public abstract ViewModel binds(WifiInternetConnectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.mypage.account_settings.wifi.internet.WifiInternetConnectionViewModel";
    }
  }
}
