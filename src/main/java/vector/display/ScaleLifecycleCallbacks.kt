/*
 * Applies a scale mode to each activity's display metrics every time it resumes, so an activity
 * that is returned to gets the metrics applied again; every other lifecycle callback is empty.
 */
package vector.display

import android.app.Activity
import android.app.Application
import android.os.Bundle
import vector.ext.findAnnotation

class ScaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Uses the mode from an ActivityScaleMode annotation; when findAnnotation yields null, the
     * ScreenMetrics.sizeUnit default is applied instead.
     */
    override fun onActivityResumed(activity: Activity) {
        activity.findAnnotation(ActivityScaleMode::class) {
            ScaleManager.applyToContext(activity, value)
        } ?: ScaleManager.applyToContext(activity)
    }

    // Всё остальное — заглушки
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}
