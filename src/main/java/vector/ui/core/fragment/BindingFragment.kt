package vector.ui.core.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import vector.util.IntentDispatcher

/**
 * A fragment whose view is the root of the binding it creates; initView runs once that view exists.
 */
abstract class BindingFragment : Fragment() {

    abstract fun createBinding(): ViewDataBinding

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The starting arguments reach the fields through the generated Creator's inject.
        IntentDispatcher.register(this)
        return createBinding().also { it.lifecycleOwner = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setBackgroundDrawable(drawable: Drawable?) {
        view?.background = drawable
    }
}
