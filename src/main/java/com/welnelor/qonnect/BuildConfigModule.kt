/*
 * Supplies build and configuration values to Hilt as singletons, each under a `@Named` qualifier,
 * so consumers inject them by name. Keys come from string resources through the application
 * context. Flavor, debug flag, package name and version values are fixed constants. The auth
 * config is passed as a raw resource ID.
 */
package com.welnelor.qonnect

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
class BuildConfigModule {
    @Provides
    @Singleton
    @Named("googleClientId")
    fun provideGoogleClientId(@ApplicationContext context: Context): String {
        // Read once, since the binding is a singleton, so a later locale or configuration change
        // does not refresh the injected value.
        return context.resources.getString(R.string.default_web_client_id)
    }

    @Provides
    @Singleton
    @Named("googleMapKey")
    fun provideGoogleMapKey(@ApplicationContext context: Context): String {
        return context.resources.getString(R.string.google_map_key)
    }

    @Provides
    @Singleton
    @Named("ms_key")
    fun provideMSKey(@ApplicationContext context: Context): String {
        return context.resources.getString(R.string.ms_key)
    }

    @Provides
    @Singleton
    @Named("flavor")
    fun provideFlavor(): String {
        return "Prod"
    }

    @Provides
    @Singleton
    @Named("isDebuggable")
    fun provideIsDebuggable(): Boolean {
        // Hard-coded, so it does not follow the actual debuggable flag of the installed build.
        return false
    }

    @Provides
    @Singleton
    @Named("ms_auth_json")
    fun provideMSJson(@ApplicationContext context: Context): Int {
        // Returns only the resource ID, not the file's contents, so whoever injects it must open
        // the raw resource itself.
        return R.raw.auth_config_ciam_auth
    }

    @Provides
    @Singleton
    @Named("packageName")
    fun providePackageName(): String {
        return "com.welnelor.qonnect"
    }

    @Provides
    @Singleton
    @Named("versionCode")
    fun provideVersionCode(): Int {
        // A fixed constant, not read from the installed package at runtime.
        return 1749726265
    }

    @Provides
    @Singleton
    @Named("versionName")
    fun provideVersionName(): String {
        return "3.4.2"
    }
}
