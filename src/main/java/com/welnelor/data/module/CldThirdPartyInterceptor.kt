/*
 * Rewrites each third-party request to the stored region's endpoint and adds JSON content-type,
 * charset and Origin headers. The region is read from DataStoreManager on every call, so a region
 * change applies from the next request.
 */
package com.welnelor.data.module

import com.welnelor.data.local.DataStoreManager
import com.welnelor.data.remote.originUrl
import com.welnelor.data.remote.smartThingsURL
import com.welnelor.domain.constants.Region
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CldThirdPartyInterceptor @Inject constructor(private val dataStoreManager: DataStoreManager) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // The cast throws ClassCastException if the stored value is not a Region.
        val region = dataStoreManager.region.data as Region
        val origin = region.originUrl()
        // Only the literal base URL text is replaced, so a request URL that lacks it keeps its
        // host.
        val url = chain.request()
            .url
            .toString()
            .replace("https://defualturl", region.smartThingsURL())
        return chain.proceed(
            chain
                .request()
                .newBuilder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("Origin", origin)
                .addHeader("Accept-Charset", "UTF-8")
                .url(url)
                .build()
        )
    }
}
