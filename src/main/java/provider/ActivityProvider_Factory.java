/*
 * Supplies ActivityProvider objects to Dagger without any dependencies. create always returns one
 * shared factory, while get and newInstance build a new ActivityProvider on every call.
 */
package provider;

import dagger.internal.Factory;

public final class ActivityProvider_Factory implements Factory<ActivityProvider> {
  @Override
  public ActivityProvider get() {
    return newInstance();
  }

  public static ActivityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityProvider newInstance() {
    return new ActivityProvider();
  }

  /**
   * The holder class delays building the shared factory until create first runs. Class
   * initialization makes sure it is built only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ActivityProvider_Factory INSTANCE = new ActivityProvider_Factory();
  }
}
