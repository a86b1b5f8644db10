/*
 * Adds JSON content headers to every request sent through the embedded API client, leaving the URL
 * and body as they were.
 */
package module

import com.welnelor.data.local.DataStoreManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class EmbeddedInterceptor @Inject constructor(
    private val dataStoreManager: DataStoreManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalUrl = chain.request().url
        val originalRequest = chain.request()

        // Build the new request
        val newRequest = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .addHeader("Charset", "UTF-8")
            .url(originalUrl)
            .build()

        // addHeader appends rather than replaces, so a request that already sets Content-Type or
        // Accept carries both values.
        return chain.proceed(newRequest)
    }
}
