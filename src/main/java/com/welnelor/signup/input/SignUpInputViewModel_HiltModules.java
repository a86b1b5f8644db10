/*
 * Registers SignUpInputViewModel with Hilt by putting it into a map of ViewModel keyed by its
 * class name, and by adding that same name to a set of strings.
 */
package com.welnelor.signup.input;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpInputViewModel_HiltModules {
  private SignUpInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to match KeyModule.provide's literal character for character, since both give
     * the same class name.
     */
    @IntoMap
    @StringKey("com.welnelor.signup.input.SignUpInputViewModel")
    @Binds
    public abstract ViewModel binds(SignUpInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.signup.input.SignUpInputViewModel";
    }
  }
}
