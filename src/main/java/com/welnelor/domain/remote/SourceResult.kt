/*
 * Represents an operation's outcome as either Success holding typed data or Error holding a
 * SourceException.
 */
package com.welnelor.domain.remote

import com.welnelor.domain.exception.SourceException

sealed class SourceResult<T> {

    /**
     * Title and message default to empty strings when the caller omits them.
     */
    class Error<T>(val exception: SourceException, val title: String = "", val message: String = "") :
        SourceResult<T>()

    class Success<T>(val data: T) : SourceResult<T>()
}
