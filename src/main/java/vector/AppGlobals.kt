package vector

import android.content.Context
import vector.refresh.RefreshConfig
import vector.refresh.SwipeConfig

/**
 * These are assigned in AppEx.onCreate. Reading them earlier throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var appConfig: RefreshConfig
internal lateinit var listConfig: SwipeConfig

lateinit var appContext: Context

/**
 * The same globals for callers that reach them through one object.
 */
object AppGlobals {
    /**
     * Whether a page load is pending; the web screen sets it when it closes.
     */
    @Volatile
    var pageLoading = false
        private set

    @JvmStatic
    fun getInstance(): AppGlobals = this

    fun setLoading(loading: Boolean) {
        pageLoading = loading
    }

    val appContext: Context
        @JvmName("appContext") get() = vector.appContext

    val appConfig: RefreshConfig
        @JvmName("appConfig") get() = vector.appConfig

    @JvmStatic
    fun getAppContext(): Context = vector.appContext

    @JvmStatic
    fun getContext(): Context = vector.appContext

    @JvmStatic
    fun getAppConfig(): RefreshConfig = vector.appConfig

    @JvmStatic
    fun config(): RefreshConfig = vector.appConfig

    @JvmStatic
    fun getListConfig(): SwipeConfig = vector.listConfig

    @JvmStatic
    fun listConfig(): SwipeConfig = vector.listConfig
}
