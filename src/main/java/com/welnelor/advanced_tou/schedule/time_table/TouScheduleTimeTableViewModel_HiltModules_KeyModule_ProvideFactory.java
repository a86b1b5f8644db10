/*
 * Wraps KeyModule.provide() for the time table view model as a Dagger Factory of String. All
 * callers of create() share the single instance held by InstanceHolder.
 */
package com.welnelor.advanced_tou.schedule.time_table;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouScheduleTimeTableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouScheduleTimeTableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from provide() makes checkNotNullFromProvides throw here instead of adding a
    // null key to the set.
    return Preconditions.checkNotNullFromProvides(TouScheduleTimeTableViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TouScheduleTimeTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouScheduleTimeTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
