/*
 * Closed set of three singleton states, so a when over it needs no else branch.
 */
package com.welnelor.core.util

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
    object Lost : ConnectionState()
}
