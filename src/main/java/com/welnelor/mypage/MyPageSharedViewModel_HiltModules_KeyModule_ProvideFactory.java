/*
 * Exposes the MyPageSharedViewModel key string as a Dagger Factory<String>. Both get and the
 * static provide call KeyModule.provide and pass the result through checkNotNullFromProvides,
 * which rejects null. The create method always returns one stateless instance kept in a nested
 * holder class.
 */
package com.welnelor.mypage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPageSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPageSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyPageSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyPageSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPageSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
