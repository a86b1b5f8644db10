/*
 * Registers SignUpViewModel with Hilt by putting it into a map of ViewModel keyed by its class
 * name, and by adding that same name to a set of strings.
 */
package com.welnelor.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the value from KeyModule.provide are the same literal, and they have to stay
     * identical if either one is edited.
     */
    @IntoMap
    @StringKey("com.welnelor.signup.SignUpViewModel")
    @Binds
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.signup.SignUpViewModel";
    }
  }
}
