/*
 * Fills RootActivity's activityProvider field: injectMembers fetches an ActivityProvider from the
 * held provider and passes it to the static setter. Until injectMembers runs, the field keeps
 * whatever value the activity gave it.
 */
package com.welnelor.qonnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import provider.ActivityProvider;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  private final Provider<ActivityProvider> activityProvider;

  public RootActivity_MembersInjector(Provider<ActivityProvider> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<RootActivity> create(Provider<ActivityProvider> activityProvider) {
    return new RootActivity_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    injectActivityProvider(instance, activityProvider.get());
  }

  /**
   * Assigns the field directly, so activityProvider on RootActivity cannot be private for this to
   * compile.
   */
  public static void injectActivityProvider(RootActivity instance,
      ActivityProvider activityProvider) {
    instance.activityProvider = activityProvider;
  }
}
