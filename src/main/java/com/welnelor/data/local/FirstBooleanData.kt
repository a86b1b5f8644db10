/*
 * Exposes one stored boolean preference as a flow, a blocking read/write property and a suspending
 * remove, with reads going through firstDataLoader and writes through firstDataSaver.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

class FirstBooleanData(
    private val manager: DataStoreManager,
    key: Preferences.Key<Boolean>
): SavedData.BooleanData<Boolean>(key) {

    /**
     * A missing key reads as true until data is set.
     */
    override val flow: Flow<Boolean>
        get() = getFlow(manager.dataStore, key, true)

    /**
     * Both accessors block the calling thread until the suspending loader or saver call finishes.
     */
    override var data: Boolean
        get() = runBlocking { firstDataLoader(this@FirstBooleanData) }
        set(value) {
            runBlocking { firstDataSaver(manager, this@FirstBooleanData, value) }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
