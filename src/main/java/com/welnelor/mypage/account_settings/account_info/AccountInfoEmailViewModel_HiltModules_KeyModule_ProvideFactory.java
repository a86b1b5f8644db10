/*
 * Wraps KeyModule.provide for the AccountInfoEmailViewModel key as a Factory<String>. Both get and
 * the static provide return that name after checkNotNullFromProvides has rejected a null value.
 * The create method hands out one shared stateless instance held in the nested holder class.
 */
package com.welnelor.mypage.account_settings.account_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountInfoEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when create first touches this class, and it does so once.
   */
  private static final class InstanceHolder {
    private static final AccountInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
