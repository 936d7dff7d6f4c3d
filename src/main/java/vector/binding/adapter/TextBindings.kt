package vector.binding.adapter

/**
 * The bindings' name for [TextBindingAdapters] in some layouts.
 */
class TextBindings : TextBindingAdapters()
