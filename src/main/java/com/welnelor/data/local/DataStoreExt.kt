package com.welnelor.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The value stored under key, or default while the key is absent.
 */
fun <T> DataStore<Preferences>.getFlow(key: Preferences.Key<T>, default: T): Flow<T> =
    data.map { it[key] ?: default }

suspend fun <T> DataStore<Preferences>.update(key: Preferences.Key<T>, value: T) {
    edit { it[key] = value }
}

suspend fun <T> DataStore<Preferences>.remove(key: Preferences.Key<T>) {
    edit { it.remove(key) }
}

/** The same helpers in the form the SavedData classes call them. */
@JvmName("getFlowOf")
fun <T> getFlow(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, default: T): Flow<T> =
    dataStore.getFlow(key, default)

@JvmName("updateOf")
suspend fun <T> update(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, value: T) =
    dataStore.update(key, value)

@JvmName("removeOf")
suspend fun <T> remove(dataStore: DataStore<Preferences>, key: Preferences.Key<T>) =
    dataStore.remove(key)

/**
 * Returns one current value of the first-run flag.
 */
suspend fun firstDataLoader(owner: FirstBooleanData): Boolean = owner.flow.first()

suspend fun firstDataSaver(manager: DataStoreManager, owner: FirstBooleanData, value: Boolean) {
    update(manager.dataStore, owner.key, value)
}
