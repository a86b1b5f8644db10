/*
 * Exposes one string preference from the manager's DataStore as a flow and as a blocking property
 * built on the inherited suspend helpers.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class MsAccountIdData(
    private val manager: DataStoreManager,
    key: Preferences.Key<String>,
) : SavedData.StringData<String>(key) {
    override val flow: Flow<String>
        get() = getFlow(manager.dataStore, key, "")

    override var data: String
        get() = runBlocking {
            // runBlocking holds the calling thread until the flow's first emission only.
            flow.first()
        }
        set(value) {
            runBlocking {
                update(manager.dataStore, key, value)
            }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
