package vector.binding.adapter

/**
 * The bindings' name for [ImageBinder] in some layouts.
 */
class ImageBindingAdapter : ImageBinder()
