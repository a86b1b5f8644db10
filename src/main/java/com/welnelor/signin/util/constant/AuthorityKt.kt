/*
 * Holds the current authority in one top-level observable state flow that starts as Normal and can
 * be replaced.
 */
@file:JvmName("AuthorityKt")

package com.welnelor.signin.util.constant

import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
var AUTHORITY: MutableStateFlow<Authority> = MutableStateFlow(Authority.Normal)
