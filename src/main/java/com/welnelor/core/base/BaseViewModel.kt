/*
 * Base for view models that consume flows of SourceResult. The onSuccess and onFail extensions tap
 * a flow, running an action only on matching items while passing every item downstream unchanged,
 * so both can be chained on one flow. The defaultAction method dispatches a SourceException by its
 * subtype.
 */
package com.welnelor.core.base

import androidx.lifecycle.ViewModel
import com.welnelor.domain.exception.SourceException
import com.welnelor.domain.remote.SourceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

abstract class BaseViewModel : ViewModel() {
    /**
     * Starts at null, meaning no error, and is public and mutable, so any holder of the view model
     * can set it.
     */
    val error = MutableStateFlow<Exception?>(null)

    // If SourceResult is Success, invoke action with its data.
    fun <T> Flow<SourceResult<T>>.onSuccess(
        action: suspend (T) -> Unit
    ): Flow<SourceResult<T>> = onEach { result ->
        if (result is SourceResult.Success) {
            // onEach waits for the suspending action before emitting, so a slow action delays
            // every downstream collector.
            action(result.data)
        }
    }

    // If SourceResult is Error, invoke action with its exception.
    fun <T> Flow<SourceResult<T>>.onFail(
        action: suspend (SourceException) -> Unit
    ): Flow<SourceResult<T>> = onEach { result ->
        if (result is SourceResult.Error) {
            action(result.exception)
        }
    }

    fun defaultAction(exception: SourceException) {
        // EMSConnection is matched by equality rather than by an is check, so it is a single
        // object case, and else takes any other subtype.
        when (exception) {

            // ===== NETWORK FAIL =====
            is SourceException.NetworkConnection -> {

            }
            is SourceException.Unknown -> {

            }

            // ===== TIMEOUT =====
            is SourceException.Timeout -> {

            }

            // ===== API FAIL =====
            is SourceException.Unauthorized -> {

            }
            is SourceException.ApiFailed -> {

            }

            // ===== LOCAL FAIL =====
            is SourceException.DataNullException -> {

            }

            // ===== EMS FAIL =====
            SourceException.EMSConnection -> {
            }

            else -> {

            }
        }
    }
}
