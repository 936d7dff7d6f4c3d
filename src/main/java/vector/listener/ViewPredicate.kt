package vector.listener

import android.view.View

/**
 * 视图回调封装，返回Boolean
 */
class ViewPredicate(val block: (view: View) -> Boolean) {

}
