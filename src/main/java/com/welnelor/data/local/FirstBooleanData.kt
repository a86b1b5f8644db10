package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class FirstBooleanData(
    private val manager: DataStoreManager,
    key: Preferences.Key<Boolean>
): SavedData.BooleanData(key) {

    /**
     * A missing key reads as true until setData stores a value.
     */
    override fun getFlow(): Flow<Boolean>
    = getFlow(manager.dataStore, key, true)

    override fun getData(): Boolean {
        // Blocks the calling thread until the DataStore read finishes.
        return runBlocking { firstDataLoader(this@FirstBooleanData) }
    }

    override fun setData(value: Boolean) {
        runBlocking { firstDataSaver(manager, this@FirstBooleanData, value) }
    }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
