/*
 * Describes a stored value of type T that can be read, assigned, observed as a Flow and removed,
 * with nested subclasses tied to an Int, String or Boolean preference key.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

abstract class SavedData<T> {
    abstract suspend fun remove()
    abstract var data: T
    abstract val flow: Flow<T>

    abstract class IntData<V>(val key: Preferences.Key<Int>) : SavedData<V>()
    abstract class StringData<V>(val key: Preferences.Key<String>) : SavedData<V>()
    abstract class BooleanData<V>(val key: Preferences.Key<Boolean>) : SavedData<V>()
}
