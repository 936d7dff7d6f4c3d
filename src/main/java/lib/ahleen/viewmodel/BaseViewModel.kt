package lib.ahleen.viewmodel

/**
 * Common base that the BaseActivity, BaseFragment and MenuViewModel type bounds require.
 */
open class BaseViewModel  : vector.viewmodel.BaseViewModel()
