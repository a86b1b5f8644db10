/*
 * Declares the one entry point through which a RootActivity instance gets its fields injected.
 */
package com.welnelor.qonnect;

public interface RootActivity_GeneratedInjector {
  void injectRootActivity(RootActivity rootActivity);
}
