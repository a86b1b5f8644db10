/*
 * Dagger module that builds the cloud network stack as singletons linked by @Named qualifiers: an
 * OkHttp client using CloudInterceptor, a Retrofit built on that client, and the CloudApiService
 * created from that Retrofit. It mirrors the third-party module, except that the debug logger
 * redacts the Authorization header.
 */
package com.welnelor.data.module

import com.welnelor.core.AppBuildConfig
import com.welnelor.data.remote.service.CloudApiService
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object CloudApiModule {
    @Provides
    @Singleton
    @Named("cloudHttpClient")
    fun provideCloudOkHttpClient(
        baseInterceptor: CloudInterceptor,
        appBuildConfig: AppBuildConfig
    ): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep bearer tokens out of the debug log
        interceptor.redactHeader("Authorization")
        // The connect timeout is 300000 ms, which is five minutes. CloudInterceptor runs before
        // the logger, so the logger sees the final URL and headers.
        val builder = OkHttpClient.Builder()
            .connectTimeout(300000, TimeUnit.MILLISECONDS)
            .addInterceptor(baseInterceptor)
        if (appBuildConfig.isDebuggable) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("cloudRetrofit")
    fun provideCloudRetrofit(@Named("cloudHttpClient") okHttpClient: OkHttpClient): Retrofit {
        // The base URL is fixed here, and CloudInterceptor replaces it per request with the base
        // URL of the resolved region.
        return Retrofit.Builder()
            .baseUrl("https://defualturl")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    internal fun provideCloudApiService(@Named("cloudRetrofit") retrofit: Retrofit): CloudApiService =
        retrofit.create(CloudApiService::class.java)
}
