/*
 * Keeps one Boolean preference, readable as a flow or through a property whose getter and setter
 * block the calling thread until the store answers.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class UpdateNeededData(private val manager: DataStoreManager, key: Preferences.Key<Boolean>): SavedData.BooleanData<Boolean>(key) {
    override val flow: Flow<Boolean>
        get() = getFlow(manager.dataStore, key, false)
    override var data: Boolean
        get() = runBlocking { flow.first() }
        set(value) {
            // The setter returns only after update completes.
            runBlocking { update(manager.dataStore, key, value) }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
