/*
 * Keeps a Token as JSON under one preference key, read as a decoded flow or via a property whose
 * accessors block the caller.
 */
package com.welnelor.data.local

import androidx.datastore.preferences.core.Preferences
import com.welnelor.domain.model.cloud.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class TokenData(private val manager: DataStoreManager, key: Preferences.Key<String>): SavedData.StringData<Token>(key) {
    override val flow: Flow<Token>
        get() = TokenFlow(getFlow(manager.dataStore, key, manager.gson.toJson(Token("", "", ""))), manager)
    override var data: Token
        get() = runBlocking { flow.first() }
        set(value) {
            runBlocking { update(manager.dataStore, key, manager.gson.toJson(value)) }
        }

    override suspend fun remove() {
        remove(manager.dataStore, key)
    }
}
