/*
 * Abstract fragment base without a view model type; it adds no members of its own.
 */
package lib.ahleen.fragment

abstract class BaseSimpleFragment : vector.mvvm.view.fragment.BaseFragment()
