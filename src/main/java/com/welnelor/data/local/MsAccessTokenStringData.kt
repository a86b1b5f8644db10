/*
 * Holds a token string in the preferences store, read through a flow or a blocking property and
 * cleared with a suspending remove.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class MsAccessTokenStringData(
    private val manager: DataStoreManager,
    key: Preferences.Key<String>
): SavedData.StringData<String>(key) {

    /**
     * A missing key emits an empty string.
     */
    override val flow: Flow<String>
        get() = getFlow(manager.dataStore, key, "")

    override var data: String
        get() = runBlocking { flow.first() }
        set(value) {
            runBlocking { update(manager.dataStore, key, value) }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
