/*
 * Binds a Region preference in the manager's DataStore to a flow and a blocking property, with
 * Region.US.name as the default string handed to getFlow.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences

import com.welnelor.domain.constants.Region

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class RegionData(
    private val manager: DataStoreManager,
    key: Preferences.Key<String>,
) : SavedData.StringData<Region>(key) {
    // The region is stored by its enum name and parsed back on read.
    override val flow: Flow<Region>
        get() = getFlow(
            manager.dataStore,
            key,
            Region.US.name
        ).map {
            Region.parse(it)
        }

    override var data: Region
        get() = runBlocking { flow.first() }
        set(value) {
            runBlocking {
                // Writing value.name keeps the stored text in the form Region.parse receives on
                // the next read.
                update(manager.dataStore, key, value.name)
            }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
