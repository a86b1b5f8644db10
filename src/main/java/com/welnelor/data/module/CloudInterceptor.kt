/*
 * Rewrites each cloud request to the base URL of a region derived from the stored region and the
 * build flavor. It adds JSON, Origin, API version and channel headers, then may add a bearer
 * token. The US, DevUS and StageUS regions use the stored msAccessToken string, and all other
 * regions use the stored Token's accessToken. The token header is skipped when the token is absent
 * or when the URL contains any path in NO_AUTH_ENDPOINT_LIST.
 */
package com.welnelor.data.module

import com.welnelor.core.AppBuildConfig
import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.baseUrl
import com.welnelor.data.remote.getRealRegion
import com.welnelor.data.remote.originUrl
import com.welnelor.domain.constants.Region
import com.welnelor.domain.model.cloud.Token
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CloudInterceptor @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val appBuildConfig: AppBuildConfig
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val region = dataStoreManager.region.data as Region
        val token = dataStoreManager.token.data as Token

        // The URL and Origin use the flavor-adjusted region.
        val realRegion = region.getRealRegion(appBuildConfig.flavor)

        val requestUrl = chain.request().url.toString()

        val url = requestUrl.replace("https://defualturl", realRegion.baseUrl())
        val origin = realRegion.originUrl()
        val builder = chain
            .request()
            .newBuilder()
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("origin", origin)
            .addHeader("Accept-Charset", "UTF-8")
            .addHeader("X-API-VERSION", "300")
            .addHeader("X-API-CHANNEL", "APP")
            .url(url)

        // The token choice tests the stored region rather than realRegion, so the flavor does not
        // affect which token is sent.
        if (region == Region.US || region == Region.DevUS || region == Region.StageUS) {
            if ((dataStoreManager.msAccessToken.data as String).isNotEmpty()) {
                // Matching is by substring on the full rewritten URL, so a URL ending in
                // /authentication/apis/v2/login/social goes out with no token.
                if (NO_AUTH_ENDPOINT_LIST.none { url.contains(it) }) {
                    builder
                        .addHeader(
                            "Authorization",
                            "Bearer ${dataStoreManager.msAccessToken.data}"
                        )
                }
            }
        } else if (!(token.accessToken.isNullOrBlank())) {
            if (NO_AUTH_ENDPOINT_LIST.none { url.contains(it) }) {
                builder.addHeader("Authorization", "Bearer ${token.accessToken}")
            }
        }
        return chain.proceed(builder.build())
    }
}
