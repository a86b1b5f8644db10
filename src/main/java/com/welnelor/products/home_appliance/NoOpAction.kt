/*
 * A shared do-nothing callback for any parameter that expects () -> Unit.
 */
package com.welnelor.products.home_appliance

private object NoOpAction : () -> Unit by {}
