/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. create() always hands back the same
 * instance, and get() returns the shared schedule view model's class-name key after a null check.
 */
package com.welnelor.advanced_tou.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouScheduleSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouScheduleSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException on a null result; provide() here
   * returns a constant, so the check passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouScheduleSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final TouScheduleSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouScheduleSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
