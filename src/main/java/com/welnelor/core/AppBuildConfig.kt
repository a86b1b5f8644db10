/*
 * Holds build and service settings as one injected singleton, each value supplied by the
 * dependency graph under its @Named key rather than read from build constants.
 */
package com.welnelor.core

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AppBuildConfig @Inject constructor(
    @Named("versionCode")
    val versionCode: Int,
    @Named("versionName")
    val versionName: String,
    @Named("packageName")
    val packageName: String,
    @Named("isDebuggable")
    val isDebuggable: Boolean,
    @Named("googleClientId")
    val googleClientId: String,
    @Named("googleMapKey")
    val googleMapKey: String,
    @Named("flavor")
    @get:JvmName("flavor")
    var flavor: String,
    @Named("ms_key")
    val msKey: String,
    @Named("ms_auth_json")
    val msAuthJsonResourceId: Int
)
