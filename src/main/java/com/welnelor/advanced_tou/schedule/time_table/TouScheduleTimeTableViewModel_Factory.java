/*
 * Creates TouScheduleTimeTableViewModel through its no-argument constructor. The factory holds no
 * providers, so create() returns a single shared instance from InstanceHolder, and get() builds a
 * new view model on every call.
 */
package com.welnelor.advanced_tou.schedule.time_table;

import dagger.internal.Factory;

public final class TouScheduleTimeTableViewModel_Factory implements Factory<TouScheduleTimeTableViewModel> {
  @Override
  public TouScheduleTimeTableViewModel get() {
    return newInstance();
  }

  public static TouScheduleTimeTableViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouScheduleTimeTableViewModel newInstance() {
    return new TouScheduleTimeTableViewModel();
  }

  private static final class InstanceHolder {
    private static final TouScheduleTimeTableViewModel_Factory INSTANCE = new TouScheduleTimeTableViewModel_Factory();
  }
}
