/*
 * Dagger module that builds the third-party network stack as a chain of singletons linked by
 * @Named qualifiers: an OkHttp client, a Retrofit built on that client, and the
 * CldThirdPartyApiService created from that Retrofit. Every request made through the service
 * passes through CldThirdPartyInterceptor.
 */
package com.welnelor.data.module

import com.welnelor.core.AppBuildConfig
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import remote.service.CldThirdPartyApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object CldThirdPartyApiModule {
    @Provides
    @Singleton
    @Named("cldThirdPartyHttpClient")
    fun provideCloudOkHttpClient(
        baseInterceptor: CldThirdPartyInterceptor,
        appBuildConfig: AppBuildConfig
    ): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // The connect timeout of 300000 ms is five minutes.
        val builder = OkHttpClient.Builder()
            .connectTimeout(300000, TimeUnit.MILLISECONDS)
            .addInterceptor(baseInterceptor)
        // Body logging is added only in debuggable builds. It is added after the base interceptor,
        // so it logs the rewritten URL and the added headers.
        if (appBuildConfig.isDebuggable) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("cldThirdPartyRetrofit")
    fun provideCloudRetrofit(@Named("cldThirdPartyHttpClient") okHttpClient: OkHttpClient): Retrofit {
        // Service paths resolve against this fixed base URL, and CldThirdPartyInterceptor swaps it
        // for the region's URL on each request.
        return Retrofit.Builder()
            .baseUrl("https://defualturl")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    internal fun provideCldThirdPartyApiService(@Named("cldThirdPartyRetrofit") retrofit: Retrofit): CldThirdPartyApiService =
        retrofit.create(CldThirdPartyApiService::class.java)
}
