package lib.ahleen.viewmodel

/**
 * Common base that the BaseActivity, BaseFragment and MenuViewModel type bounds require: the
 * project's view models extend vector.viewmodel.BaseViewModel.
 */
typealias BaseViewModel = vector.viewmodel.BaseViewModel
