/*
 * Closed set of data-source failures: each fixed case is one shared object with a set message,
 * while ApiFailed keeps its integer code and shows it in its message, e.g. "ApiFailed(404)".
 */
package com.welnelor.common_feature.domain.remote

sealed class SourceException(override val message: String): Exception() {
    object NetworkConnection: SourceException("Network Connection")
    object Timeout: SourceException("Timeout Exception")

    object DataNullException: SourceException("DataNull Exception")

    object SocketException: SourceException("Socket Exception")
    object Unauthorized: SourceException("Unauthorized Exception")
    object Unknown: SourceException("Unknown Exception")
    class ApiFailed(val code: Int): SourceException("ApiFailed($code)")
}
