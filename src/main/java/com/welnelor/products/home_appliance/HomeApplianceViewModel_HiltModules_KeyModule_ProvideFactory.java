/*
 * Supplies the view model's key string from KeyModule.provide through Dagger's Factory interface.
 * It reuses one stateless instance.
 */
package com.welnelor.products.home_appliance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeApplianceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeApplianceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is created lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, so null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(HomeApplianceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeApplianceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeApplianceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
