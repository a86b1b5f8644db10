/*
 * Sealed root type with no members, so only its subclasses can be created, and a when over them
 * can be exhaustive.
 */
package com.welnelor.energy

sealed class EnergySideEffect
