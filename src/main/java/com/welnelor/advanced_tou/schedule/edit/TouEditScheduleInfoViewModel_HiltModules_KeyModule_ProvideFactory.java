/*
 * Supplies KeyModule's view model key string as a Dagger Factory of String. All callers of
 * create() share one instance, which InstanceHolder builds the first time it is accessed.
 */
package com.welnelor.advanced_tou.schedule.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TouEditScheduleInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TouEditScheduleInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the @Provides method returns null, checkNotNullFromProvides throws here, so a null key
    // never reaches the string set.
    return Preconditions.checkNotNullFromProvides(TouEditScheduleInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TouEditScheduleInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TouEditScheduleInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
