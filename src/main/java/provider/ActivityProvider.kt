/*
 * Shares the most recently set Activity across the app through a singleton.
 */
package provider

import android.app.Activity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityProvider @Inject constructor() {
    /**
     * Held weakly so a destroyed Activity can be collected, after which getActivity returns null.
     */
    private var activityRef: WeakReference<Activity>? = null

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun getActivity(): Activity? = activityRef?.get()
}
