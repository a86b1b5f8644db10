/*
 * Runs a suspending API call and packs its value or its failure into a SourceResult, translating
 * IO, HTTP and timeout exceptions into SourceException cases. getResultFlow wraps the same logic
 * in a cold flow that emits exactly one result per collection.
 */
package com.welnelor.data.remote.mapper

import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.remote.SourceResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeoutException

object SourceResultMapper {

    /**
     * Flow용 결과 생성 함수
     */
    fun <T> getResultFlow(
        apiCall: suspend () -> T
    ): Flow<SourceResult<T>> {
        return flow {
            // The API call runs only when the flow is collected, and again on every new
            // collection.
            emit(getResult(apiCall))
        }
    }

    /**
     * 결과 생성 함수
     */
    suspend fun <T> getResult(
        apiCall: suspend () -> T
    ): SourceResult<T> {
        return try {
            SourceResult.Success(apiCall.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of
            // becoming an Error. This catch must stay before the general Exception catch.
            throw e
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    // toString on a null message yields "null", so a missing message falls through
                    // to NetworkConnection without throwing.
                    if(e.message.toString().contains("ENONET")) {
                        SourceResult.Error(SourceException.EMSConnection)
                    }
                    else {
                        SourceResult.Error(SourceException.NetworkConnection)
                    }
                }

                is HttpException -> {
                    // For example, 401 gives Unauthorized, while 404 gives ApiFailed(404) carrying
                    // the status code.
                    when (e.code()) {
                        401 -> {
                            SourceResult.Error(SourceException.Unauthorized)
                        }
                        else -> SourceResult.Error(SourceException.ApiFailed(e.code()))
                    }
                }

                is TimeoutException -> SourceResult.Error(SourceException.Timeout)
                else -> SourceResult.Error(SourceException.Unknown)
            }
        }
    }
}
