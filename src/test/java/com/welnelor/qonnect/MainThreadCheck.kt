package com.welnelor.qonnect

import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import java.util.concurrent.Executors

/**
 * Under the Compose test rule a side effect posted from Orbit's worker thread resumes the
 * screen's collector on that thread (the rule's effect dispatcher is unconfined), so the
 * navigation it triggers trips the lifecycle's main-thread check; on a device the collector
 * runs on the main thread. Tests that navigate from such side effects relax the check.
 */
fun allowLifecycleOffMainThread() {
    val io = Executors.newSingleThreadExecutor()
    ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = io.execute(runnable)
        override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
        override fun isMainThread() = true
    })
}

fun restoreLifecycleMainThreadCheck() = ArchTaskExecutor.getInstance().setDelegate(null)
