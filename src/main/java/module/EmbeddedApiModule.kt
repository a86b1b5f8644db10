/*
 * Wires the embedded device API: a named OkHttp client with fixed timeouts and
 * EmbeddedInterceptor, a Retrofit built on that client, and the EmbApiService created from that
 * Retrofit. The @Named qualifiers keep these apart from any other OkHttpClient or Retrofit
 * bindings.
 */
package module

import com.welnelor.core.AppBuildConfig
import com.welnelor.core.standInUrl
import com.welnelor.data.remote.service.EmbApiService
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
object EmbeddedApiModule {

    @Singleton
    @Provides
    @Named("embeddedHttpClient")
    fun provideEmbeddedOkHttpClient(
        baseInterceptor: EmbeddedInterceptor,
        appBuildConfig: AppBuildConfig
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        // All four timeouts are 30 seconds, and callTimeout caps the whole call.
        val builder = getUnsafeOkhttpClient()
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(baseInterceptor)

        // Body logging runs only in debuggable builds. It is added after EmbeddedInterceptor, so
        // the logs show the headers that interceptor sets.
        if (appBuildConfig.isDebuggable) {
            builder.addInterceptor(loggingInterceptor)
        }

        return builder.build()
    }

    @Singleton
    @Provides
    @Named("embeddedRetrofit")
    fun provideEmbeddedRetrofit(
        @Named("embeddedHttpClient") okHttpClient: OkHttpClient
    ): Retrofit {

        // The base URL is standInUrl() when that is non-null, otherwise the fixed fallback; Gson
        // converts JSON bodies.
        return Retrofit.Builder()
            .baseUrl(standInUrl() ?: "https://192.168.100.1:9112")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    internal fun provideEmbeddedApiService(@Named("embeddedRetrofit") retrofit: Retrofit): EmbApiService {
        return retrofit.create(EmbApiService::class.java)
    }
}
