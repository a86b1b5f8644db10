/*
 * Registers SignInViewModel with Hilt's view model lookup by adding it to a map of ViewModel keyed
 * by its class name, and by adding that same name to a set of strings.
 */
package com.welnelor.signin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns are the same literal, so changing one
     * without the other leaves them out of step.
     */
    @IntoMap
    @StringKey("com.welnelor.signin.SignInViewModel")
    @Binds
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.signin.SignInViewModel";
    }
  }
}
