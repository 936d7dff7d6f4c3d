package vector.binding.adapter

/**
 * The bindings' name for [ListBindingAdapters] in some layouts.
 */
class ListViewBindingUtils : ListBindingAdapters()
