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
