/*
 * Runs a network call, maps its reply and returns a Kotlin Result instead of throwing. A null
 * reply or a null mapped value becomes a DataNullException failure, and thrown exceptions are
 * sorted by type into SourceException cases, with HTTP errors further split by status code. The
 * first function hands the raw reply to the mapper; the second unwraps the data field of a
 * Response envelope first.
 */
package com.welnelor.common_feature.data.remote.mapper

import com.welnelor.common_feature.domain.remote.SourceException

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException

import java.io.IOException
import java.util.concurrent.TimeoutException

inline fun <reified T, reified R> newResponseApiRequest(
    call: () -> T?, handleResponse: (data: T) -> R?,
): Result<R> {
    return try {
        // A null reply returns from the whole function with DataNullException, so the mapper is
        // never called.
        val response = call() ?: return Result.failure(SourceException.DataNullException)
        val result = handleResponse(response) ?: return Result.failure(SourceException.DataNullException)
        return Result.success(result)
    } catch (e: IOException) {
        Result.failure(SourceException.NetworkConnection)
    } catch (e: RedirectResponseException) {
        val error = when (e.response.status.value) {
            400, 401, 403 -> SourceException.Unauthorized
            else -> SourceException.ApiFailed(e.response.status.value)
        }
        Result.failure(error)
    } catch (e: ClientRequestException) {
        // For example, status 401 becomes Unauthorized, while 404 falls to else and becomes
        // ApiFailed(404), which keeps the code for the caller.
        val error = when (e.response.status.value) {
            400, 401, 403 -> SourceException.Unauthorized
            else -> SourceException.ApiFailed(e.response.status.value)
        }
        Result.failure(error)
    } catch (e: TimeoutException) {
        Result.failure(SourceException.Timeout)
    } catch (e: Exception) {
        Result.failure(SourceException.Unknown)
    }
}

inline fun <reified T, reified R> apiRequest(
    call: () -> Response<T>?, handleResponse: (data: T?) -> R?,
): Result<R> {
    return try {
        val response = call() ?: return Result.failure(SourceException.DataNullException)
        // Only the data field reaches the mapper, which may receive null; if the mapper then
        // returns null, the call fails with DataNullException.
        val result = handleResponse(response.data) ?: return Result.failure(SourceException.DataNullException)
        return Result.success(result)
    } catch (e: IOException) {
        Result.failure(SourceException.NetworkConnection)
    } catch (e: RedirectResponseException) {
        val error = when (e.response.status.value) {
            400, 401, 403 -> SourceException.Unauthorized
            else -> SourceException.ApiFailed(e.response.status.value)
        }
        Result.failure(error)
    } catch (e: ClientRequestException) {
        val error = when (e.response.status.value) {
            400, 401, 403 -> SourceException.Unauthorized
            else -> SourceException.ApiFailed(e.response.status.value)
        }
        Result.failure(error)
    } catch (e: TimeoutException) {
        Result.failure(SourceException.Timeout)
    } catch (e: Exception) {
        Result.failure(SourceException.Unknown)
    }
}
