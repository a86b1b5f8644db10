package com.welnelor.common_feature.data.module

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.data.remote.constatns.baseUrl
import com.welnelor.common_feature.data.remote.constatns.getRealRegion
import com.welnelor.common_feature.data.remote.constatns.websocketUrl
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Ktor clients of the shared features. The region, flavor and token are read from CommonConfig on
 * every request, so a sign-in or region change applies to the next call.
 */
@Module
object CloudApiModule {

    /**
     * CloudApi uses relative routes, so the region's base URL is the default host. Non-2xx
     * replies throw (expectSuccess), which apiRequest turns into SourceExceptions.
     */
    @Provides
    @Singleton
    @Named("cloudHttpClient")
    fun provideCloudHttpClient(): HttpClient = HttpClient(OkHttp) {
        expectSuccess = true
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
        defaultRequest {
            url(CommonConfig.region.getRealRegion(CommonConfig.buildFlavor).baseUrl())
            header(HttpHeaders.Authorization, "Bearer ${CommonConfig.cloudToken}")
        }
    }

    @Provides
    @Singleton
    @Named("webSocketHttpClient")
    fun provideWebSocketClient(): HttpClient = HttpClient(OkHttp) {
        install(WebSockets)
        defaultRequest {
            url(CommonConfig.region.getRealRegion(CommonConfig.buildFlavor).websocketUrl())
        }
    }
}
