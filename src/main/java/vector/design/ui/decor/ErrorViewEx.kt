/*
 * Base for error views: a RelativeLayout that inflates a layout chosen by the subclass at full
 * size during construction, and forwards clicks on chosen children to one replaceable listener,
 * passing itself as the clicked view.
 */
package vector.design.ui.decor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import vector.ext.inflate
import vector.ext.view.setOnClick
import vector.util.relativeLayoutParams

/**
 * desc : 自定义错误view， 可以继承
 */
abstract class ErrorViewEx @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read from init while the superclass is still being constructed, so its value must not depend
     * on subclass state.
     */
    abstract val layoutId: Int

    var listener: View.OnClickListener? = null

    init {
        addView(context.inflate(layoutId), relativeLayoutParams(width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * 绑定id 设置监听。
     */
    fun bindClickById(@IdRes id: Int) {
        findViewById<View?>(id).bindClick()
    }

    fun View?.bindClick() {
        setOnClick {
            listener?.onClick(this@ErrorViewEx)
        }
    }
}
