/*
 * Supplies TouScheduleSharedViewModel objects to Dagger without dependencies: create() returns one
 * shared factory, and every get() makes a new view model via newInstance().
 */
package com.welnelor.advanced_tou.schedule;

import dagger.internal.Factory;

public final class TouScheduleSharedViewModel_Factory implements Factory<TouScheduleSharedViewModel> {
  @Override
  public TouScheduleSharedViewModel get() {
    return newInstance();
  }

  public static TouScheduleSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouScheduleSharedViewModel newInstance() {
    return new TouScheduleSharedViewModel();
  }

  /**
   * Lazy holder: the JVM runs this initialiser once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TouScheduleSharedViewModel_Factory INSTANCE = new TouScheduleSharedViewModel_Factory();
  }
}
