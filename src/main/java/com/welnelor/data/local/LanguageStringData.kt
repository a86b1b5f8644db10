/*
 * Persists a Language as its name string, exposing it as a parsed flow, a blocking property and a
 * suspending remove.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import com.welnelor.domain.constants.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class LanguageStringData(
    private val manager: DataStoreManager,
    key: Preferences.Key<String>
): SavedData.StringData<Language>(key) {

    /**
     * A missing key falls back to English's name before each emitted string goes through
     * Language.parse.
     */
    override val flow: Flow<Language>
        get() = getFlow(manager.dataStore, key, Language.English.name)
            .map { Language.parse(it) }

    override var data: Language
        get() = runBlocking { flow.first() }
        set(value) {
            runBlocking { update(manager.dataStore, key, value.name ) }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
