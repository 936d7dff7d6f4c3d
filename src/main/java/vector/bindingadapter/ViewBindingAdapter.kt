package vector.bindingadapter

import vector.binding.adapter.BindingAdapters

/**
 * The bindings' name for [BindingAdapters] in some layouts.
 */
class ViewBindingAdapter : BindingAdapters()
