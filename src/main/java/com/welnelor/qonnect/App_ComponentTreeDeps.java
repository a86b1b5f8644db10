/*
 * Declares an empty final class with no members or behavior.
 */
package com.welnelor.qonnect;

public final class App_ComponentTreeDeps {
}
