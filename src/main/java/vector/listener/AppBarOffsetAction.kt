package vector.listener

import com.google.android.material.appbar.AppBarLayout

/**
 * Appbar Offset回调封装
 */
class AppBarOffsetAction(val block: (appBarLayout: AppBarLayout, verticalOffset: Int) -> Unit)
