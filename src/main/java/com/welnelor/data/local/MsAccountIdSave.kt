/*
 * Suspending write of a new value under the owner's key.
 */
package com.welnelor.data.local

suspend fun msAccountIdSave(
    manager: DataStoreManager,
    owner: MsAccountIdData,
    value: String
) {
    update(manager.dataStore, owner.key, value)
}
