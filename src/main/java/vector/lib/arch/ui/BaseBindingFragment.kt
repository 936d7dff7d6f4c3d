package vector.lib.arch.ui

import android.app.Activity
import kotlin.reflect.KClass
import vector.design.ui.nav.NavBar
import vector.mvvm.view.fragment.BaseFragment

/**
 * A binding fragment with a title bar: [initView] runs once its view is set up, [initData] when it
 * first loads.
 */
abstract class BaseBindingFragment : BaseFragment() {

    val titleBar: NavBar
        get() = navBar

    open fun initView() = Unit

    override fun resetState() = initView()

    fun launch(clazz: KClass<out Activity>) = startActivityByClass(clazz)
}
