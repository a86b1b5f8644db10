/*
 * Converts a SourceResult holding a raw response envelope into a SourceResult of a domain type T.
 * The payload is written back to JSON with Gson, read again as the reified type R through a
 * TypeToken, and then handed to the caller's mapper. The functions differ in which field they
 * treat as the payload: data for Response and DAQResponse, the whole value for
 * getSmartThingsResponse, and payload for EmbResponse. Three of them also try a fallback parse. An
 * incoming Error keeps its exception, and every conversion failure ends as DataNullException.
 */
package com.welnelor.data.remote.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.remote.DAQResponse
import com.welnelor.domain.remote.EmbResponse
import com.welnelor.domain.remote.Response
import com.welnelor.domain.remote.SourceResult

object ResponseMapper {

    /**
     * R must be reified so that the anonymous TypeToken<R> subclass records the full generic type
     * at each call site. Without it, the parameters of a type such as List<Foo> would be erased.
     */
    inline fun <reified R, T> getCldResponse(
        sourceResult: SourceResult<Response>,
        mapper: (R) -> T
    ): SourceResult<T> {
        return when (sourceResult) {
            is SourceResult.Success -> {
                try {
                    // The toJson/fromJson round trip turns whatever object data holds into an
                    // instance of R, so the mapper always receives the typed form.
                    val response =
                        mapper.invoke(Gson().fromJson(Gson().toJson(sourceResult.data.data), object : TypeToken<R>() {}.type))
                    SourceResult.Success(response)
                } catch (e: Exception) {
                    // Fallback when the typed conversion or the mapper throws: data's toString is
                    // wrapped as {"data": ...}, parsed as a plain Object tree, then cast to R.
                    // Exceptions thrown on this path are reported as DataNullException.
                    if (sourceResult.data.data != null) {
                        // Gson().fromJson() 사용 시, java.lang.ClassCastException 방지
                        val data = "{\"data\":" + sourceResult.data.data + "}"

                        try {
                            // With reified R the cast is checked at runtime. Gson parses the
                            // wrapped JSON into a generic object tree, a map for a JSON object. If
                            // that tree is not an R, the ClassCastException is caught below.
                            SourceResult.Success(mapper(Gson().fromJson(data, Any().javaClass) as R))
                        } catch (e: Exception) {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }
            is SourceResult.Error -> {
                // A new Error is built instead of returning sourceResult because its type
                // parameter changes from Response to T. The original exception is passed on
                // unchanged.
                SourceResult.Error(sourceResult.exception)
            }
        }
    }

    inline fun <reified R, T> getDaqResponse(
        sourceResult: SourceResult<DAQResponse>,
        mapper: (R) -> T
    ): SourceResult<T> {
        return when (sourceResult) {
            is SourceResult.Success -> {
                try {
                    val response =
                        mapper.invoke(Gson().fromJson(Gson().toJson(sourceResult.data.data), object : TypeToken<R>() {}.type))
                    SourceResult.Success(response)
                } catch (e: Exception) {
                    // This is the same fallback as in getCldResponse. It uses the toString of data
                    // wrapped as {"data": ...}, and is only tried when data is non-null.
                    if (sourceResult.data.data != null) {
                        // Gson().fromJson() 사용 시, java.lang.ClassCastException 방지
                        val data = "{\"data\":" + sourceResult.data.data + "}"

                        try {
                            SourceResult.Success(mapper(Gson().fromJson(data, Any().javaClass) as R))
                        } catch (e: Exception) {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> {
                SourceResult.Error(sourceResult.exception)
            }
        }
    }

    /**
     * R is both the input and the target type here. The round trip therefore re-reads the whole
     * value as R, and the fallback wraps the whole value's toString rather than a data field.
     */
    inline fun <reified R, T> getSmartThingsResponse(
        sourceResult: SourceResult<R>,
        mapper: (R) -> T
    ): SourceResult<T> {
        return when (sourceResult) {
            is SourceResult.Success -> {
                try {
                    val response =
                        mapper.invoke(Gson().fromJson(Gson().toJson(sourceResult.data), object : TypeToken<R>() {}.type))
                    SourceResult.Success(response)
                } catch (e: Exception) {
                    if (sourceResult.data != null) {
                        // Gson().fromJson() 사용 시, java.lang.ClassCastException 방지
                        val data = "{\"data\":" + sourceResult.data + "}"

                        try {
                            SourceResult.Success(mapper(Gson().fromJson(data, Any().javaClass) as R))
                        } catch (e: Exception) {
                            SourceResult.Error(SourceException.DataNullException)
                        }
                    } else {
                        SourceResult.Error(SourceException.DataNullException)
                    }
                }
            }

            is SourceResult.Error -> {
                SourceResult.Error(sourceResult.exception)
            }
        }
    }

    inline fun <reified R, T> getEmbResponse(
        sourceResult: SourceResult<EmbResponse>,
        mapper: (R) -> T
    ): SourceResult<T> {
        return when (sourceResult) {
            is SourceResult.Success -> {
                try {
                    val response =
                        mapper.invoke(Gson().fromJson(Gson().toJson(sourceResult.data.payload), object : TypeToken<R>() {}.type))
                    SourceResult.Success(response)
                } catch (e: Exception) {
                    // No fallback parse exists here, so any failure in the round trip or in the
                    // mapper becomes DataNullException.
                    SourceResult.Error(SourceException.DataNullException)
                }
            }

            is SourceResult.Error -> {
                // The Error is rebuilt so that its type parameter becomes T while the original
                // exception is kept.
                SourceResult.Error(sourceResult.exception)
            }
        }
    }

}
