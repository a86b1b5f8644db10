/*
 * Exposes the SignUpAgreementViewModel key string from KeyModule as a Dagger factory; both get and
 * provide pass KeyModule.provide's result through a null check.
 */
package com.welnelor.signup.agreement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpAgreementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Each call returns the same shared instance, because the factory has no state.
   */
  public static SignUpAgreementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignUpAgreementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the instance until create first touches it, relying on the
   * JVM's thread-safe class initialisation.
   */
  private static final class InstanceHolder {
    private static final SignUpAgreementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpAgreementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
