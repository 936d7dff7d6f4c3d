package vector.listener

import android.view.View

/**
 * 视图点击回调封装
 */
class ViewAction(val block: (view: View) -> Unit)
