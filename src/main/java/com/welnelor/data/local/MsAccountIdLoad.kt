/*
 * Suspends until the owner's flow emits and returns that first value.
 */
package com.welnelor.data.local

import kotlinx.coroutines.flow.first

suspend fun msAccountIdLoad(owner: MsAccountIdData): String
= owner.flow.first()
