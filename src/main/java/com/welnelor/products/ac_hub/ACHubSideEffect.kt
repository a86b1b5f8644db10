/*
 * Sealed root for one-off events that the AC hub container can emit.
 */
package com.welnelor.products.ac_hub

internal sealed class ACHubSideEffect
