/*
 * Reads app settings from Firebase Remote Config. initAndActivate fetches and activates the server
 * values, and the notice and forceUpdateNeeded getters then read the active values under keys
 * picked from the build flavor or app type. The getters read whatever was last activated, so
 * initAndActivate should finish first.
 */
package com.welnelor.common_feature.data.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.model.AppType
import com.welnelor.common_feature.core.model.BuildFlavor
import com.welnelor.common_feature.domain.constants.RemoteConfigConstant
import com.welnelor.common_feature.domain.model.RemoteConfigNoticeState
import com.welnelor.common_feature.domain.repository.RemoteConfigRepository
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigRepositoryImpl @Inject constructor() : RemoteConfigRepository {

    private val remoteConfig = Firebase.remoteConfig
    private val gson = Gson()

    override suspend fun initAndActivate() {
        val settings = remoteConfigSettings {
            // Zero makes every fetch go to the server instead of reusing cached values.
            minimumFetchIntervalInSeconds = 0
        }
        // Awaited before fetching so the fetch already runs under the zero interval.
        remoteConfig.setConfigSettingsAsync(settings).awaitCompletion()
        // The wait resumes on any completion, success or failure, so a failed fetch does not throw
        // here and the getters keep the previously active values.
        remoteConfig.fetchAndActivate().awaitCompletion()
    }

    // The listener runs on the thread that completes the task, not the main thread, which the
    // caller may be blocking.
    private suspend fun Task<*>.awaitCompletion() = suspendCoroutine<Unit> { cont ->
        addOnCompleteListener(Runnable::run) { cont.resume(Unit) }
    }

    /**
     * Any failure reading or parsing the JSON lands in the catch and yields null.
     */
    override val notice: RemoteConfigNoticeState?
        get() = try {
            // Only the Prod flavor reads the live notice key; every other flavor reads the test
            // key.
            val key = if (CommonConfig.buildFlavor == BuildFlavor.Prod) {
                RemoteConfigConstant.NOTICE
            } else {
                RemoteConfigConstant.NOTICE_TEST
            }
            val notice = remoteConfig.getString(key)
            gson.fromJson(notice, RemoteConfigNoticeState::class.java)
        } catch (e: Exception) {
            null
        }

    override val forceUpdateNeeded: Boolean
        get() = when (CommonConfig.appType) {
            AppType.PRO -> {
                remoteConfig.getBoolean(RemoteConfigConstant.PRO_FORCE_UPDATE)
            }
            AppType.HOME -> {
                remoteConfig.getBoolean(RemoteConfigConstant.HOME_FORCE_UPDATE)
            }
            // No key is read for NONE, so it never asks for a forced update.
            AppType.NONE -> {
                false
            }
        }
}
