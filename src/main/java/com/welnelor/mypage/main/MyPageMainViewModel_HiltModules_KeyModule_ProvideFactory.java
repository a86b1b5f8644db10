package com.welnelor.mypage.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MyPageMainViewModel key string to Dagger as a Factory. create always hands back one
 * shared instance. get and provide both return KeyModule.provide's string, and a null from that
 * method makes checkNotNullFromProvides throw.
 */
public final class MyPageMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPageMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyPageMainViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only on the first create call, so the JVM builds INSTANCE lazily, exactly once and
   * without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final MyPageMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPageMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
