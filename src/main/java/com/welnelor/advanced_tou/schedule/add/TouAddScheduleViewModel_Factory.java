/*
 * Supplies TouAddScheduleViewModel objects to Dagger with no dependencies: create() returns one
 * shared factory, and each get() builds a new view model through newInstance().
 */
package com.welnelor.advanced_tou.schedule.add;

import dagger.internal.Factory;

public final class TouAddScheduleViewModel_Factory implements Factory<TouAddScheduleViewModel> {
  @Override
  public TouAddScheduleViewModel get() {
    return newInstance();
  }

  public static TouAddScheduleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouAddScheduleViewModel newInstance() {
    return new TouAddScheduleViewModel();
  }

  /**
   * Holder idiom: the shared factory is built once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TouAddScheduleViewModel_Factory INSTANCE = new TouAddScheduleViewModel_Factory();
  }
}
