/*
 * Stores a node's children in a replaceable mutable list.
 */
package vector.util2

abstract class TreeNode<CHILD> {

    var children: MutableList<CHILD> = mutableListOf()
        set(value) {
            // Empties the old list before swapping it out, so anyone still holding the previous
            // list sees it cleared.
            field.clear()
            field = value
        }

    fun addChild(child: CHILD) {
        children.add(child)
    }

    fun getChildAt(position: Int) = children[position]

    fun getChildrenCount() = children.size

    fun removeChild(child: CHILD) = children.remove(child)

    fun removeChild(position: Int) = children.removeAt(position) != null
}
