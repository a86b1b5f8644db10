/*
 * Supplies TouDeleteScheduleViewModel objects to Dagger without dependencies: create() always
 * returns one shared factory, and every get() builds a new view model via newInstance().
 */
package com.welnelor.advanced_tou.schedule.delete;

import dagger.internal.Factory;

public final class TouDeleteScheduleViewModel_Factory implements Factory<TouDeleteScheduleViewModel> {
  @Override
  public TouDeleteScheduleViewModel get() {
    return newInstance();
  }

  public static TouDeleteScheduleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouDeleteScheduleViewModel newInstance() {
    return new TouDeleteScheduleViewModel();
  }

  /**
   * Lazy holder: JVM class initialisation builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TouDeleteScheduleViewModel_Factory INSTANCE = new TouDeleteScheduleViewModel_Factory();
  }
}
