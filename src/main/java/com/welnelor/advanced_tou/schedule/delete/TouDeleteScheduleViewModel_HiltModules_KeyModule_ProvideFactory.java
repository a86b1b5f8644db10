/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() hands out one shared
 * instance, and get() returns the delete-schedule view model's class-name key after a non-null
 * check.
 */
package com.welnelor.advanced_tou.schedule.delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouDeleteScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouDeleteScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the result is null; the shown
   * provide() returns a constant literal.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TouDeleteScheduleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final TouDeleteScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouDeleteScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
