/*
 * Builds and reports one named analytics event. Parameters added through putParam or putParams, or
 * none when send is used, collect in a map that lives as long as the instance, and each of those
 * calls reports at once. Each report commits the map to the editor for the event name, adds device
 * and user ids from located services, and passes the map to MobclickAgent.
 */
package app.analytics

import app.identity.UserIdProvider
import com.umeng.analytics.MobclickAgent
import f.m.feature.api.DeviceIdProvider
import f.m.feature.loader.EditorHelper
import f.m.feature.loader.ServiceLocator
import vector.AppGlobals

class AnalyticsEvent constructor(event: String) {

    var eventName: String = event
    private val DEVICE_ID_KEY = "did"
    private val USER_ID_KEY = "uid"

    private val params by lazy {
        HashMap<String, String?>()
    }

    private fun report() {
        if (params.size == 0) {
            EditorHelper.getEditor(eventName).commit()
        } else {
            EditorHelper.getEditor(eventName).putAll(params as Map<String, String>?).commit()
        }
        // The ids are added after the editor commit, so a first report's commit lacks them, while
        // later reports from the same instance carry them in both places.
        val service = ServiceLocator.load(DeviceIdProvider::class.java)
        service?.let {
            val did = service.getDeviceId()
            if (did != null && did.isNotEmpty()) {
                params[DEVICE_ID_KEY] = did
            }
        }
        val userIdProvider = ServiceLocator.load(UserIdProvider::class.java)
        userIdProvider?.let {
            val userId = userIdProvider.getUserId()
            if (userId.isNotEmpty()) {
                params[USER_ID_KEY] = userId
            }
        }
        MobclickAgent.onEvent(AppGlobals.getAppContext(), eventName, params)
    }

    fun send() {
        report()
    }

    fun putParam(key: String, value: String?) {
        // Each put reports again, so two puts followed by send report three times, each with the
        // map built up so far.
        params[key] = value
        report()
    }

    fun putParams(map: Map<String, String?>) {
        params.putAll(map)
        report()
    }


}
