/*
 * Binds a Theme preference in the manager's DataStore to a flow and a blocking property that
 * stores the enum name.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import com.welnelor.domain.constants.Theme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ThemeData(private val manager: DataStoreManager, key: Preferences.Key<String>): SavedData.StringData<Theme>(key) {
    /**
     * Each access builds a new ThemeFlow over the raw string flow, with Theme.Auto.name as
     * getFlow's default.
     */
    override val flow: Flow<Theme>
        get() = ThemeFlow(getFlow(manager.dataStore, key, Theme.Auto.name))
    override var data: Theme
        get() = runBlocking { flow.first() }
        set(value) {
            runBlocking { update(manager.dataStore, key, value.name) }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
