package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class MsAccessTokenStringData(
    private val manager: DataStoreManager,
    key: Preferences.Key<String>
): SavedData.StringData<String>(key) {

    override fun getFlow(): Flow<String> {
        // With no stored token the flow emits an empty string instead of failing.
        return getFlow(manager.dataStore, key, "")
    }

    override fun getData(): String {
        // runBlocking blocks the caller until the first value arrives.
        return runBlocking { getFlow().first() }
    }

    override fun setData(value: String) {
        runBlocking { update(manager.dataStore, key, value) }
    }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
