package vector.binding.adapter

/**
 * The bindings' name for [BindingAdapters] in some layouts.
 */
class ViewBindingAdapter : BindingAdapters()
