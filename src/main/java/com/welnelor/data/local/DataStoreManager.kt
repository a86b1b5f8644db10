/*
 * Keeps the app's persisted settings in one Preferences DataStore and exposes each setting as a
 * SavedData object keyed by a constant from the companion. Every inline object follows the same
 * path: `flow` observes the key with a fallback value, `data` reads that flow's first emission or
 * writes through update inside runBlocking, and `remove` deletes the key. Theme, region, token and
 * language go through wrapper classes that are handed this manager and their key instead.
 */
package com.welnelor.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.welnelor.domain.constants.Language
import com.welnelor.domain.constants.Region
import com.welnelor.domain.constants.Theme
import com.welnelor.domain.model.cloud.Token
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Singleton
class DataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * The string passed to each key factory is the identifier on disk, not the constant's name;
     * changing a string leaves values saved under the old one unread.
     */
    companion object {
        private val THEME = stringPreferencesKey("theme")
        private val REGION = stringPreferencesKey("region")
        private val TOKEN = stringPreferencesKey("token")
        private val DEMO = booleanPreferencesKey("demo")
        private val FIRST = booleanPreferencesKey("first")
        private val EMBEDDED_URL = stringPreferencesKey("embeddedUrl")
        private val DAQ_TOKEN = stringPreferencesKey("daq_token")
        private val LANGUAGE = stringPreferencesKey("language")
        private val NOTICE_TIME = stringPreferencesKey("notice_time")
        private val UPDATE_NEEDED = booleanPreferencesKey("update_needed")
        private val MS_ENTRA_TOKEN = stringPreferencesKey("ms_access_token")
        private val MS_ACCOUNT_ID = stringPreferencesKey("ms_account_id")
    }

    /**
     * The delegate's name fixes the preferences file, so renaming it starts every key below from
     * its fallback.
     */
    private val Context.dataStore by preferencesDataStore(name = "qommand_home")
    /**
     * Internal so that code in this module, including the wrappers that receive this manager, can
     * share the same store instance.
     */
    internal val dataStore = context.dataStore

    val gson = Gson()

    /**
     * Stored by enum name and read back through Theme.parse, so renaming a constant changes how
     * values already saved are read.
     */
    val theme = ThemeData(this, THEME)

    /**
     * RegionData, TokenData and LanguageStringData receive this manager plus their key rather than
     * being inline SavedData objects.
     */
    val region = RegionData(this, REGION)

    val token = TokenData(this, TOKEN)

    /**
     * The `flow` getter builds a new flow on each access, and `data` takes only its first
     * emission, so every read reflects the stored value at that moment.
     */
    val daqToken = object : SavedData.StringData<String>(DAQ_TOKEN) {
        override val flow: Flow<String>
            get() = dataStore.getFlow(key, "")

        // Reads and writes block the calling thread until the store responds.
        override var data: String
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        // Deleting the key makes later reads fall back to the value given to getFlow.
        override suspend fun remove() {
            dataStore.remove(key)
        }
    }

    /**
     * With false as the fallback, demo mode reads off until something writes true.
     */
    val demo = object : SavedData.BooleanData<Boolean>(DEMO) {
        override val flow: Flow<Boolean>
            get() = dataStore.getFlow(key, false)

        override var data: Boolean
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        override suspend fun remove() {
            dataStore.remove(key)
        }
    }

    /**
     * With true as the fallback, this reads true (first run) until something writes the key, and
     * again after remove.
     */
    val first = object : SavedData.BooleanData<Boolean>(FIRST) {
        override val flow: Flow<Boolean>
            get() = dataStore.getFlow(key, true)

        override var data: Boolean
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        override suspend fun remove() {
            dataStore.remove(key)
        }
    }

    val language = LanguageStringData(this, LANGUAGE)

    /**
     * Kept as a raw String; nothing here parses or checks its format, so callers own its meaning.
     */
    val noticeTime = object : SavedData.StringData<String>(NOTICE_TIME) {
        override val flow: Flow<String>
            get() = dataStore.getFlow(key, "")

        override var data: String
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        override suspend fun remove() {
            dataStore.remove(key)
        }
    }

    /**
     * Reads false until a write sets it, and again after remove, so clearing the key counts as no
     * update being required.
     */
    val updateNeeded = object : SavedData.BooleanData<Boolean>(UPDATE_NEEDED) {
        override val flow: Flow<Boolean>
            get() = dataStore.getFlow(key, false)

        override var data: Boolean
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        override suspend fun remove() {
            dataStore.remove(key)
        }
    }

    /**
     * Stored under the name "ms_access_token" even though the constant is MS_ENTRA_TOKEN.
     */
    val msAccessToken = object : SavedData.StringData<String>(MS_ENTRA_TOKEN) {
        override val flow: Flow<String>
            get() = dataStore.getFlow(key, "")

        override var data: String
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        override suspend fun remove() {
            dataStore.remove(key)
        }
    }

    /**
     * Follows the same pattern as msAccessToken; the two are read, written and removed
     * independently, so clearing one does not clear the other.
     */
    val msAccountId = object : SavedData.StringData<String>(MS_ACCOUNT_ID) {
        override val flow: Flow<String>
            get() = dataStore.getFlow(key, "")

        override var data: String
            get() = runBlocking { flow.first() }
            set(value) {
                runBlocking { dataStore.update(key, value) }
            }

        // Suspends rather than blocking, unlike the `data` setter, so it must be called from a
        // coroutine.
        override suspend fun remove() {
            dataStore.remove(key)
        }
    }
}
