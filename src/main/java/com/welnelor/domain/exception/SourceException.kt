/*
 * Models the failure kinds a data source can report as a closed set, so a when over them can be
 * exhaustive.
 */
package com.welnelor.domain.exception

sealed class SourceException: Exception() {

    object DataNullException: SourceException()
    object Timeout: SourceException()
    object NetworkConnection: SourceException()
    object Unauthorized: SourceException()
    object EMSConnection: SourceException()
    class ApiFailed(val code: Int): SourceException()
    object Unknown: SourceException()

    /**
     * No subclass passes a message to Exception, so this always returns "Failed".
     */
    override val message: String
        get() = super.message ?: "Failed"
}
