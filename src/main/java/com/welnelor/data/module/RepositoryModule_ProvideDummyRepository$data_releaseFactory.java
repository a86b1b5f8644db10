/*
 * Supplies a DemoRepository from RepositoryModule.INSTANCE.provideDummyRepository$data_release,
 * which takes no dependencies.
 */
package com.welnelor.data.module;

import com.welnelor.domain.repository.DemoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideDummyRepository$data_releaseFactory implements Factory<DemoRepository> {
  @Override
  public DemoRepository get() {
    return provideDummyRepository$data_release();
  }

  /**
   * The factory holds no providers, so it is stateless, and create() hands back one shared
   * instance instead of allocating a new one.
   */
  public static RepositoryModule_ProvideDummyRepository$data_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoRepository provideDummyRepository$data_release() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDummyRepository$data_release());
  }

  /**
   * Holder class that defers building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideDummyRepository$data_releaseFactory INSTANCE = new RepositoryModule_ProvideDummyRepository$data_releaseFactory();
  }
}
