/*
 * Abstract activity base bound to a view model type; it adds no members of its own.
 */
package lib.ahleen.ui.activity

import vector.viewmodel.BaseViewModel
import vector.design.ui.activity.ActivityEx

abstract class BaseActivity<VM : BaseViewModel> : ActivityEx<VM>()
