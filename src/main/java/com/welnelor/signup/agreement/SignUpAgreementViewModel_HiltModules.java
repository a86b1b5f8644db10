/*
 * Registers SignUpAgreementViewModel with Hilt by putting it into a map of ViewModel keyed by its
 * class name, and by adding that same name to a set of strings.
 */
package com.welnelor.signup.agreement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpAgreementViewModel_HiltModules {
  private SignUpAgreementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same literal that KeyModule.provide returns, so a rename has to update both
     * places.
     */
    @IntoMap
    @StringKey("com.welnelor.signup.agreement.SignUpAgreementViewModel")
    @Binds
    public abstract ViewModel binds(SignUpAgreementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnelor.signup.agreement.SignUpAgreementViewModel";
    }
  }
}
