/*
 * Finds the ViewModel class from the owner's type through ReflectUtils, then fetches it from a
 * ViewModelProvider bound to that owner, so repeated calls on one owner return the same stored
 * instance.
 */
package vector.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import vector.design.ui.activity.ActivityEx
import vector.mvvm.view.fragment.ViewModelOwner
import vector.viewmodel.BaseViewModel
import vector.util.ReflectUtils

/**
 * requireNotNull throws when the resolver finds no ViewModel class for the receiver.
 */
@Suppress("UNCHECKED_CAST")
private fun <VM : BaseViewModel> Any.getClz2(): Class<VM> =
        requireNotNull(ReflectUtils.classResolver.resolve(this, ViewModel::class) as KClass<VM>).java

fun <VM : BaseViewModel> ActivityEx<VM>.getViewModel(): VM {
    return ViewModelProvider(this).get(getClz2())
}

fun <VM : BaseViewModel> ViewModelOwner<VM>.getViewModel(): VM {
    return ViewModelProvider(this).get(getClz2())
}
