/*
 * Creates RemoteConfigRepositoryImpl through its no-argument constructor. Because no dependencies
 * are needed, create() returns one shared factory from InstanceHolder, and each get() builds a new
 * repository.
 */
package com.welnelor.common_feature.data.repository;

import dagger.internal.Factory;

public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  @Override
  public RemoteConfigRepositoryImpl get() {
    return newInstance();
  }

  public static RemoteConfigRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepositoryImpl newInstance() {
    return new RemoteConfigRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final RemoteConfigRepositoryImpl_Factory INSTANCE = new RemoteConfigRepositoryImpl_Factory();
  }
}
