/*
 * Declares one void method, injectApp, which takes the App instance.
 */
package com.welnelor.qonnect;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
