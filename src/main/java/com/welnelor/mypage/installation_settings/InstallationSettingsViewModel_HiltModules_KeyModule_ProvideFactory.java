package com.welnelor.mypage.installation_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the InstallationSettingsViewModel key string as a Dagger Factory. create returns one
 * shared holder instance. get delegates to provide, which reads KeyModule.provide and passes the
 * value through checkNotNullFromProvides, so a null from that method throws instead of entering
 * the set.
 */
public final class InstallationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstallationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InstallationSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder idiom: INSTANCE is built when the class is first loaded, on the first call to
   * create, and the JVM guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final InstallationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstallationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
