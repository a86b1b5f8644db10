/*
 * Common contract for screen states that expose whether loading is in progress.
 */
package com.welnelor.core.base

interface BaseState {
    val isLoading: Boolean
}
