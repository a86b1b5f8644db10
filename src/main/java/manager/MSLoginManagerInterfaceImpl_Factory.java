/*
 * Builds MSLoginManagerInterfaceImpl objects for Dagger by taking an MSLoginManager from the held
 * provider on each get call and passing it to the constructor.
 */
package manager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MSLoginManagerInterfaceImpl_Factory implements Factory<MSLoginManagerInterfaceImpl> {
  private final Provider<MSLoginManager> msLoginManagerProvider;

  public MSLoginManagerInterfaceImpl_Factory(Provider<MSLoginManager> msLoginManagerProvider) {
    this.msLoginManagerProvider = msLoginManagerProvider;
  }

  @Override
  public MSLoginManagerInterfaceImpl get() {
    // Nothing is cached here, so whether every object shares one MSLoginManager depends on how the
    // provider passed in is scoped.
    return newInstance(msLoginManagerProvider.get());
  }

  public static MSLoginManagerInterfaceImpl_Factory create(
      Provider<MSLoginManager> msLoginManagerProvider) {
    return new MSLoginManagerInterfaceImpl_Factory(msLoginManagerProvider);
  }

  public static MSLoginManagerInterfaceImpl newInstance(MSLoginManager msLoginManager) {
    return new MSLoginManagerInterfaceImpl(msLoginManager);
  }
}
